package app.injectors2;

import com.torrevik.signup.views.BiometricActivity;

import dagger.MembersInjector;

import app.abtest2.AbTestViewModel;
import app.common.QFeatures;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;

/**
 * Each method assigns one BiometricActivity field directly from another package, so those fields
 * must stay public and keep these declared types to compile.
 */
public final class BiometricActivityInjector implements MembersInjector<BiometricActivity> {

    public static void injectAbTestViewModel(BiometricActivity instance, AbTestViewModel abTestViewModel) {
        instance.abTestViewModel = abTestViewModel;
    }

    public static void injectFeatures(BiometricActivity instance, QFeatures features) {
        instance.features = features;
    }

    public static void injectMembershipUseCaseFactory(BiometricActivity instance, app.membership.provider.MembershipUseCaseFactory membershipRepository) {
        instance.membershipUseCaseFactory = membershipRepository;
    }

    public static void injectPrefs(BiometricActivity instance, QPrefs prefs) {
        instance.prefs = prefs;
    }
}
