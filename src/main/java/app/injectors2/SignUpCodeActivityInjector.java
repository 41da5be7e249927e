package app.injectors2;

import com.torrevik.signup.views.SignUpCodeActivity;

import dagger.MembersInjector;

import app.referral3.ReferralFactory;

public final class SignUpCodeActivityInjector implements MembersInjector<SignUpCodeActivity> {

    /**
     * Stores the ReferralFactory in the public field referralRepository of SignUpCodeActivity.
     */
    public static void injectReferralRepository(SignUpCodeActivity instance, ReferralFactory referralFactory) {
        instance.referralRepository = referralFactory;
    }
}
