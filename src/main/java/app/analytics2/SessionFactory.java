/*
 * Dagger factory for TrackingServices, which bundles two AnalyticsTracker types from different
 * packages, an ErrorReporter and an IterableService. Four providers are stored at construction,
 * and get() pulls one value from each and hands them to newInstance, whose parameter order matches
 * the TrackingServices constructor.
 */
package app.analytics2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.push.IterableService;
import app.reporting.ErrorReporter;

public final class SessionFactory implements Factory<TrackingServices> {
    /**
     * Fields are named by position only; first to fourth follow the argument order of newInstance
     * and the constructor.
     */
    private final Provider<analytics2.AnalyticsTracker> firstSupplier;
    private final Provider<app.analytics.AnalyticsTracker> secondSupplier;
    private final Provider<ErrorReporter> thirdSupplier;
    private final Provider<IterableService> fourthSupplier;

    public SessionFactory(Provider<analytics2.AnalyticsTracker> firstSupplier,
                          Provider<app.analytics.AnalyticsTracker> secondSupplier,
                          Provider<ErrorReporter> thirdSupplier,
                          Provider<IterableService> fourthSupplier) {
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
        this.thirdSupplier = thirdSupplier;
        this.fourthSupplier = fourthSupplier;
    }

    public static SessionFactory create(Provider<analytics2.AnalyticsTracker> firstSupplier,
                                        Provider<app.analytics.AnalyticsTracker> secondSupplier,
                                        Provider<ErrorReporter> thirdSupplier,
                                        Provider<IterableService> fourthSupplier) {
        return new SessionFactory(firstSupplier, secondSupplier, thirdSupplier, fourthSupplier);
    }

    /**
     * The first two parameters share a simple name but are distinct types, so passing them in
     * swapped order fails to compile instead of mixing them up.
     */
    public static TrackingServices newInstance(analytics2.AnalyticsTracker analytics2Tracker,
                                               app.analytics.AnalyticsTracker analyticsTracker,
                                               ErrorReporter errorReporter,
                                               IterableService iterableService) {
        return new TrackingServices(analytics2Tracker,
                analyticsTracker,
                errorReporter,
                iterableService);
    }

    @Override
    public TrackingServices get() {
        // Providers are asked in field order and nothing is cached here, so each call builds a new
        // TrackingServices from whatever the four providers return at that moment.
        return newInstance(firstSupplier.get(), secondSupplier.get(), thirdSupplier.get(), fourthSupplier.get());
    }
}
