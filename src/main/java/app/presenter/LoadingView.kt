/*
 * Presenter contract adding a single hideLoading call to BasePresenter.
 */
package app.presenter

import app.awaits.BasePresenter

interface LoadingView : BasePresenter {

  fun hideLoading();
}
