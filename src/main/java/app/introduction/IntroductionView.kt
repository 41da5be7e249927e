/*
 * Extends BasePresenter with calls to show a welcome or a setup error.
 */
package app.introduction

import app.awaits.BasePresenter

interface IntroductionView: BasePresenter {
  fun showWelcome()
  fun showSetupError()
}
