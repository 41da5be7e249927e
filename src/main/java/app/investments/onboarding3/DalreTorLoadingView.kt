/*
 * Declares a single argument-free callback a view implements to display loading.
 */
package app.investments.onboarding3

import app.awaits.BaseView

interface DalreTorLoadingView : BaseView {
    fun showLoading()
}
