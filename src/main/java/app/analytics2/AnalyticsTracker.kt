/*
 * Records user actions and screen views for analytics by turning each app-level call into one or
 * more AnalyticsEvent.Builder chains on the shared TrackingServices. Each chain picks names for
 * one or more channels (mixpanelEvent, iterableEvent, adjustEvent), attaches properties or people
 * properties, and ends with send. The class keeps no state besides trackingServices, so most
 * methods can be called in any order and any number of times. The ordered pairs are initialize
 * before trackAppOpened, and logWinShown, whose timed event carries the name that logWinTimeSpent
 * later sends. A few methods build the event name from arguments or skip sending for unknown
 * inputs, and the stale-rule methods throw before building anything when required data is null.
 */
package app.analytics2

import android.text.TextUtils
import com.torrevik.data.models.Cents
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.bundle.QBundle
import com.torrevik.data.models.funding.FundingMethod
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo
import com.torrevik.data.models.fentaza.SuggestedGoal
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import java.util.Date
import java.util.Locale

/**
 * Every method returns Unit and creates a new builder for each event it sends, so no builder or
 * property set carries over from one call to the next. Event names are plain string literals, and
 * many differ from the method names (logTelreTixViewed sends "View Money Tab"), so search by the
 * event string when matching reports to code.
 */
@Suppress("TooManyFunctions")
class AnalyticsTracker(private val trackingServices: TrackingServices) {
    /**
     * Starts timing the app-open event, so the trackAppOpened that follows sends its duration.
     */
    fun initialize() {
        // The backslash stops Kotlin from reading $app_open as a string template, so the timer
        // name passed is the literal text beginning with a dollar sign.
        trackingServices.mixpanel.startTimedEvent("\$app_open")
    }

    fun trackAppOpened() {
        // This method and initialize are the only ones that call trackingServices.mixpanel
        // directly instead of going through AnalyticsEvent.Builder.
        trackingServices.mixpanel.trackAppOpen()
    }

    fun logSendingUpsellExited() {
        // A bare event with no properties. Most methods below follow this pattern and differ only
        // in the event name.
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Spending Upsell Exit")
                .send()
    }

    /**
     * goalType is forwarded unchanged under the key "goalType", so the caller decides its format.
     * logShareGoalClicked sends a goal type under the different key "Goal Type".
     */
    fun logMultipleGoalOverviewViewed(goalType: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Multiple Goal Onboarding - Overview - View")
                .withProperty("goalType", goalType)
                .send()
    }

