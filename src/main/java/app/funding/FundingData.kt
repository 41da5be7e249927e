/*
 * Holds the bank name and icon URL for funding; either may be null.
 */
package app.funding

data class FundingData(
    val bankName: String?,
    val bankIconUrl: String?
)
