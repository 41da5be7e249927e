/*
 * Contract subtype with no members of its own.
 */
package contracts

interface OtherContract : Contract {
}
