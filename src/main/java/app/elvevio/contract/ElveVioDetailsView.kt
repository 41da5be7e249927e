/*
 * Three calls fill the page: the week's header, the list of its insights, and the upsell, which
 * depends on the customer's info.
 */
package app.elvevio.contract

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.InsightsNg
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import com.torrevik.data.models.preferences.customer.CustomerInfo

/**
 * One week's page of the weekly insights screen.
 */
interface ElveVioDetailsView : BaseView {
    fun showHeader(weeklyInsightNg: WeeklyInsight)

    fun showInsights(insights: List<InsightsNg>)

    fun showUpsellIfFbo(customerInfo: CustomerInfo)
}
