/*
 * Fills four fields of a BiometricActivity from the providers given to the constructor. Each
 * injectMembers call asks every provider for a value once and passes it to a static setter that
 * assigns one field. The static setters can also be called on their own to set a single field.
 * Nothing is cached here, so whether two activities share an instance is up to the providers.
 */
package app.injectors2;

import javax.inject.Provider;
import com.torrevik.signup.views.BiometricActivity;

import dagger.MembersInjector;

import app.abtest2.AbTestViewModel;
import app.common.QFeatures;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;

public final class BiometricActivityInjector implements MembersInjector<BiometricActivity> {
    private final Provider<AbTestViewModel> abTestViewModelProvider;
    private final Provider<QFeatures> featuresProvider;
    private final Provider<app.membership.provider.MembershipUseCaseFactory> membershipUseCaseFactoryProvider;
    private final Provider<QPrefs> prefsProvider;

    /**
     * The providers are only stored here and are not called until injectMembers runs.
     */
    public BiometricActivityInjector(Provider<AbTestViewModel> abTestViewModelProvider, Provider<QFeatures> featuresProvider, Provider<app.membership.provider.MembershipUseCaseFactory> membershipUseCaseFactoryProvider, Provider<QPrefs> prefsProvider) {
        this.abTestViewModelProvider = abTestViewModelProvider;
        this.featuresProvider = featuresProvider;
        this.membershipUseCaseFactoryProvider = membershipUseCaseFactoryProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Same as calling the constructor, but the result is typed as the MembersInjector interface.
     */
    public static MembersInjector<BiometricActivity> create(Provider<AbTestViewModel> abTestViewModelProvider, Provider<QFeatures> featuresProvider, Provider<app.membership.provider.MembershipUseCaseFactory> membershipUseCaseFactoryProvider, Provider<QPrefs> prefsProvider) {
        return new BiometricActivityInjector(abTestViewModelProvider, featuresProvider, membershipUseCaseFactoryProvider, prefsProvider);
    }

    @Override
    public void injectMembers(BiometricActivity instance) {
        // Fields are set in a fixed order: A/B test view model, features, membership factory,
        // prefs. If a provider's get() throws, the fields before it stay assigned and the ones
        // after it are never set.
        injectAbTestViewModel(instance, abTestViewModelProvider.get());
        injectFeatures(instance, featuresProvider.get());
        injectMembershipUseCaseFactory(instance, membershipUseCaseFactoryProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }


    public static void injectAbTestViewModel(BiometricActivity instance, AbTestViewModel abTestViewModel) {
        instance.abTestViewModel = abTestViewModel;
    }

    public static void injectFeatures(BiometricActivity instance, QFeatures features) {
        instance.features = features;
    }

    /**
     * The parameter is named membershipRepository, but its value goes into the activity's
     * membershipUseCaseFactory field.
     */
    public static void injectMembershipUseCaseFactory(BiometricActivity instance, app.membership.provider.MembershipUseCaseFactory membershipRepository) {
        instance.membershipUseCaseFactory = membershipRepository;
    }

    public static void injectPrefs(BiometricActivity instance, QPrefs prefs) {
        instance.prefs = prefs;
    }
}
