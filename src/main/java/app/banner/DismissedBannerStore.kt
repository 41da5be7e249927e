/*
 * Keeps the identifiers of dismissed banners as one string set under a single preference key. Each
 * dismissal reads the current set, adds the identifier and writes the set back, so dismissing a
 * banner twice leaves the set unchanged.
 */
package app.banner

import app.banner.card.BannerType
import app.prefs.QPrefs

class DismissedBannerStore(
    private val prefs: QPrefs
) {
    fun dismissBanner(bannerType: BannerType) {
        val dismissed = getDismissedBanners().plus(bannerType.identifier)
        prefs.putStringSet2(DISMISSED_BANNERS, dismissed)
    }

    fun dismissBannerById(identifier: String) {
        val dismissed = getDismissedBanners().plus(identifier)
        prefs.putStringSet2(DISMISSED_BANNERS, dismissed)
    }

    /**
     * requireNotNull throws IllegalArgumentException if the preferences return null despite the
     * empty default.
     */
    fun getDismissedBanners(): Set<String> =
            requireNotNull(prefs.getStringSet2(DISMISSED_BANNERS, emptySet()))

    private companion object {
        const val DISMISSED_BANNERS = "dismissedBanners"
    }
}
