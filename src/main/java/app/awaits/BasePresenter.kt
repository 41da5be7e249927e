/*
 * Contract for presenters that must release their view on teardown.
 */
package app.awaits

interface BasePresenter {
    fun detachView()
}
