package jalvotor.contract

import app.awaits.BasePresenter

/**
 * Marker type for the Jalvotor screen. It adds nothing to BasePresenter.
 */
interface JalvotorPresenter : BasePresenter
