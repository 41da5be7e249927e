/*
 * Sets the features flags and user use cases on a PhoneNumberActivity. injectMembers gets a fresh
 * value from each provider per call, features first, and passes it to a static one-field setter.
 */
package app.injectors2;

import javax.inject.Provider;
import com.torrevik.signup.views.PhoneNumberActivity;

import dagger.MembersInjector;

import app.common.QFeatures;
import app.user.UserUseCases;

public final class PhoneNumberActivityInjector implements MembersInjector<PhoneNumberActivity> {
    private final Provider<QFeatures> qFeaturesProvider;

    private final Provider<UserUseCases> userUseCasesProvider;

    public PhoneNumberActivityInjector(Provider<QFeatures> qFeaturesProvider, Provider<UserUseCases> userUseCasesProvider) {
        this.qFeaturesProvider = qFeaturesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
    }

    public static MembersInjector<PhoneNumberActivity> create(Provider<QFeatures> qFeaturesProvider, Provider<UserUseCases> userUseCasesProvider) {
        return new PhoneNumberActivityInjector(qFeaturesProvider, userUseCasesProvider);
    }

    @Override
    public void injectMembers(PhoneNumberActivity instance) {
        // Features are assigned before the user use cases, so a failure in the first provider
        // leaves both fields unset.
        injectFeatures(instance, qFeaturesProvider.get());
        injectUserRepository(instance, userUseCasesProvider.get());
    }


    public static void injectFeatures(PhoneNumberActivity instance, QFeatures qFeatures) {
        instance.features = qFeatures;
    }

    /**
     * Writes UserUseCases into the field named userRepository.
     */
    public static void injectUserRepository(PhoneNumberActivity instance, UserUseCases userUseCases) {
        instance.userRepository = userUseCases;
    }
}
