package dimcontract

/**
 * The argument of the spinwheel page's init function, sent as JSON.
 */
data class SpinwheelInitParams(
    val token: String,
    val environment: String,
    val hasCreatedLoans: Boolean,
    val isMarketPlaceSandbox: Boolean,
    val isTest: Boolean,
    val isDebug: Boolean
)
