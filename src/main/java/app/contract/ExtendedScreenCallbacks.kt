package app.contract

import app.awaits.BaseView

/**
 * View-side callbacks that open the Spinwheel dim screen or its learn-more screen.
 */
interface ExtendedScreenCallbacks : BaseView {
    
    fun openSpinwheelDim()
    
    fun openLearnMore()
}