    fun logMultipleGoalProgressViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Multiple Goal Onboarding - Progress - View")
                .send()
    }

    /**
     * The origin argument is stored under the key "source", the same key logReferralSent uses, so
     * the view and send events can be compared on one property.
     */
    fun logReferralsViewed(origin: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Referrals - Referrals View")
                .withProperty("source", origin)
                .send()
    }

    fun logReferralHowItWorksClicked() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Referrals - How It Works Clicked")
                .send()
    }

    fun logReferralInviteFriendsClicked() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Referrals - Invite Friends Clicked")
                .send()
    }

    fun logReferralMaybeLaterClicked() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Referrals - Referral Onboarding Maybe Later Clicked")
                .send()
    }

    /**
     * One builder names two channels: the mixpanel event with channel and source, and the iterable
     * event "Sent Referral". Both are dispatched by the single send at the end.
     */
    fun logReferralSent(channel: String, origin: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Referrals - Referral Sent")
                .withProperty("channel", channel)
                .withProperty("source", origin)
                .iterableEvent("Sent Referral")
                .send()
    }

    fun logSharedGoalDetailsViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Savings Goal Details View - Shared Goal")
                .send()
    }

    /**
     * Uses the key "goalType" with no space, unlike logShareGoalClicked, which sends "Goal Type".
     */
    fun logSharedGoalShared(goalType: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Goal Details View - Shared #MyTorrevikGoal")
                .withProperty("goalType", goalType)
                .send()
    }

    /**
     * The Boolean parameter isInviteSent is reported under the key "sharedGoal", not under its own
     * name.
     */
    fun logGoalProjectionViewed(isInviteSent: Boolean) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Goal Details Projection - How we calculated - View")
                .withProperty("sharedGoal", isInviteSent)
                .send()
    }

    /**
     * id is passed through as a string property named "id", with no lookup or formatting.
     */
    fun logGoalOverviewSummaryViewed(id: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Goal Overview - Summary - View")
                .withProperty("id", id)
                .send()
    }

    fun logJalvotorProjectionExplainViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Jalvotor Allocation Projection - How we calculated - View")
                .send()
    }

    /**
     * The rule type is reported through its name property. The stale-rule methods near the end
     * report ruleType.key instead, so the two groups of events may carry different identifiers for
     * the same type.
     */
    fun logCreateRuleViewed(isEdit: Boolean, type: ZenleDor.RuleType) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Create Rule View")
                .withProperty("edit", isEdit)
                .withProperty("type", type.name)
                .send()
    }

    fun logVerifySuccessViewed(onboardingType: OnboardingType) {
        // === compares references, so only the SPENDING_ACCOUNT instance itself yields "card".
        // Every other OnboardingType value falls to "investment". For example, SPENDING_ACCOUNT
        // gives intent "card", and any other type gives "investment".
        val intent = if (onboardingType === OnboardingType.SPENDING_ACCOUNT) "card" else "investment"
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Success View")
                .withProperty("intent", intent)
                .send()
    }

    /**
     * No event name is set. The builder carries only the people property "Acquired User", whose
     * value is lastAcquiredDate and may be null.
     */
    fun logUserAcquired(lastAcquiredDate: Date?) {
        AnalyticsEvent.Builder(trackingServices)
                .withPeopleProperty("Acquired User", lastAcquiredDate)
                .send()
    }

    fun logTransferViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Transfer View")
                .send()
    }

    /**
     * source, destination and method are nullable and passed on as they are. amount arrives
     * already formatted as a string, while feeAmount is converted with dollarValue before sending.
     * The same builder also carries an adjust event token.
     */
    fun logManualTransferMade(source: String?, destination: String?, amount: String, method: String?,
                              feeAmount: Cents) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Made manual transfer")
                .withProperty("From account", source)
                .withProperty("To account", destination)
                .withProperty("amount", amount)
                .withProperty("feeAmount", feeAmount.dollarValue())
                .withProperty("transferMethod", method)
                .adjustEvent("fl1k7t")
                .send()
    }

    /**
     * Each array is flattened into one string with ";" between items. For example, transferMethods
     * ["ach", "instant"] becomes "ach;instant". The two arrays are joined separately, so the
     * caller must pass them in matching order for the entries to correspond by position.
     */
    fun logTransferPreviewViewed(transferMethods: Array<String>, feeAmounts: Array<String>) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Transfer Preview View")
                .withProperty("transferMethodsViewed", TextUtils.join(";", transferMethods))
                .withProperty("feeAmounts", TextUtils.join(";", feeAmounts))
                .send()
    }

    /**
     * Besides the event, withPeopleIncrement is given a key ending in "- Visits". The next five
     * tab methods repeat this pattern with their own event and counter names.
     */
    fun logViewYouTabShown() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("View You")
                .withPeopleIncrement("View You - Visits")
                .send()
    }

    fun logFundingTabViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("View Funding Tab")
                .withPeopleIncrement("View Funding Tab - Visits")
                .send()
    }

    /**
     * The method name says TelreTix, but the event and counter key both say "Money Tab".
     */
    fun logTelreTixViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("View Money Tab")
                .withPeopleIncrement("View Money Tab - Visits")
                .send()
    }

    fun logSupportTabViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("View Support")
                .withPeopleIncrement("View Support - Visits")
                .send()
    }

    fun logWalletTabViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("View Wallet")
                .withPeopleIncrement("View Wallet - Visits")
                .send()
    }

    fun logFeedTabViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("View Feed Tab")
                .withPeopleIncrement("View Feed Tab - Visits")
                .send()
    }

    fun logFundingSourceSelected() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Select Funding Source")
                .send()
    }

    /**
     * The "Verify Customer - ..." methods from here to logSsnViewed send bare events. Only
     * logSingleChoiceQuestionsViewed and logVerifyPersonalDetailsViewed add properties or
     * channels.
     */
    fun logResidentialAddressViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Residential Address View")
                .send()
    }

    fun logDeniedCustomerViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Denied Customer View")
                .send()
    }

    fun logRegulatoryQuestionViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Regulatory Question View")
                .send()
    }

    /**
     * questionName is the only property. Every question screen shares one event name, so questions
     * are told apart only by this value.
     */
    fun logSingleChoiceQuestionsViewed(questionName: String) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Single Choice Questions View")
                .withProperty("questionName", questionName)
                .send()
    }

    fun logVerificationFailedDialogViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Verification Failed Dialog")
                .send()
    }

    fun logVerifyTermsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Terms and Conditions View")
                .send()
    }

    /**
     * Uses the same SPENDING_ACCOUNT-to-"card" mapping as logVerifySuccessViewed. It also sends
     * the same text as an iterable event in the same builder.
     */
    fun logVerifyPersonalDetailsViewed(onboardingType: OnboardingType) {
        val intent = if (onboardingType === OnboardingType.SPENDING_ACCOUNT) "card" else "investment"
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Personal Details View")
                .withProperty("intent", intent)
                .iterableEvent("Verify Customer - Personal Details View")
                .send()
    }

    fun logVerificationProgressViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - Customer Verification Progress View")
                .send()
    }

    fun logSsnViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Customer - SSN View")
                .send()
    }

    /**
     * The Jalvotor methods that follow are bare mixpanel events. Each one differs only by its " -
     * View" or click name.
     */
    fun logAutodetectingPaycheckViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Autodetecting Paycheck - View")
                .send()
    }

    fun logJalvotorPaycheckOverviewViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Paycheck Overview - View")
                .send()
    }

    fun logJalvotorGetStartedClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Get Started - Start Onboarding Click")
                .send()
    }

    fun logJalvotorDepositCalculationViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Deposit Calculation - View")
                .send()
    }

    fun logJalvotorAllocationReviewViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Allocation Review - View")
                .send()
    }

    fun logJalvotorDepositSettingsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Deposit Settings - View")
                .send()
    }

    fun logJalvotorAllocationDetailViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Allocation Detail - View")
                .send()
    }

    fun logJalvotorSuccessViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Jalvotor Success - View")
                .send()
    }

    /**
     * The manual review screens each send a bare "Manual Review - ..." event. Upload and review
     * steps for each document type have separate names.
     */
    fun logReviewBankStatementViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Manual Review - Review Bank Statement View")
                .send()
    }

    fun logBankStatementUploadViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Manual Review - Upload Bank Statement")
                .send()
    }

    fun logReviewDriversLicenseViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Manual Review - Review Drivers License View")
                .send()
    }

    fun logDriversLicenseUploadViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Manual Review - Upload Drivers License")
                .send()
    }

    fun logManualReviewUploadViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Manual Review - Upload View")
                .send()
    }

    fun logManualReviewIntroViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Manual Review - Intro View")
                .send()
    }

    /**
     * This method and logAtmDirectionTapped send the identical event name, so reports see one
     * event whichever method is called.
     */
    fun logAtmDirectionClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("ATM Finder - Direction Clicked")
                .send()
    }

    /**
     * Sends the same "ATM Finder - Direction Clicked" name as logAtmDirectionClicked.
     */
    fun logAtmDirectionTapped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("ATM Finder - Direction Clicked")
                .send()
    }

    fun logAtmLocationPermissionDenied() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("ATM Finder - Location Permission Denied")
                .send()
    }

    fun logAtmLocationPermissionGranted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("ATM Finder - Location Permission Granted")
                .send()
    }

    fun logAtmMapOpened() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("ATM Finder - Opened View")
                .send()
    }

    fun logAtmSearchedAreaClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("ATM Finder - Searched Area Clicked")
                .send()
    }

    /**
     * The method name says LanteLix, but the events use the "Budget -" prefix, as does
     * logLanteLixPage.
     */
    fun logLanteLixStarted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Started Onboarding")
                .send()
    }

    /**
     * The page number is appended to the name, so each page becomes its own event. For example,
     * page 3 gives "Budget - Onboarding Page 3".
     */
    fun logLanteLixPage(page: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Onboarding Page " + page)
                .send()
    }

    /**
     * institutionId is nullable and forwarded as given. The Plaid reconnect and connect methods
     * below use the same "institutionId" key.
     */
    fun logPlaidCredentialsViewed(institutionId: String?) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Plaid - Credentials View")
                .withProperty("institutionId", institutionId)
                .send()
    }

    fun logPlaidLinkSearchViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Plaid - Link Search View")
                .send()
    }

    fun logPlaidPopularBanksViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Plaid - Popular Banks View")
                .send()
    }

    fun logPlaidReconnectViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Plaid - Reconnect View")
                .send()
    }

    /**
     * Differs from logPlaidReconnectViewed in carrying the institution id, which lets reconnect
     * attempts be grouped by bank.
     */
    fun logPlaidReconnect(institutionId: String?) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Plaid - Reconnect")
                .withProperty("institutionId", institutionId)
                .send()
    }

    fun logPlaidConnectBank(institutionId: String?) {
        AnalyticsEvent.Builder(trackingServices).mixpanelEvent("Plaid - Connect Bank")
                .withProperty("institutionId", institutionId)
                .send()
    }

    fun logPlaidReturningUser() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Plaid - Returning User")
                .send()
    }

    /**
     * The parameter accountReplaced is reported under the key "connectionReplaced".
     */
    fun logPlaidBankReconnected(institutionId: String?, accountReplaced: Boolean) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Plaid - Reconnect Bank")
                .withProperty("institutionId", institutionId)
                .withProperty("connectionReplaced", accountReplaced)
                .send()
    }

    /**
     * The event name includes its suffix as literal text. Changing it creates a new event name in
     * reports.
     */
    fun logLinkBankInfoViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Onboarding - Link Bank Info View - NO_PAYWALL_ANDROID")
                .send()
    }

    fun logBudgetDetailsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Visited Details")
                .send()
    }

    /**
     * The overspend value is sent as a raw Long under "Amount". logBudgetEdited uses the same key
     * for newAmount, so the two events share one column.
     */
    fun logBudgetCreated(overspend: Long) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Created")
                .withProperty("Amount", overspend)
                .send()
    }

    fun logBudgetDeleted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Deleted")
                .send()
    }

    fun logBudgetEditViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Edit View")
                .send()
    }

    /**
     * newAmount is sent unconverted. Callers must pass it in the same unit as logBudgetCreated's
     * argument for the shared "Amount" key to stay comparable.
     */
    fun logBudgetEdited(newAmount: Long) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Edited")
                .withProperty("Amount", newAmount)
                .send()
    }

    fun logBudgetRecommendationViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Recommendation")
                .send()
    }

    fun logBudgetFundingViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Funding")
                .send()
    }

    fun logBudgetManualTransfer() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Manual Transfer")
                .send()
    }

    fun logBudgetCrunchingViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Budget - Crunching")
                .send()
    }

    /**
     * Invite To Goal events. Note that "Presented" has a dash before it and "Accepted" does not,
     * so the two names are not a matching pair.
     */
    fun logInviteToGoalPresented() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invite To Goal - Presented")
                .send()
    }

    fun logInviteToGoalAccepted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invite To Goal Accepted")
                .send()
    }

    fun logVerifyMfaViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify MFA")
                .send()
    }

    fun logVerifyPhoneNumberViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Phone Number")
                .send()
    }

    fun logMembershipConfirmed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Confirm Membership")
                .send()
    }

    fun logMembershipConfirmDismissed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Confirm Membership - Dismiss")
                .send()
    }

    /**
     * The tier is reported through the name property of MembershipType.Value.
     */
    fun logMembershipTierConfirmed(selectedMembershipType: MembershipType.Value) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Confirm Membership - Confirm")
                .withProperty("tier", selectedMembershipType.name)
                .send()
    }

    /**
     * A null origin is replaced with "general", so this event never carries a null origin. For
     * example, passing null yields origin "general", and passing "settings" yields "settings".
     */
    fun logMembershipPlanViewed(origin: String?) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Membership - Choose Your Plan View")
                .withProperty("origin", origin ?: "general")
                .send()
    }

    fun logMembershipViewShown() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Membership - View Shown")
                .send()
    }

    fun logMilestoneDialogViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Milestone Dialog View")
                .send()
    }

    /**
     * missionKey is sent as "key", the same key logMissionInfoViewed uses, so control and info
     * views of one mission can be matched.
     */
    fun logMissionControlViewed(missionKey: String) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Mission - Control View")
                .withProperty("key", missionKey)
                .send()
    }

    /**
     * currentPage is sent as the property "page", not baked into the event name as in the Budget
     * and Invest page methods.
     */
    fun logMissionInfoViewed(missionKey: String, currentPage: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Mission - Info View")
                .withProperty("key", missionKey)
                .withProperty("page", currentPage)
                .send()
    }

    fun logMissionsListViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Mission - Missions List")
                .send()
    }

    fun logPasscodeViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Passcode View")
                .send()
    }

    /**
     * Two events go out. The first has a mixpanel name chosen by completeFte, a type property and
     * one adjust token. For example, completeFte true gives "Created Rule Onboarding", and false
     * gives "Created Rule".
     */
    fun logRuleCreated(completeFte: Boolean, type: ZenleDor.RuleType) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent(if (completeFte) "Created Rule Onboarding" else "Created Rule")
                .withProperty("type", type.name)
                .adjustEvent("1lq2zq")
                .send()
        // A second, separate builder sends only another adjust token. Because it is its own send,
        // it counts as a separate event from the first.
        AnalyticsEvent.Builder(trackingServices)
                .adjustEvent("f5ruml")
                .send()
    }

    fun logRuleEdited(type: ZenleDor.RuleType) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Edited Rule")
                .withProperty("type", type.name)
                .send()
    }

    fun logRuleIntroViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - Rule Intro - View")
                .send()
    }

    fun logRulesTabViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Funding Tab - Rules Tab View")
                .send()
    }

    /**
     * The event name is camel case with no spaces, unlike the names around it. Reports must match
     * this exact text.
     */
    fun logCreateGoalInfoViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("createGoalInfoView")
                .send()
    }

    fun logGoalCreatedOnboarding() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Created Goal Onboarding")
                .send()
    }

    /**
     * The Invest onboarding methods below are bare events. Only the page variants build their
     * names from a number.
     */
    fun logGettingStartedViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Getting Started View")
                .send()
    }

    /**
     * Locale.US keeps %d printing ASCII digits whatever the device locale is, so the event name
     * stays stable. For example, page 2 gives "Invest - Getting Started Page 2 View".
     */
    fun logGettingStartedPageViewed(page: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent(String.format(Locale.US, "Invest - Getting Started Page %d View", page))
                .send()
    }

    fun logCitizenQuestionsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Citizen Questions View")
                .send()
    }

    fun logNonCitizenViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Non Citizen View")
                .send()
    }

    /**
     * Formats with Locale.US like logGettingStartedPageViewed. For example, page 4 gives "Invest -
     * Open Account Questions 4 View".
     */
    fun logOpenAccountQuestionViewed(page: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent(String.format(Locale.US, "Invest - Open Account Questions %d View", page))
                .send()
    }

    /**
     * Same formatting. Risk question 1 becomes "Invest - Risk Question 1 View", one distinct event
     * per question.
     */
    fun logRiskQuestionViewed(page: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent(String.format(Locale.US, "Invest - Risk Question %d View", page))
                .send()
    }

    fun logInvestSetupGuideViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Set up guide View")
                .send()
    }

    fun logInvestGoalJalvotorOnboardingClicked() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Invest Goal Details - Start Jalvotor Onboarding Click")
                .send()
    }

    /**
     * The key "Goal Type" contains a space, unlike "goalType" in logMultipleGoalOverviewViewed and
     * logSharedGoalShared.
     */
    fun logShareGoalClicked(goalType: String) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Goal Details - Share Click")
                .withProperty("Goal Type", goalType)
                .send()
    }

    fun logRetirementFundingIntro() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Retirement - Funding Intro View")
                .send()
    }

    fun logInvestSuccessViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Success View")
                .send()
    }

    fun logInvestTermsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Terms View")
                .send()
    }

    fun logInvestGoalsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - Invest Goals - View")
                .send()
    }

    fun logEligibleForInvestLearnMore() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Eligible For Invest - Learn More")
                .send()
    }

    fun logEligibleForInvestPresented() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Eligible For Invest - Presented")
                .send()
    }

    fun logEligibleForInvestSkipped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Eligible For Invest - Skip")
                .send()
    }

    fun logEligibleForInvestStarted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Eligible For Invest - Start")
                .send()
    }

    /**
     * The DalvoRa methods send events named "Emergency Fund Suggestion". Only the action event
     * carries the withRule Boolean.
     */
    fun logDalvoRaSuggestionAction(withRule: Boolean) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Emergency Fund Suggestion - Action")
                .withProperty("withRule", withRule)
                .send()
    }

    fun logDalvoRaSuggestionPresented() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Emergency Fund Suggestion - Presented")
                .send()
    }

    fun logDalvoRaSuggestionSkipped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Emergency Fund Suggestion - Skip")
                .send()
    }

    /**
     * The Payday methods send bare events. Two use the "Payday Planner" prefix, and
     * logPaydayJalvotorTabViewed uses "Funding Tab".
     */
    fun logPaydayPlannerSetGoalBalances() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Payday Planner - Set Goal Balances")
                .send()
    }

    fun logPaydayJalvotorTabViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Funding Tab - Payday Jalvotor Tab View")
                .send()
    }

    fun logPaydayPlannerIntroViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Payday Planner - Intro")
                .send()
    }

    fun logPaydaySetAccountBalances() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Payday Planner - Set Account Balances")
                .send()
    }

    fun logPaydayCurrentBalancesViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Payday Planner - Current Balances")
                .send()
    }

    fun logPaydayConfirmNewBalances() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Payday Planner - Confirm New Balances")
                .send()
    }

    fun logPortfolioDetailsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Portfolio Details View")
                .send()
    }

    fun logPortfolioSelectorViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Portfolio Selector View")
                .send()
    }

    fun logPortfolioWarningViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Portfolio Warning View")
                .send()
    }

    /**
     * The event name is "Suggested Rules View", regardless of the method name.
     */
    fun logSolteVioViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Suggested Rules View")
                .send()
    }

    fun logHowToReachCardViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - How to reach Card - View")
                .send()
    }

    /**
     * The three Feature Promotion methods share the key "identifier", so continued, dismissed and
     * presented counts can be compared per feature.
     */
    fun logFeaturePromotionContinued(featureIdentifier: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Feature Promotion - Continued")
                .withProperty("identifier", featureIdentifier)
                .send()
    }

    fun logFeaturePromotionDismissed(featureIdentifier: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Feature Promotion - Dismissed")
                .withProperty("identifier", featureIdentifier)
                .send()
    }

    fun logFeaturePromotionPresented(featureIdentifier: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Feature Promotion - Presented")
                .withProperty("identifier", featureIdentifier)
                .send()
    }

    fun logBundleIntroButtonClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Bundle - Intro Button Click")
                .send()
    }

    /**
     * The bundle type is reported through its typeId, not the enum name.
     */
    fun logBundleIntroViewed(bundleType: QBundle.BundleType) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Bundle - Intro View")
                .withProperty("bundleType", bundleType.typeId)
                .send()
    }

    fun logBundleSetupViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Bundle setup")
                .send()
    }

    /**
     * The caller's string becomes the prefix of the event name. For example, event "Annual Plan"
     * gives "Annual Plan - Viewed". An empty string gives a name beginning with " - ".
     */
    fun logPaywallEventViewed(event: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("$event - Viewed")
                .send()
    }

    /**
     * Builds on the same prefix as logPaywallEventViewed. For example, "Annual Plan" gives "Annual
     * Plan - Pressed".
     */
    fun logPaywallEventPressed(event: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("$event - Pressed")
                .send()
    }

    fun logActiveCardRulesViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Active Card - Your Rules")
                .send()
    }

    /**
     * The Tier Zero events share the "Subscription Selection" prefix. logTierZeroSelectionViewed
     * near the end adds fixed and caller-supplied properties.
     */
    fun logTierZeroTermsViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Tier Zero - Subscription Selection Terms and Conditions View")
                .send()
    }

    fun logTierZeroSubscriptionSuccessViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Tier Zero - Subscription Selection Success View")
                .send()
    }

    fun logSelectMembershipIntroViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Select Membership Intro View")
                .send()
    }

    fun logSelectMembershipIntroContinued() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Select Membership Intro - Continue")
                .send()
    }

    /**
     * The page index goes under "introCarouselPage". logAppIntroSignUpPressed uses the same key,
     * so login and sign-up presses can be compared by page.
     */
    fun logAppIntroLoginPressed(introCarouselPage: Int) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("App Intro - Log In Pressed")
                .withProperty("introCarouselPage", introCarouselPage)
                .send()
    }

    /**
     * The parameter has a different name, but the property key is the same "introCarouselPage" as
     * the login event.
     */
    fun logAppIntroSignUpPressed(currentVisibleIntroPage: Int) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("App Intro - Sign Up Pressed")
                .withProperty("introCarouselPage", currentVisibleIntroPage)
                .send()
    }

    fun logAppIntroViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("App Intro - View")
                .send()
    }

    fun logDanTheManViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - Dan the man - View")
                .send()
    }

    /**
     * The MelnoFen fork events are named "Dream Team Fork". selection is forwarded as a free
     * string.
     */
    fun logMelnoFenForkContinued(selection: String) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Dream Team Fork - Continue")
                .withProperty("selection", selection)
                .send()
    }

    fun logMelnoFenForkViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Dream Team Fork - View")
                .send()
    }

    fun logEmailSignInViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Email Sign In View")
                .send()
    }

    fun logEmailSignUpViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Email Sign Up View")
                .send()
    }

    /**
     * The three Goal Oriented Intro events share one prefix, separating presentation from the two
     * button presses.
     */
    fun logGoalOrientedIntroPresented() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Goal Oriented Intro Screen - Presented")
                .send()
    }

    fun logGoalOrientedLoginPressed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Goal Oriented Intro Screen - Pressed Log in")
                .send()
    }

    fun logGoalOrientedSignUpPressed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Goal Oriented Intro Screen - Pressed Sign up")
                .send()
    }

    fun logGoodChoicesViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - Good Choices - View")
                .send()
    }

    fun logHowToReachViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - How to reach - View")
                .send()
    }

    fun logHowToReachPaydayJalvotorViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - How to reach with Payday Jalvotor - View")
                .send()
    }

    fun logOnboardingGoalsViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - Goals - View")
                .send()
    }

    fun logOnboardingProgressViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Progress View")
                .send()
    }

    fun logSavingsGoalsViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding Intro - Savings Goals - View")
                .send()
    }

    fun logSignInViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Sign In View")
                .send()
    }

    fun logSignUpViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Onboarding - Sign Up View")
                .send()
    }

    /**
     * adjustEvent is chained before mixpanelEvent, and both go out in one send. signInProvider is
     * stored under "identificationType", the same key logUserLoggedIn uses.
     */
    fun logUserAccountCreated(signInProvider: String?) {
        AnalyticsEvent
                .Builder(trackingServices)
                .adjustEvent("etl94f")
                .mixpanelEvent("Created User Account")
                .withProperty("identificationType", signInProvider)
                .send()
    }

    /**
     * One builder sends a mixpanel event, sets a people property with the same text to the current
     * time from Date(), and sends an adjust token.
     */
    fun logLinkedFundingAccount() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Linked Funding Account")
                .withPeopleProperty("Linked Funding Account", Date())
                .adjustEvent("ozzgpq")
                .send()
    }

    /**
     * The backslashes keep the $first_name, $last_name and $email keys literal rather than string
     * templates. These are set through withPeopleOnceProperty, not withPeopleProperty, and each
     * value may be null.
     */
    fun setUserProfile(firstName: String?, lastName: String?, emailAddress: String?) {
        AnalyticsEvent.Builder(trackingServices)
                .withPeopleOnceProperty("\$first_name", firstName)
                .withPeopleOnceProperty("\$last_name", lastName)
                .withPeopleOnceProperty("\$email", emailAddress)
                .send()
    }

    /**
     * Same as setUserProfile without the email key, for callers that have only a name.
     */
    fun setUserName(firstName: String?, lastName: String?) {
        AnalyticsEvent.Builder(trackingServices)
                .withPeopleOnceProperty("\$first_name", firstName)
                .withPeopleOnceProperty("\$last_name", lastName)
                .send()
    }

    /**
     * Sends both a mixpanel name and an adjust token from one builder.
     */
    fun logAppInstalled() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Installed Application")
                .adjustEvent("ffzt3g")
                .send()
    }

    /**
     * The logKeyedEvent methods carry only an adjust token and no name on any other channel, so
     * they appear only where adjust events are reported.
     */
    fun logKeyedEventOne() {
        AnalyticsEvent.Builder(trackingServices)
                .adjustEvent("hnaikq")
                .send()
    }

    fun logKeyedEventTwo() {
        AnalyticsEvent.Builder(trackingServices)
                .adjustEvent("cdxom5")
                .send()
    }

    fun logKeyedEventThree() {
        AnalyticsEvent.Builder(trackingServices)
                .adjustEvent("3t2zz1")
                .send()
    }

    /**
     * Two separate builders, so the two adjust tokens go out as two separate events. Removing
     * either send changes that token's count alone.
     */
    fun logKeyedEventPair() {
        AnalyticsEvent.Builder(trackingServices)
                .adjustEvent("ip1u48")
                .send()

        AnalyticsEvent.Builder(trackingServices)
                .adjustEvent("vwq3yl")
                .send()
    }

    fun logPasscodeEnabled() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Enabled Passcode")
                .send()
    }

    fun logPasscodeDisabled() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Disabled Passcode")
                .send()
    }

    fun logRoutingNumberEntered() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Enter Account and Routing Number")
                .send()
    }

    fun logDeviceFingerprintEnabled() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Enabled Fingerprint")
                .send()
    }

    fun logPennyDepositInitiated() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Initiated Penny Deposit")
                .send()
    }

    fun logPennyDepositVerified() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Verified Penny Deposit")
                .send()
    }

    fun logPhoneNumberEntered() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Enter Phone Number")
                .send()
    }

    /**
     * All four version-deprecation methods set "type". The three action events share one name and
     * differ only by the type and actionType pair.
     */
    fun logVersionDeprecated() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Version Deprecation")
                .withProperty("type", "hard")
                .send()
    }

    /**
     * Hard deprecation with actionType "exit". logVersionDeprecationUpdate is the same event with
     * "update".
     */
    fun logVersionDeprecationExit() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Version Deprecation Action")
                .withProperty("type", "hard")
                .withProperty("actionType", "exit")
                .send()
    }

    fun logVersionDeprecationUpdate() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Version Deprecation Action")
                .withProperty("type", "hard")
                .withProperty("actionType", "update")
                .send()
    }

    /**
     * The only variant with type "soft". It shares the "Version Deprecation Action" name with the
     * two hard actions.
     */
    fun logSoftDeprecationUpdate() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Version Deprecation Action")
                .withProperty("type", "soft")
                .withProperty("actionType", "update")
                .send()
    }

    /**
     * fromOnboarding is sent as a Boolean, so the one event name covers both onboarding and later
     * PIN setup.
     */
    fun logCardPinSet(fromOnboarding: Boolean) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Set Card Pin Success")
                .withProperty("fromOnboarding", fromOnboarding)
                .send()
    }

    fun logDirectDepositIntroViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Direct Deposit Intro View")
                .send()
    }

    fun logDirectDepositViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Direct Deposit View")
                .send()
    }

    fun logDirectDepositSignatureViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Direct Deposit Signature View")
                .send()
    }

    /**
     * The DrareNor methods send "Recurring Funding" events. Viewing and toggling are separate
     * names.
     */
    fun logDrareNorViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Recurring Funding View")
                .send()
    }

    /**
     * The toggle state is part of the name, not a property. For example, on true gives "Recurring
     * Funding On", and false gives "Recurring Funding Off".
     */
    fun logDrareNorToggled(on: Boolean) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent(if (on) "Recurring Funding On" else "Recurring Funding Off")
                .send()
    }

    fun logFundCardIntroShown(fundingMethod: FundingMethod) {
        // The builder is kept in a local, because the name is chosen by the when below before the
        // single send.
        val event = AnalyticsEvent.Builder(trackingServices)
        // Each of the three listed funding methods maps to its own intro event name. The returns
        // of the mixpanelEvent calls are not used, and the builder held in event is the one sent.
        when (fundingMethod) {
            FundingMethod.DIRECT_DEPOSIT -> event.mixpanelEvent("Fund Card - Intro Direct Deposit")
            FundingMethod.RECURRING_FUNDING -> event.mixpanelEvent("Fund Card - Intro Recurring Transfer")
            // For example, MANUAL_TRANSFER gives "Fund Card - Intro One-Time Transfer".
            FundingMethod.MANUAL_TRANSFER -> event.mixpanelEvent("Fund Card - Intro One-Time Transfer")
            else -> {
                // Any other FundingMethod leaves without sending, so no event is recorded for it.
                return
            }
        }
        // Reached only after one of the three named branches has set the event name.
        event.send()
    }

    fun logMoveTelreTixInfoViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Fund Card - Move Money Tab Info")
                .send()
    }

    fun logFingerprintViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Fingerprint View")
                .send()
    }

    fun logPasscodeSkipped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Skipping Passcode")
                .send()
    }

    fun logFingerprintSkipped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Skipping Fingerprint")
                .send()
    }

    /**
     * The review methods split into "Ask For Review" events and "Feed Item Ask For Review" events.
     * The two sets use different names for accept and decline.
     */
    fun logFeedReviewViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Feed Item Ask For Review - View")
                .send()
    }

    fun logReviewAccepted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Ask For Review - Accept")
                .send()
    }

    fun logReviewDeclined() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Ask For Review - Decline")
                .send()
    }

    fun logFeedReviewSupportViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Feed Item Ask For Review Support - View")
                .send()
    }

    fun logFeedReviewAccepted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Feed Item Ask For Review - Accept")
                .send()
    }

    fun logFeedReviewDeclined() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Feed Item Ask For Review - Decline")
                .send()
    }

    /**
     * This method and logRootedDeviceWarningShown send the same "Rooted device" name with no
     * properties, so the two calls cannot be told apart in reports.
     */
    fun logRootedDeviceDetected() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Rooted device")
                .send()
    }

    fun logRootedDeviceWarningShown() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Rooted device")
                .send()
    }

    fun logAccountSettingsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Account Settings View")
                .send()
    }

    fun logProfileSettingsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Profile Settings View")
                .send()
    }

    fun logActivateCardNumbersViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Activate Card - Verify Card Numbers View")
                .send()
    }

    fun logDateOfBirthViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Activate Card - Date Of Birth View")
                .send()
    }

    fun logActiveCardPinViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Active Card - Enter Pin View")
                .send()
    }

    fun logGetSpendingClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Get Torrevik Spending Clicked")
                .send()
    }

    /**
     * The MelnoFen methods from here to logMelnoFenUpsellViewed send events named "Dream Team".
     * trackRemoveUserComplete in the middle belongs to the same prefix.
     */
    fun logMelnoFenConversionAccepted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Shared Goal Conversion Accepted")
                .send()
    }

    fun logMelnoFenConversionDeclined() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Shared Goal Conversion Declined")
                .send()
    }

    fun logMelnoFenConversionViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Shared Goal Conversion - View")
                .send()
    }

    fun logMelnoFenInviteAccepted() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Invite Accepted")
                .send()
    }

    fun logMelnoFenInviteConfirmed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Invite Confirmation Accepted")
                .send()
    }

    fun logMelnoFenInviteConfirmDeclined() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Invite Confirmation Declined")
                .send()
    }

    fun logMelnoFenInviteConfirmViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Invite Confirm View Seen")
                .send()
    }

    fun logMelnoFenInviteDeclined() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Invite Declined")
                .send()
    }

    fun logMelnoFenInviteSeen() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Invite Seen")
                .send()
    }

    fun logMelnoFenInviteSent() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Invite Sent")
                .send()
    }

    fun trackRemoveUserComplete() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Member Removed")
                .send()
    }

    fun logMelnoFenSettingsViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team - Settings Seen")
                .send()
    }

    /**
     * source is the only property, stored under "source" as in the referral events.
     */
    fun logMelnoFenCreateViewed(source: String) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team Create - View")
                .withProperty("source", source)
                .send()
    }

    fun logMelnoFenAlbeTorUpsellViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team Upsell For Shared Goals - View")
                .send()
    }

    fun logMelnoFenUpsellViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Dream Team Upsell - View")
                .send()
    }

    /**
     * The Invest transfer and contribution methods pair "View" events with matching "Skipped"
     * events.
     */
    fun logOneTimeTransferViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - One Time Transfer View")
                .send()
    }

    fun logContributionSuggestionViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Contribution Suggestion View")
                .send()
    }

    fun logContributionSuggestionSkipped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - Contribution Suggestion Skipped")
                .send()
    }

    fun logOneTimeTransferSkipped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Invest - One Time Transfer Skipped")
                .send()
    }

    fun logSupportOpened() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Open Support")
                .send()
    }

    /**
     * Sends the same "Open Support" name as logSupportOpened, and adds the article id as a Long.
     * The two cases differ only by whether "article" is present.
     */
    fun logSupportArticleOpened(article: Long) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Open Support")
                .withProperty("article", article)
                .send()
    }

    fun logSpendingAccountIntroPresented() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Open Spending Account Intro - Presented")
                .send()
    }

    /**
     * The page number is templated into the name. For example, page 2 gives "Spending Upsell Page
     * 2".
     */
    fun logSpendingUpsellPageViewed(page: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Spending Upsell Page $page")
                .send()
    }

    /**
     * The Spinwheel methods are bare view events, one per screen.
     */
    fun logSpinwheelConnectViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Spinwheel - Connect - View")
                .send()
    }

    fun logSpinwheelDashboardViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Spinwheel - Dashboard - View")
                .send()
    }

    fun logSpinwheelIntroViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Spinwheel - Intro - View")
                .send()
    }

    fun logSpinwheelLearnMoreViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Spinwheel - Learn More - View")
                .send()
    }

    fun logSpendingElevatorPressed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Spending elevator pressed")
                .send()
    }

    /**
     * Sends only an iterable event. Nothing is sent on the mixpanel or adjust channels.
     */
    fun logAppActivated() {
        AnalyticsEvent.Builder(trackingServices)
                .iterableEvent("Activated App")
                .send()
    }

    fun logGoalInvite() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Goal Invite")
                .send()
    }

    /**
     * providerId goes under "identificationType", matching logUserAccountCreated, so logins and
     * sign-ups share one key.
     */
    fun logUserLoggedIn(providerId: String?) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("User Logged In")
                .withProperty("identificationType", providerId)
                .send()
    }

    /**
     * type is always the literal "value". origin is nullable and forwarded as given, with no
     * "general" fallback like logMembershipPlanViewed.
     */
    fun logPwywShown(origin: String?) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("PWYW - Shown")
                .withProperty("type", "value")
                .withProperty("origin", origin)
                .send()
    }

    /**
     * The amount is sent through absoluteValue. logManualTransferMade converts its Cents with
     * dollarValue instead, so the two amounts may differ in form.
     */
    fun logPwywConfirmed(amount: Cents) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("PWYW - Confirmed")
                .withProperty("amount", amount.absoluteValue())
                .send()
    }

    fun logPwywOptedOut() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("PWYW - Opt Out")
                .send()
    }

    fun logPwywThankYouViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("PWYW - Contribution - Thank You")
                .send()
    }

    fun logPwywShownAt(step: Int) {
        // As in logFundCardIntroShown, the builder is created first and named inside the when.
        val event = AnalyticsEvent.Builder(trackingServices)
        // Only steps 0, 1 and 2 set an event name. For example, step 1 gives "PWYW - Shown 1".
        when (step) {
            0 -> event.mixpanelEvent("PWYW - Shown 0")
            1 -> event.mixpanelEvent("PWYW - Shown 1")
            2 -> event.mixpanelEvent("PWYW - Shown 2")
        }
        // The send sits after the when and runs whatever the step is.
        event.send()
    }

    /**
     * saved is a Boolean property, so success and failure of saving share one event name.
     */
    fun logSmartlockCredentialsSaved(saved: Boolean) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Saved Smartlock Credentials")
                .withProperty("saved", saved)
                .send()
    }

    fun logSmartlockCredentialsRead() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Read Smartlock Credentials")
                .send()
    }

    fun logBannerVerifyEmailClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Banner - Verify Email Click")
                .send()
    }

    fun logBannerVerifyAccountClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Banner - Verify Account Click")
                .send()
    }

    /**
     * count is sent as an Int property. Presented, selected and dismissed banner events below use
     * "identifier" and "position" instead.
     */
    fun logBannerCarouselPresented(count: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Banner Carousel - Presented Carousel")
                .withProperty("count", count)
                .send()
    }

    /**
     * bannerName may be null and is stored under "identifier". position is the banner's index as
     * given by the caller.
     */
    fun logBannerPresented(bannerName: String?, position: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Banner Carousel - Presented Banner")
                .withProperty("identifier", bannerName)
                .withProperty("position", position)
                .send()
    }

    fun logBannerSelected(bannerName: String?, position: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Banner Carousel - Selected Banner")
                .withProperty("identifier", bannerName)
                .withProperty("position", position)
                .send()
    }

    fun logBannerDismissed(bannerName: String?, position: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Banner Carousel - Dismissed Banner")
                .withProperty("identifier", bannerName)
                .withProperty("position", position)
                .send()
    }

    /**
     * The mixpanelTimedEvent argument equals the event name sent by logWinTimeSpent.
     */
    fun logWinShown() {
        // The mixpanel event and the timed event are set on the same builder and dispatched by one
        // send.
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("WIN - Shown")
                .mixpanelTimedEvent("WIN - Time Spent")
                .send()
    }

    fun logWinFeedItemTapped() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("WIN - Tapped Feed Item")
                .send()
    }

    fun logWinTimeSpent() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("WIN - Time Spent")
                .send()
    }

    fun logWinGetCardClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("WIN - CTA - Get The Card")
                .send()
    }

    fun logMelvaTecUpsellViewed(step: Int) {
        // name stays null unless step is between 0 and 4.
        var name: String? = null
        // Steps 0 to 2 are numbered views, 3 is the instructions screen and 4 is success. For
        // example, step 3 gives "Savvy Shopping Upsell - Instructions - View".
        when (step) {
            0 -> name = "Savvy Shopping Upsell - View 0"
            1 -> name = "Savvy Shopping Upsell - View 1"
            2 -> name = "Savvy Shopping Upsell - View 2"
            3 -> name = "Savvy Shopping Upsell - Instructions - View"
            4 -> name = "Savvy Shopping Upsell - Success - View"
        }
        // Any step outside 0 to 4 leaves name null, so no builder is created and nothing is sent.
        if (name != null) {
            AnalyticsEvent.Builder(trackingServices)
                    .mixpanelEvent(name)
                    .send()
        }
    }

    /**
     * SuggestedGoal and SuggestedGoalV2 are separate parameter types. Both methods send the same
     * event name and the same "suggestionId" key, so reports do not tell the versions apart.
     */
    fun logGoalSuggestionSelected(suggestedGoal: SuggestedGoal) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Goal Suggestion - Selected")
                .withProperty("suggestionId", suggestedGoal.id)
                .send()
    }

    fun logGoalSuggestionV2Selected(suggestedGoal: SuggestedGoalV2) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Goal Suggestion - Selected")
                .withProperty("suggestionId", suggestedGoal.id)
                .send()
    }

    fun logGoalSuggestionViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Goal Suggestion View")
                .send()
    }

    /**
     * The Google Pay banner methods use the same identifier and position keys as the carousel
     * banner events, under their own event names.
     */
    fun logGooglePayBannerDismissed(bannerName: String?, position: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Google Pay - Dismissed Banner")
                .withProperty("identifier", bannerName)
                .withProperty("position", position)
                .send()
    }

    fun logGooglePayBannerSelected(bannerName: String?, position: Int) {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Google Pay - Selected Banner")
                .withProperty("identifier", bannerName)
                .withProperty("position", position)
                .send()
    }

    fun logSavingsGoalJalvotorClicked() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Savings Goal Details - Start Jalvotor Onboarding Click")
                .send()
    }

    fun logCancellationConfirmViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Membership - Confirm Cancellation - View")
                .send()
    }

    fun logCancellationIntroViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Membership - Cancellation Intro - View")
                .send()
    }

    fun logCancellationSurveyViewed() {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Membership - Cancellation Survey - View")
                .send()
    }

    /**
     * tier is a nullable string here, unlike logMembershipTierConfirmed, which reports the name of
     * a MembershipType.Value.
     */
    fun logMembershipTierSwitched(tier: String?) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Membership - Choose Your Plan View - Switch Tier")
                .withProperty("tier", tier)
                .send()
    }

    /**
     * subscriptionState is always the literal "isTier0". Only entryPoint varies, and it may be
     * null.
     */
    fun logTierZeroSelectionViewed(entryPoint: String?) {
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Tier Zero - Subscription Selection View")
                .withProperty("subscriptionState", "isTier0")
                .withProperty("entryPoint", entryPoint)
                .send()
    }

    /**
     * requireNotNull throws IllegalArgumentException when the rule has no staleZenleDorInfo, so
     * nothing is sent. Call this only for rules already known to be stale.
     */
    fun logStaleRulePresented(zenleDor: ZenleDor) {
        val reason = requireNotNull(zenleDor.staleZenleDorInfo).reason

        // reason.key and ruleType.key are reported, not enum names. logStaleRuleEditClicked and
        // logStaleRuleReactivated use the same keys, so the three stale-rule events can be joined
        // on them.
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Reactivate Stale Rule - Presented")
                .withProperty("reason", reason.key)
                .withProperty("ruleType", zenleDor.ruleType.key)
                .send()
    }

    /**
     * Same precondition as logStaleRulePresented: a rule without staleZenleDorInfo throws
     * before the event is built.
     */
    fun logStaleRuleEditClicked(zenleDor: ZenleDor) {
        val reason = requireNotNull(zenleDor.staleZenleDorInfo).reason

        // Uses the same reason and ruleType keys as the presented event, under the "Edit" name.
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Reactivate Stale Rule - Edit")
                .withProperty("reason", reason.key)
                .withProperty("ruleType", zenleDor.ruleType.key)
                .send()
    }

    /**
     * Both the rule's staleZenleDorInfo and info.action must be non-null. Either one missing
     * throws IllegalArgumentException and nothing is sent.
     */
    fun logStaleRuleReactivated(info: StaleZenleDorReactivationInfo, zenleDor: ZenleDor) {
        val reason = requireNotNull(zenleDor.staleZenleDorInfo).reason
        // The action is checked after the reason. A rule that lacks staleZenleDorInfo fails first,
        // before info.action is read.
        val reactivationAction = requireNotNull(info.action)

        // Adds the action's title under "title" alongside the shared reason and ruleType keys.
        AnalyticsEvent
                .Builder(trackingServices)
                .mixpanelEvent("Reactivate Stale Rule - Action")
                .withProperty("title", reactivationAction.title)
                .withProperty("reason", reason.key)
                .withProperty("ruleType", zenleDor.ruleType.key)
                .send()
    }

    fun logCardActivated() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Activate Card - Card Activated")
                .send()
    }

    /**
     * The track-prefixed methods build events the same way as the log-prefixed ones. The prefix
     * makes no difference to what is sent.
     */
    fun trackVerifyPennyDepositOpened() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Penny Deposit Opened")
                .send()
    }

    fun trackVerifyEmailDialogShown() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Verify Email Dialog View")
                .send()
    }

    fun trackMenuOpened() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Menu Opened")
                .send()
    }

    /**
     * Sent by the funding outro screen when it opens.
     */
    fun trackScreenViewed() {
        AnalyticsEvent.Builder(trackingServices)
                .mixpanelEvent("Funding Outro View")
                .send()
    }

    companion object
}
