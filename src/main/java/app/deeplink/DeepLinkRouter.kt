/*
 * Turns the intent that opened MainActivity into one Navigation. isDeepLink checks the scheme;
 * resolveIntent defers parsing into an Observable. toNavigation maps the first path segment to a
 * navigation built by NavigationFactory, or falls back to toIntent for destinations reached by an
 * IntentFactory intent. Any parse failure, from an unknown destination to a missing or bad id,
 * becomes an IllegalArgumentException that the Observable delivers as its error.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidmodules.BackendConfig
import app.account.provider.AccountUseCaseFactory
import app.archive2.TransactionsFactory
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.destinations.BudgetService2
import app.di.factories.InvestmentUseCaseFactory
import app.elvevio.ElveVioUseCases
import app.membership.MembershipCapabilities
import app.membership.provider.MembershipUseCaseFactory
import app.mission.usecases.MissionUseCaseFactory
import app.prefs.QPrefs
import app.savings.data.ZenleDorUseCaseFactory
import app.user.UserUseCases
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import com.torrevik.data.models.GoalId
import com.torrevik.main.views.MainActivity
import dynamicmodule.DynamicModuleManager
import evvaFen.EvvaFenUseCaseFactory
import io.reactivex.Observable
import tabs.TabType
import java.util.Locale

/**
 * Resolves a link that opened MainActivity into the Navigation it names. A deep link is an intent
 * whose data has the backend's deep-link scheme. Whatever its authority (scheme://app/... from a
 * push or a referral, scheme://open/wallet/goal/id/42 from the goal index), its first path segment
 * after "wallet" names the destination and its last segment the id, if any: goal/s_12,
 * deposit/34, ticket/56, tab/funding, membership, ...
 */
class DeepLinkRouter(
    private val budgetDynamicFeature: BudgetService2,
    private val pwywRepository: EvvaFenUseCaseFactory,
    private val elveVioRepository: ElveVioUseCases,
    private val customerRepository: CustomerUseCases,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val membershipRepository: MembershipUseCaseFactory,
    private val missionRepository: MissionUseCaseFactory,
    private val userRepository: UserUseCases,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val userGroupRepository: UserGroupFactory,
    private val prefs: QPrefs,
    private val backendConfig: BackendConfig,
    private val capabilityManager: MembershipCapabilities,
    private val appSessionState: ToggleState,
    private val dynamicFeatureLoader: DynamicModuleManager,
    private val accountRepository: AccountUseCaseFactory,
    private val transactionsRepository: TransactionsFactory,
    private val userGroupAccountRepository: UserGroupAccountFactory,
    private val deepLinkActionFactory: NavigationFactory,
    private val deepLinkIntentFactory: IntentFactory
) {

    fun isDeepLink(activity: MainActivity, intent: Intent?): Boolean {
        // A null intent or an intent without data is not a deep link.
        val uri = intent?.data ?: return false
        // Plain string equality, so the scheme's case must match the backend's exactly.
        return uri.scheme == backendConfig.deepLinkScheme()
    }

    /**
     * Emits the one navigation the link names, or an error for a link that names none.
     */
    fun resolveIntent(activity: MainActivity, intent: Intent): Observable<Navigation> {
        // Missing data is reported as an error emission, not thrown to the caller.
        val uri = intent.data ?: return Observable.error(IllegalArgumentException("No deep link in $intent"))
        // fromCallable runs the parse on subscription and turns any exception thrown by
        // toNavigation into onError.
        return Observable.fromCallable { toNavigation(activity, uri) }
    }

    private fun toNavigation(activity: MainActivity, uri: Uri): Navigation {
        // Drops only leading "wallet" segments. Example: /wallet/goal/s_12 gives [goal, s_12], so
        // the destination is "goal" and the id is "s_12".
        val segments = uri.pathSegments.dropWhile { it == "wallet" }
        val destination = segments.firstOrNull()
        // With a single segment there is no id: /membership gives destination "membership" and id
        // null. With more than two segments the last one is the id.
        val id = segments.lastOrNull()?.takeIf { segments.size > 1 }
        with(deepLinkActionFactory) {
            // An empty path leaves destination null, which reaches toIntent and fails as unknown.
            return when (destination) {
                "help" -> createHelpNavigation()
                "deposit" -> createDepositNavigation(activity, id)
                "goal" -> createGoalNavigation(activity, requireId(uri, id))
                "investment-goal" -> createInvestmentGoalNavigation(activity, GoalId.InvestmentGoalId(requireNumber(uri, id)))
                "ticket" -> if (id == null) createTicketNavigationDefault(activity) else createTicketNavigationFromString(activity, id)
                "request" -> createTicketNavigationById(activity, id)
                "tab" -> createTabNavigation(activity, TabType.valueOf(requireId(uri, id).uppercase(Locale.US)))
                else -> createMultiIntentNavigation(activity, toIntent(activity, uri, destination, id))
            }
        }
    }

    /**
     * Returns an intent for the intent-based destinations; anything else throws, which ends up as
     * the Observable's error.
     */
    private fun toIntent(activity: MainActivity, uri: Uri, destination: String?, id: String?): Intent = with(deepLinkIntentFactory) {
        // Example: /referral/abc passes "abc"; a bare /referral passes "referral" itself.
        when (destination) {
            "main" -> createMainIntent(activity)
            "accounts" -> createAllAccountsIntent(activity)
            "account-settings" -> createAccountSettingsIntent(activity)
            "setup" -> createSetupFlowIntent(activity)
            "rules" -> createListRulesIntent(activity)
            "suggested-rule" -> createSuggestedStartingRuleIntent(activity)
            "membership" -> createMembershipIntent(activity)
            "recurring-funding" -> createDrareNorIntent(activity)
            "referral" -> createReferralIntent(activity, id ?: destination)
            "transfer" -> createTransferIntent(activity)
            else -> throw IllegalArgumentException("Unknown deep link $uri")
        }
    }

    /**
     * Used where a destination cannot work without an id, such as goal and tab.
     */
    private fun requireId(uri: Uri, id: String?): String =
        id ?: throw IllegalArgumentException("Deep link $uri has no id")

    /**
     * toLongOrNull gives null for non-digits and for values beyond the Long range. Example: "42"
     * becomes 42L, but "i_42" throws.
     */
    private fun requireNumber(uri: Uri, id: String?): Long =
        requireId(uri, id).toLongOrNull() ?: throw IllegalArgumentException("Deep link $uri has no numeric id")
}
