package app.contract

import app.awaits.BaseView

/**
 * View-side callbacks that report an outcome as success or error.
 */
interface ExtendedScreenCallbacks : BaseView {
    
    fun openSpinwheelDim()
    
    fun openLearnMore()
}
