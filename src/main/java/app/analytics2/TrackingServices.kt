/*
 * Holds the four tracking and reporting clients handed to AnalyticsEvent and gives the holder
 * value equality. mixpanel, adjust and iterable are public; crashlytics is private but still
 * counts in equals, hashCode and toString.
 */
package app.analytics2

import app.analytics.AnalyticsTracker
import analytics2.AnalyticsTracker as MixpanelTracker
import app.push.IterableService
import app.reporting.ErrorReporter

class TrackingServices constructor(
    qMixpanel: MixpanelTracker,
    qAdjust: AnalyticsTracker,
    qCrashlytics: ErrorReporter,
    qIterable: IterableService
) {

    val mixpanel: MixpanelTracker = qMixpanel

    val adjust: AnalyticsTracker = qAdjust
    private val crashlytics: ErrorReporter = qCrashlytics

    val iterable: IterableService = qIterable

    /**
     * Equality is pairwise by each service's own equals, checked in declaration order and stopping
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TrackingServices) {
            return false
        }
        if (mixpanel != other.mixpanel) {
            return false
        }
        if (adjust != other.adjust) {
            return false
        }
        if (crashlytics != other.crashlytics) {
            return false
        }
        if (iterable != other.iterable) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, combined with the usual multiplier 31, so equal
        // holders produce equal hashes.
        return ((mixpanel.hashCode() * 31 + adjust.hashCode()) * 31 + crashlytics.hashCode()) * 31 + iterable.hashCode()
    }

    override fun toString(): String {
        // The labels are the constructor parameter names, not the property names.
        return "QTrackingServices(qMixpanel=" + mixpanel + ", qAdjust=" + adjust + ", qCrashlytics=" + crashlytics + ", qIterable=" + iterable + ")"
    }
}
