/*
 * Implements AppNavigator on top of the Zendesk SDKs. Construction sets up the Zendesk core, the
 * Support help-center module and Chat. Each navigation call then opens a Zendesk screen, and most
 * of them log an analytics event first. The fixed-topic openers look up an article id in
 * backendConfig.supportArticles() and route it through showArticle. The chat methods work through
 * Chat.INSTANCE.providers() and so depend on that setup having run.
 */
package app.navigation

import android.content.Context
import androidmodules.BackendConfig
import app.analytics2.AnalyticsTracker
import com.torrevik.data.models.User
import com.zendesk.logger.Logger
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.chat.VisitorInfo
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.messaging.MessagingActivity
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Powered by the Zendesk Support Kit
 */
class ZendeskSupport(
    context: Context,
    private val tracking: AnalyticsTracker,
    private val backendConfig: BackendConfig
) : AppNavigator {

    /**
     * Zendesk.INSTANCE must be initialized with the URL, app id and client id before
     * Support.INSTANCE.init, which receives that same instance. Chat is set up separately with its
     * own account key.
     */
    init {

        val zendesk = Zendesk.INSTANCE
        zendesk.init(
            context,
            backendConfig.zendeskUrl(),
            backendConfig.zendeskAppId(),
            backendConfig.zendeskClientId()
        )
        Support.INSTANCE.init(zendesk)
        Chat.INSTANCE.init(context, backendConfig.chatAccountKey())

        // Disable logging
        Logger.setLoggable(false)

    }

    /**
     * The !! throws NullPointerException if Chat has no providers yet. The token string is handed
     * unchanged to the chat push provider.
     */
    override fun registerChatPushToken(jwtToken: String) {
        val providers = Chat.INSTANCE.providers()!!
        providers.pushNotificationsProvider().registerPushToken(jwtToken)
    }

    /**
     * Common path for openArticle and every fixed-topic opener. It logs the article id, then opens
     * the article screen with a contact-us button.
     */
    fun showArticle(
        context: Context,
        id: Long
    ) {
        tracking.logSupportArticleOpened(id)
        ViewArticleActivity.builder(id)
            .withContactUsButtonVisible(true)
            .show(context)
    }

    /**
     * The vararg ids become a list that is used as the help-center category filter. openSupport
     * passes exactly one category id.
     */
    fun showCategories(
        context: Context,
        vararg groupIds: Long
    ) {
        tracking.logSupportOpened()
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(true)
            .withArticlesForCategoryIds(groupIds.asList())
            .show(context)
    }

    /**
     * Replaces the Zendesk core identity with a JWT identity built from the token.
     */
    override fun setJwtIdentity(jwtToken: String) {
        Zendesk.INSTANCE.setIdentity(JwtIdentity(jwtToken))
    }

    /**
     * Opens the existing ticket with the given id under the fixed subject "Open ticket".
     */
    override fun openRequest(context: Context,ticketId: String) {
        tracking.logSupportOpened()
        RequestActivity.builder()
            .withRequestSubject("Open ticket")
            .withRequestId(ticketId)
            .show(context)
    }

    override fun openArticle(context: Context,id: Long) =
        showArticle(context,id)

    override fun openHome(context: Context) {
        showArticle(context,backendConfig.supportArticles().homeArticleId())
    }

    /**
     * Uses the same builder as openRequest but sets no request id, so a new request is started.
     */
    override fun openNewRequest(context: Context) {
        tracking.logSupportOpened()
        RequestActivity.builder()
            .withRequestSubject("Open ticket")
            .show(context)
    }

    override fun openProfile(context: Context) {
        showArticle(context,backendConfig.supportArticles().profileArticleId())
    }

    override fun openSupport(context: Context) {
        showCategories(context,backendConfig.supportArticles().supportCategoryId())
    }

    /**
     * Copies user fields into the chat visitor profile, with username used as the email. The null
     * argument passes no completion callback.
     */
    override fun saveUser(user: User) {
        val providers = Chat.INSTANCE.providers()!!
        providers.profileProvider().setVisitorInfo(
            VisitorInfo.builder()
                .withPhoneNumber(user.phoneNumber)
                .withEmail(user.username)
                .withName(user.displayName)
                .build(), null
        )
    }

    override fun openLogin(context: Context) {
        showArticle(context,backendConfig.supportArticles().loginArticleId())
    }

    override fun openOnboarding(context: Context) {
        showArticle(context,backendConfig.supportArticles().onboardingArticleId())
    }

    /**
     * Clears the chat visitor notes with no completion callback. This has the same providers
     * requirement as registerChatPushToken.
     */
    override fun clearChatVisitorNotes() {
        val providers = Chat.INSTANCE.providers()!!
        providers.profileProvider().clearVisitorNotes(null)
    }

    override fun openHelp(context: Context) {
        showArticle(context,backendConfig.supportArticles().helpArticleId())
    }

    override fun openHelpCenter(context: Context) {
        tracking.logSupportOpened()
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(true)
            .show(context)
    }

    /**
     * Unregisters push notifications through the chat providers. The !! throws if Chat has no
     * providers.
     */
    override fun unregisterChatPushToken(jwtToken: String) {
        val providers = Chat.INSTANCE.providers()!!
        providers.pushNotificationsProvider().unregisterPushToken()
    }

    /**
     * The given label names filter the help-center articles, and the contact-us button stays
     * visible.
     */
    override fun openHelpCenterWithLabels(
        context: Context,
        vararg labels: String
    ) {
        tracking.logSupportOpened()
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(true)
            .withLabelNames(labels.asList())
            .show(context)
    }

    override fun openChat(context: Context) {
        // Chat conversation; unlike most entry points, no analytics event is logged here, nor in
        // openRequestList.
        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .show(context)
    }

    override fun openPayments(context: Context) {
        showArticle(context,backendConfig.supportArticles().paymentsArticleId())
    }

    override fun openRequestList(context: Context) {
        RequestListActivity.builder()
            .withContactUsButtonVisible(true)
            .show(context)
    }

    override fun openNotifications(context: Context) {
        showArticle(context,backendConfig.supportArticles().notificationsArticleId())
    }
}
