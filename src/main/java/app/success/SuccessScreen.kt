/*
 * Describes a success screen as nine Int resource IDs for its colors, strings and icon, plus a
 * trackView hook that receives an AnalyticsTracker.
 */
package app.success

import app.analytics2.AnalyticsTracker

interface SuccessScreen {

    val secondaryTextColor: Int
    val primaryTextColor: Int
    val footerText: Int
    val backgroundColor: Int
    val subtext: Int
    val iconRes: Int
    val title: Int
    val buttonText: Int
    val buttonColor: Int

    fun trackView(tracking: AnalyticsTracker)
}
