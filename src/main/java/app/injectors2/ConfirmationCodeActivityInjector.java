package app.injectors2;

import com.torrevik.signup.views.ConfirmationCodeActivity;

import dagger.MembersInjector;

import analytics2.AnalyticsTracker;
import app.user.UserUseCases;

public final class ConfirmationCodeActivityInjector implements MembersInjector<ConfirmationCodeActivity> {
    /**
     * Stores the AnalyticsTracker in the field userRepositoryHolder, so that field's type must
     * accept an AnalyticsTracker.
     */
    public static void injectUserRepositoryHolder(ConfirmationCodeActivity instance, AnalyticsTracker analyticsTrackerInstance) {
        instance.userRepositoryHolder = analyticsTrackerInstance;
    }

    public static void injectUserRepository(ConfirmationCodeActivity instance, UserUseCases userRepository) {
        instance.userRepository = userRepository;
    }
}
