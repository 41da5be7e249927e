package app.callbacks

import app.awaits.BaseView

/**
 * View contract of lifecycle callbacks, none of which return a value.
 */
interface EmailMissingView : BaseView {

    fun onStart()

    fun onStop()

    fun onRefresh()

    fun onPause3()

    fun onResume3()
}
