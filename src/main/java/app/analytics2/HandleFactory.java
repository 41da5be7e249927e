/*
 * Dagger factory that yields AnalyticsTracker instances, each built around one TrackingServices
 * taken from the injected provider; get() routes through the static newInstance, so both paths
 * construct the tracker the same way.
 */
package app.analytics2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandleFactory implements Factory<AnalyticsTracker> {
    private final Provider<TrackingServices> sessionSupplier;

    public HandleFactory(Provider<TrackingServices> sessionSupplier) {
        this.sessionSupplier = sessionSupplier;
    }

    public static HandleFactory create(Provider<TrackingServices> sessionSupplier) {
        return new HandleFactory(sessionSupplier);
    }

    /**
     * Static so code already holding a TrackingServices can build a tracker without a factory
     * instance or provider.
     */
    public static AnalyticsTracker newInstance(TrackingServices trackingServices) {
        return new AnalyticsTracker(trackingServices);
    }

    @Override
    public AnalyticsTracker get() {
        // Each call builds a new AnalyticsTracker around whatever the supplier returns at that
        // moment.
        return newInstance(sessionSupplier.get());
    }
}
