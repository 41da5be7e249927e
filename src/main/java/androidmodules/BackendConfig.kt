package androidmodules

import app.prefs.QPrefs
import okhttp3.CertificatePinner

/**
 * Where the app's backend is and how its connections are trusted, with the keys of the outside
 * services the app talks to.
 */
interface BackendConfig {
    /**
     * The address every API service is built on, with a trailing slash.
     */
    fun baseUrl(prefs: QPrefs): String

    fun certificatePinner(): CertificatePinner

    /**
     * The client token of the remote logging service.
     */
    val writeKey: String

    /** The OAuth client the log-in calls identify the app as. */
    fun clientId(): String

    fun clientSecret(): String

    val googleClientId: String

    /** The key SafetyNet attestations are made for. */
    fun backendKey(): String

    /** The scheme of the app's own deep links, e.g. scheme://open/wallet. */
    fun deepLinkScheme(): String

    fun adjustAppToken(): String

    fun adjustEnvironment(): String

    fun iterableApiKey(): String

    fun mixpanelToken(): String

    fun siftAccountId(): String

    fun siftBeaconKey(): String

    fun zendeskUrl(): String

    fun zendeskAppId(): String

    fun zendeskClientId(): String

    fun chatAccountKey(): String

    /** The help-centre articles the support screens open. */
    fun supportArticles(): SupportArticles

    interface SupportArticles {
        fun homeArticleId(): Long
        fun profileArticleId(): Long
        fun supportCategoryId(): Long
        fun loginArticleId(): Long
        fun onboardingArticleId(): Long
        fun helpArticleId(): Long
        fun paymentsArticleId(): Long
        fun notificationsArticleId(): Long
        fun overdraftFailSafeArticleId(): Long
    }
}
