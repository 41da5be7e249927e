/*
 * Navigation actions for referral screens; in the shown implementation navigateBack opens the Play
 * Store.
 */
package app.referral5

interface ReferralRouter {
    fun openHelp()
    fun openFeed(origin: String)
    fun navigateBack()
}
