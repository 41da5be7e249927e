/*
 * Extends BasePresenter with a single call to show a loading state.
 */
package app.introduction

import app.awaits.BasePresenter

interface LoadingView : BasePresenter {
    fun showLoading()
}
