package app.injectors2;

import com.torrevik.signup.views.PhoneNumberActivity;

import dagger.MembersInjector;

import app.common.QFeatures;
import app.user.UserUseCases;

/**
 * Sets PhoneNumberActivity fields from another package, so features and userRepository must stay
 * public.
 */
public final class PhoneNumberActivityInjector implements MembersInjector<PhoneNumberActivity> {

    public static void injectFeatures(PhoneNumberActivity instance, QFeatures qFeatures) {
        instance.features = qFeatures;
    }

    public static void injectUserRepository(PhoneNumberActivity instance, UserUseCases userUseCases) {
        instance.userRepository = userUseCases;
    }
}
