package app.spinwheel.contract

interface SpinwheelContract {

  fun loadToken()

  fun markLoansCreated()

  fun onRetry()

  /**
   * Shows the wheel three seconds after the call; a later call restarts the wait.
   */
  fun showDelayedWheel()

  fun release()
}
