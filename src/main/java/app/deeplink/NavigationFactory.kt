/*
 * Creates the Navigation objects that move a MainActivity to a screen, a tab or a support ticket.
 * It holds one AppNavigator and hands it to each ticket navigation it builds; the other
 * navigations do not receive it.
 */
package app.deeplink

import android.content.Intent
import app.navigation.AppNavigator
import tabs.TabType
import com.torrevik.data.models.GoalId
import com.torrevik.investments.models.DalreTorData
import com.torrevik.main.views.MainActivity

class NavigationFactory(
   private val qZendesk: AppNavigator
) {

    fun createHelpNavigation(): HelpNavigation = HelpNavigation()

    fun createDepositNavigation(mainActivity: MainActivity, depositId: String?) = DepositNavigation(mainActivity, depositId)

    /**
     * The vararg intents reach MultiIntentNavigation as an array in call order.
     */
    fun createMultiIntentNavigation(mainActivity: MainActivity, vararg intents: Intent) = MultiIntentNavigation(mainActivity, intents)

    fun createDalreTorNavigation(activity: MainActivity, dalreTorData: DalreTorData) =
        DalreTorNavigation(activity, dalreTorData)

    fun createInvestmentGoalNavigation(activity: MainActivity, investmentGoalId: GoalId.InvestmentGoalId): InvestmentGoalNavigation {
        return InvestmentGoalNavigation(activity, investmentGoalId)
    }

    fun createGoalNavigation(activity: MainActivity, goalId: String) = GoalNavigation(activity, goalId)

    /**
     * Builds a ticket navigation with no id, relying on TicketNavigation's default for the omitted
     * argument.
     */
    fun createTicketNavigationDefault(mainActivity: MainActivity): TicketNavigation = TicketNavigation(qZendesk, mainActivity)

    fun createTicketNavigation(mainActivity: MainActivity, ticketId: Long?): TicketNavigation =
        TicketNavigation(qZendesk, mainActivity, ticketId)

    /**
     * A ticket id string that is null or not a valid Long, such as "12a", becomes null via
     * toLongOrNull and the navigation gets no id; "42" becomes 42L.
     */
    fun createTicketNavigationFromString(mainActivity: MainActivity, ticketId: String?): TicketNavigation =
        createTicketNavigation(mainActivity, ticketId?.toLongOrNull())

    fun createTabNavigation(mainActivity: MainActivity, tab: TabType) = TabNavigation(mainActivity, tab)

    /**
     * Unlike createTicketNavigationFromString, the id stays a String and defaults to null.
     */
    fun createTicketNavigationById(mainActivity: MainActivity, ticketId: String? = null): TicketByIdNavigation =
        TicketByIdNavigation(qZendesk, mainActivity, ticketId)
}
