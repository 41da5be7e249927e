/*
 * Sets a ConfirmationCodeActivity's analytics tracker and its UserUseCases from two providers.
 * injectMembers gets a value from each provider and passes it to a static setter. The tracker is
 * set first, then the user use cases.
 */
package app.injectors2;

import javax.inject.Provider;
import com.torrevik.signup.views.ConfirmationCodeActivity;

import dagger.MembersInjector;

import analytics2.AnalyticsTracker;
import app.user.UserUseCases;

public final class ConfirmationCodeActivityInjector implements MembersInjector<ConfirmationCodeActivity> {
    private final Provider<AnalyticsTracker> analyticsTrackerInstanceProvider;

    /**
     * Supplies UserUseCases. The field it fills is named userRepository.
     */
    private final Provider<UserUseCases> userRepositoryProvider;

    public ConfirmationCodeActivityInjector(Provider<AnalyticsTracker> analyticsTrackerInstanceProvider, Provider<UserUseCases> userRepositoryProvider) {
        this.analyticsTrackerInstanceProvider = analyticsTrackerInstanceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<ConfirmationCodeActivity> create(Provider<AnalyticsTracker> analyticsTrackerInstanceProvider, Provider<UserUseCases> userRepositoryProvider) {
        return new ConfirmationCodeActivityInjector(analyticsTrackerInstanceProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(ConfirmationCodeActivity instance) {
        // The tracker goes through injectUserRepositoryHolder and the use cases through
        // injectUserRepository. If the first provider throws, userRepository is left unset.
        injectUserRepositoryHolder(instance, analyticsTrackerInstanceProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Stores the AnalyticsTracker in the screen's analyticsTracker field.
     */
    public static void injectUserRepositoryHolder(ConfirmationCodeActivity instance, AnalyticsTracker analyticsTrackerInstance) {
        instance.analyticsTracker = analyticsTrackerInstance;
    }

    /**
     * Direct field write, and any value is accepted, null included.
     */
    public static void injectUserRepository(ConfirmationCodeActivity instance, UserUseCases userRepository) {
        instance.userRepository = userRepository;
    }
}
