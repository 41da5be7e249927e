package app.analytics2;

public final class HandleFactory implements f50.b_2<ServiceComponent> {
    private final o50.a_2<TrackingServices> sessionSupplier;

    public HandleFactory(o50.a_2<TrackingServices> sessionSupplier) {
        this.sessionSupplier = sessionSupplier;
    }

    public static HandleFactory create(o50.a_2<TrackingServices> sessionSupplier) {
        return new HandleFactory(sessionSupplier);
    }

    public static ServiceComponent newInstance(TrackingServices trackingServices) {
        return new ServiceComponent(trackingServices);
    }

    @Override
    public ServiceComponent get() {
        // Each call builds a new ServiceComponent around whatever the supplier returns at that
        // moment.
        return newInstance(sessionSupplier.get());
    }
}
