package app.injectors2;

import com.torrevik.signup.views.PasscodeActivity;

import dagger.MembersInjector;

import app.common.QFeatures;
import app.data.DataClearer;
import app.data.ToggleState;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;
import app.user.UserUseCases;

/**
 * Assigns PasscodeActivity fields directly from another package; those fields must stay public
 * with matching types.
 */
public final class PasscodeActivityInjector implements MembersInjector<PasscodeActivity> {
    /**
     * The ToggleState is stored in the field appSessionState.
     */
    public static void injectAppSessionState(PasscodeActivity instance, ToggleState appSessionState) {
        instance.appSessionState = appSessionState;
    }

    public static void injectFeatures(PasscodeActivity instance, QFeatures features) {
        instance.features = features;
    }

    public static void injectMembershipRepository(PasscodeActivity instance, MembershipUseCaseFactory membershipRepository) {
        instance.membershipRepository = membershipRepository;
    }

    public static void injectPrefs(PasscodeActivity instance, QPrefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * The DataClearer is stored in the field qData.
     */
    public static void injectQData(PasscodeActivity instance, DataClearer qData) {
        instance.qData = qData;
    }

    public static void injectUserRepository(PasscodeActivity instance, UserUseCases userRepository) {
        instance.userRepository = userRepository;
    }
}
