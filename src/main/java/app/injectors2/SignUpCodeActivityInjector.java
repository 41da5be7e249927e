/*
 * Gives a SignUpCodeActivity its ReferralFactory. injectMembers asks the single provider once per
 * call and stores the result through the static setter.
 */
package app.injectors2;

import javax.inject.Provider;
import com.torrevik.signup.views.SignUpCodeActivity;

import dagger.MembersInjector;

import app.referral3.ReferralFactory;

public final class SignUpCodeActivityInjector implements MembersInjector<SignUpCodeActivity> {
    private final Provider<ReferralFactory> referralFactoryProvider;

    public SignUpCodeActivityInjector(Provider<ReferralFactory> referralFactoryProvider) {
        this.referralFactoryProvider = referralFactoryProvider;
    }

    public static MembersInjector<SignUpCodeActivity> create(Provider<ReferralFactory> referralFactoryProvider) {
        return new SignUpCodeActivityInjector(referralFactoryProvider);
    }

    @Override
    public void injectMembers(SignUpCodeActivity instance) {
        // A new get() happens on every call, so injecting twice may give two different factories,
        // depending on the provider.
        injectReferralRepository(instance, referralFactoryProvider.get());
    }


    /**
     * The ReferralFactory is stored in the field named referralRepository.
     */
    public static void injectReferralRepository(SignUpCodeActivity instance, ReferralFactory referralFactory) {
        instance.referralRepository = referralFactory;
    }
}
