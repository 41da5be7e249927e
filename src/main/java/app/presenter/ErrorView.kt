/*
 * View that can show an error, taking no details about it.
 */
package app.presenter

import app.awaits.BaseView

interface ErrorView : BaseView {

  fun showError();
}
