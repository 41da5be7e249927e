/*
 * Two interfaces extending Contract, one nested in the other, neither with members.
 */
package contracts

interface ChildContract : Contract {

    interface NestedContract : Contract {

    }

}
