/*
 * Answers BackendConfig from the app's resources through the given Context: each value is looked
 * up when asked, never stored at construction. Only the base address consults preferences first,
 * under BASE_URL_KEY. The outside services' identifiers are plain string lookups, and the
 * help-centre ids are integer resources widened to Long.
 */
package androidmodules

import android.content.Context
import app.prefs.QPrefs
import com.torrevik.R
import okhttp3.CertificatePinner

/**
 * The backend of this build. Its address is a setting: the base_url preference when one is
 * stored, else the api_base_url string resource. The client and the outside services' keys are
 * string resources too (strings_01_data.xml); the support article ids are integer resources.
 */
class ApiConfig(private val context: Context, buildTypeConfig: AppConfiguration) : BackendConfig {

    /**
     * Read on every call, so a base_url value stored later is used the next time a caller asks;
     * prefs returning null is what selects the resource.
     */
    override fun baseUrl(prefs: QPrefs): String =
        prefs.getString2(BASE_URL_KEY) ?: context.getString(R.string.api_base_url)

    /**
     * No host is pinned, so the platform's trusted certificates decide.
     */
    override fun certificatePinner(): CertificatePinner = CertificatePinner.DEFAULT

    /**
     * A getter rather than a stored value: the resource is looked up on each access, as for
     * googleClientId.
     */
    override val writeKey: String
        get() = context.getString(R.string.remote_logging_client_token)

    override fun clientId() = context.getString(R.string.api_client_id)

    override fun clientSecret() = context.getString(R.string.api_client_secret)

    override val googleClientId: String get() = context.getString(R.string.google_client_id)

    override fun backendKey() = context.getString(R.string.safetynet_backend_key)

    override fun deepLinkScheme() = context.getString(R.string.deep_link_scheme)

    override fun adjustAppToken() = context.getString(R.string.adjust_app_token)

    override fun adjustEnvironment() = context.getString(R.string.adjust_environment)

    override fun iterableApiKey() = context.getString(R.string.iterable_api_key)

    override fun mixpanelToken() = context.getString(R.string.mixpanel_token)

    override fun siftAccountId() = context.getString(R.string.sift_account_id)

    override fun siftBeaconKey() = context.getString(R.string.sift_beacon_key)

    override fun zendeskUrl() = context.getString(R.string.zendesk_url)

    override fun zendeskAppId() = context.getString(R.string.zendesk_app_id)

    override fun zendeskClientId() = context.getString(R.string.zendesk_client_id)

    override fun chatAccountKey() = context.getString(R.string.zendesk_chat_account_key)

    /**
     * Each call builds a new object, and its methods read their resource when called, not when the
     * object is made.
     */
    override fun supportArticles() = object : BackendConfig.SupportArticles {
        // Integer resources come back as Int while the interface speaks in Long, so each id is
        // widened here.
        private fun id(res: Int) = context.resources.getInteger(res).toLong()
        override fun homeArticleId() = id(R.integer.support_article_home)
        override fun profileArticleId() = id(R.integer.support_article_profile)
        override fun supportCategoryId() = id(R.integer.support_category)
        override fun loginArticleId() = id(R.integer.support_article_login)
        override fun onboardingArticleId() = id(R.integer.support_article_onboarding)
        override fun helpArticleId() = id(R.integer.support_article_help)
        override fun paymentsArticleId() = id(R.integer.support_article_payments)
        override fun notificationsArticleId() = id(R.integer.support_article_notifications)
        override fun overdraftFailSafeArticleId() = id(R.integer.support_article_overdraft_failsafe)
    }

    companion object {
        /**
         * Public constant so code that stores the override can use the same key baseUrl reads.
         */
        const val BASE_URL_KEY = "base_url"
    }
}
