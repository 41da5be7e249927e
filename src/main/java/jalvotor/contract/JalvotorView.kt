package jalvotor.contract

import app.awaits.BaseView

/**
 * Marker type for the Jalvotor screen. It adds nothing to BaseView.
 */
interface JalvotorView : BaseView
