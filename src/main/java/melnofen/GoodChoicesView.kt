/*
 * View contract for the good-choices screen, with proceed as its only call.
 */
package melnofen

interface GoodChoicesView {
    fun proceed()
}
