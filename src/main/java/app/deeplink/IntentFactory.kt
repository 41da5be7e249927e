/*
 * Builds Intents for the app's screens, each method forwarding its arguments to the target
 * activity's own intent builder. The factory holds no state, so any instance gives the same
 * results. Several methods supply defaults or reorder arguments before delegating, so a method's
 * parameter order here does not always match the builder it calls.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import app.goals4.EntryPoint
import com.torrevik.activities.settings.accounts.AccountSettingsActivity
import com.torrevik.comments.views.CommentsActivity
import com.torrevik.customer.views.ManualReviewActivity
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.UserGroupTransaction
import com.torrevik.data.models.funding.FundingMethod
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.CustomerDocument
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.funding.FundingNextUpActivity
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity
import com.torrevik.funding.drarenor.views.DrareNorActivity
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.introduction.views.SetupFlowIntroductionActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.membership.views.MembershipActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.referral.ReferralActivity
import com.torrevik.rules.create.views.CreateRuleActivity
import com.torrevik.rules.edit.EditRuleActivity
import com.torrevik.rules.list.ListRulesActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import com.torrevik.rules.suggested.views.SuggestedStartingRuleActivity
import com.torrevik.signup.views.PhoneNumberActivity
import com.torrevik.spending.funding.FundSpendingAccountActivity
import com.torrevik.transactions.TransactionsActivity
import com.torrevik.transactions.detail.TransactionDetailActivity
import com.torrevik.transfers.views.TransferActivity
import com.torrevik.wallet.views.AllAccountsActivity
import com.torrevik.elvevio.views.ElveVioDetailsActivity

class IntentFactory {
    fun createAccountSettingsIntent(context: Context): Intent =
        AccountSettingsActivity.createIntent(context)

    /**
     * Delegates to the activate-card builder of SetupFlowIntroductionActivity, so asking for the
     * setup flow yields that specific intent.
     */
    fun createSetupFlowIntent(context: Context): Intent =
        SetupFlowIntroductionActivity.createActivateCardIntent(context)

    fun createAllAccountsIntent(context: Context): Intent =
        AllAccountsActivity.createIntent(context)

    /**
     * The comments builders here differ only in the subject passed on: an account, a goal id, a
     * transaction, a user group account with its member, or a user group transaction with its
     * shared account id.
     */
    fun createCommentsForAccountIntent(context: Context, account: Account): Intent =
        CommentsActivity.accountIntent(context, account)

    fun createCommentsForGoalIntent(context: Context, goalId: GoalId): Intent =
        CommentsActivity.goalIntent(context, goalId)

    fun createCommentsForTransactionIntent(context: Context, transaction: Transaction): Intent =
        CommentsActivity.transactionIntent(context, transaction)

    fun createCommentsForUserGroupAccountIntent(context: Context, userGroupAccount: UserGroupAccount, userGroupMember: UserGroupMember): Intent =
        CommentsActivity.userGroupAccountIntent(context, userGroupAccount, userGroupMember)

    fun createCommentsForSharedTransactionIntent(context: Context, userGroupTransaction: UserGroupTransaction, sharedAccountId: Id.SharedAccountId): Intent =
        CommentsActivity.userGroupTransactionIntent(context, userGroupTransaction, sharedAccountId)

    /**
     * Reorders arguments for makeIntent: ruleType, startAmount, targetGoalId and fundingBankType
     * go first, then forwardIntent and onboardingChecklist; the amount, goal id and bank type may
     * be null.
     */
    fun createCreateRuleIntent(context: Context, ruleType: ZenleDor.RuleType, forwardIntent: Intent, onboardingChecklist: Boolean, startAmount: Cents?,
                               targetGoalId: GoalId?, fundingBankType: ZenleDor.BankType?): Intent =
        CreateRuleActivity.makeIntent(context, ruleType, startAmount, targetGoalId, fundingBankType, forwardIntent, onboardingChecklist)

    fun createDirectDepositIntroIntent(context: Context, forwardIntent: Intent): Intent =
        DirectDepositIntroActivity.createIntent(context, forwardIntent)

    /**
     * With a forward intent the builder goes through intentForward and passes it along; with null,
     * the elvis operator falls back to makeIntent with only the type and rule id.
     */
    fun createEditRuleIntent(context: Context, type: ZenleDor.RuleType, ruleId: Long, forwardIntent: Intent?): Intent =
        forwardIntent?.let { intent ->
            EditRuleActivity.intentForward(context, type, ruleId, intent)
        } ?: EditRuleActivity.makeIntent(context, type, ruleId)


    fun createFundSpendingAccountIntent(context: Context, cents: Cents): Intent = FundSpendingAccountActivity.createIntent(context, cents)

    fun createFundingNextUpIntent(context: Context, fundingMethod: FundingMethod): Intent =
        FundingNextUpActivity.createIntent(context, fundingMethod)

    fun createGoalSuggestionsIntent(context: Context, contextOrigin: EntryPoint, forwardIntent: Intent? = null): Intent =
        GoalSuggestionsActivity.createIntent(context, contextOrigin, forwardIntent)

    /**
     * Unlike the goal-suggestions builder, forwardIntent has no default here and must be given,
     * even if null.
     */
    fun createLinkBankInfoIntent(context: Context, contextOrigin: EntryPoint, forwardIntent: Intent?): Intent =
        LinkBankInfoActivity.createIntent(context, contextOrigin, forwardIntent)


    fun createListRulesIntent(context: Context): Intent =
        ListRulesActivity.intentFor(context)

    /**
     * Unlike createMainIntentDirect, this defers to MainActivity.createIntent for whatever that
     * builder sets.
     */
    fun createMainIntent(context: Context): Intent =
        MainActivity.createIntent(context)

    /**
     * Builds a bare explicit intent for MainActivity with no extras or flags set here, bypassing
     * MainActivity.createIntent.
     */
    fun createMainIntentDirect(context: Context): Intent = Intent(context, MainActivity::class.java)

    /**
     * Passes the id state, address state and their two messages in declared order, followed by
     * forwardIntent; each of them may be null.
     */
    fun createManualReviewIntent(context: Context, idState: CustomerDocument.State?, addressState: CustomerDocument.State?, idMessage: String?, addressMessage: String?, forwardIntent: Intent?): Intent =
        ManualReviewActivity.createIntentWithStatus(context, idState, addressState, idMessage, addressMessage, forwardIntent)

    fun createMembershipIntent(context: Context): Intent =
        MembershipActivity.createIntent(context)


    fun createPhoneNumberIntent(context: Context, editPhoneNumber: Boolean, contextOrigin: EntryPoint, forwardIntent: Intent? = null): Intent =
        PhoneNumberActivity.createIntent(context, editPhoneNumber, contextOrigin, forwardIntent)

    fun createDrareNorIntent(context: Context): Intent =
        DrareNorActivity.newIntent(context)

    /**
     * origin is forwarded as a raw String rather than an EntryPoint, unlike the goal, link-bank
     * and phone builders.
     */
    fun createReferralIntent(context: Context, origin: String): Intent =
        ReferralActivity.createIntent(context, origin)

    /**
     * Reorders for SolteVioActivity.createIntent, putting goalId and fundingBankType before
     * forwardIntent and onboardingChecklist; called with only context and forwardIntent, it passes
     * null, null and false.
     */
    fun createSolteVioIntent(context: Context, forwardIntent: Intent, onboardingChecklist: Boolean = false, goalId: GoalId? = null, fundingBankType: ZenleDor.BankType? = null): Intent =
        SolteVioActivity.createIntent(context, goalId, fundingBankType, forwardIntent, onboardingChecklist)


    fun createSuggestedStartingRuleIntent(context: Context): Intent =
        SuggestedStartingRuleActivity.createIntent(context)

    fun createTransactionDetailIntent(context: Context, transaction: Transaction): Intent =
        TransactionDetailActivity.createIntent(context, transaction)

    /**
     * Goes through TransactionsActivity's companion createIntent.
     */
    fun createTransactionsIntent(context: Context, accountId: Id.AccountId, accountType: Accounts.Type): Intent =
        TransactionsActivity.createIntent(context, accountId, accountType)

    /**
     * Every parameter after context has a default, so createTransferIntent(context) passes null
     * ids, a null amount, a null forward intent and skip false; named arguments set any subset.
     */
    fun createTransferIntent(context: Context, fromId: Id? = null, toId: Id? = null, amountToTransfer: Cents? = null,
                             forwardIntent: Intent? = null, skip: Boolean = false): Intent =
        TransferActivity.createIntent(context, fromId, toId, amountToTransfer, forwardIntent, skip)

    /**
     * period and totalPeriods pass through with no range check here; for example 2 and 6 arrive
     * unchanged.
     */
    fun createElveVioIntent(context: Context, period: Int, totalPeriods: Int): Intent =
        ElveVioDetailsActivity.createIntent(context, period, totalPeriods)
}
