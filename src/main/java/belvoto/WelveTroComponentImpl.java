/*
 * Holds the ActivityComponent given to its builder. On each inject call it writes three things
 * into a WelveTroActivity: the tracking object, an AtmSearchFactory built around a new
 * WelveTroRepository, and the preferences object as config. Builder.applicationComponent must be
 * called before build(). The repository and search factory are created anew for every injection
 * and are not shared.
 */
package belvoto;

import com.torrevik.welvetro.views.WelveTroActivity;

import activitybase.BaseActivityInjector;
import app.atm.AtmSearchFactory;
import welvetro.WelveTroActivityInjector;
import app.di.ActivityComponent;
import app.welvetro.di.WelveTroComponent;
import app.repository.WelveTroRepository;

import dagger.internal.Preconditions;

/**
 * Supplies the dependencies of WelveTroActivity from the activity component.
 */
public final class WelveTroComponentImpl implements WelveTroComponent {
    private final WelveTroComponentImpl self = this;

    private final ActivityComponent appComponent;

    private WelveTroRepository newWelveTroRepository() {
        // All four arguments come from the ActivityComponent; checkNotNullFromComponent throws if
        // any is null, so injection fails instead of passing null into the repository.
        return new WelveTroRepository(
            Preconditions.checkNotNullFromComponent(appComponent.getGson()),
            Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()),
            Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
            Preconditions.checkNotNullFromComponent(appComponent.getWelveTroService()));
    }

    private AtmSearchFactory newAtmSearchFactory() {
        return new AtmSearchFactory(newWelveTroRepository());
    }

    public static WelveTroComponent.Builder builder() {
        return new WelveTroComponentBuilder();
    }

    private WelveTroActivity injectWelveTro(WelveTroActivity activity) {
        // Tracking and preferences are taken straight from the ActivityComponent; only the search
        // factory and its repository are built in this class.
        BaseActivityInjector.injectTracking(activity, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
        WelveTroActivityInjector.injectAtmSearchFactory(activity, newAtmSearchFactory());
        WelveTroActivityInjector.injectWelveTroConfig(activity, Preconditions.checkNotNullFromComponent(appComponent.getPreferences()));
        return activity;
    }

    @Override
    public void inject(WelveTroActivity welveTroActivity) {
        injectWelveTro(welveTroActivity);
    }

    private WelveTroComponentImpl(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    private static final class WelveTroComponentBuilder implements WelveTroComponent.Builder {
        private ActivityComponent appComponent;

        @Override
        public WelveTroComponentBuilder applicationComponent(ActivityComponent activityComponent) {
            this.appComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        @Override
        public WelveTroComponent build() {
            // Throws IllegalStateException if applicationComponent was never called; that setter
            // already rejects null.
            Preconditions.checkBuilderRequirement(appComponent, ActivityComponent.class);
            return new WelveTroComponentImpl(appComponent);
        }
    }
}
