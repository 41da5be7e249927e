/*
 * Fills six fields of a PasscodeActivity. The constructor stores one provider per field, and
 * injectMembers asks each provider for a value once per call. Each value is handed to a static
 * setter that does one field assignment. Several field names differ from their types:
 * appSessionState holds a ToggleState, membershipRepository holds a MembershipUseCaseFactory, and
 * qData holds a DataClearer. Check these pairings before renaming either side.
 */
package app.injectors2;

import javax.inject.Provider;
import com.torrevik.signup.views.PasscodeActivity;

import dagger.MembersInjector;

import app.common.QFeatures;
import app.data.DataClearer;
import app.data.ToggleState;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;
import app.user.UserUseCases;

public final class PasscodeActivityInjector implements MembersInjector<PasscodeActivity> {
    /**
     * Supplies the ToggleState that ends up in the activity's appSessionState field.
     */
    private final Provider<ToggleState> appSessionStateProvider;
    private final Provider<QFeatures> featuresProvider;
    private final Provider<MembershipUseCaseFactory> membershipRepositoryProvider;
    private final Provider<QPrefs> prefsProvider;
    /**
     * Supplies a DataClearer. The field it fills is named qData.
     */
    private final Provider<DataClearer> qDataProvider;
    private final Provider<UserUseCases> userRepositoryProvider;

    /**
     * Parameter order must match create and the field order used in injectMembers. Two providers
     * of the same type would be swapped silently if the order changed.
     */
    public PasscodeActivityInjector(Provider<ToggleState> appSessionStateProvider, Provider<QFeatures> featuresProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<QPrefs> prefsProvider, Provider<DataClearer> qDataProvider, Provider<UserUseCases> userRepositoryProvider) {
        this.appSessionStateProvider = appSessionStateProvider;
        this.featuresProvider = featuresProvider;
        this.membershipRepositoryProvider = membershipRepositoryProvider;
        this.prefsProvider = prefsProvider;
        this.qDataProvider = qDataProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<PasscodeActivity> create(Provider<ToggleState> appSessionStateProvider, Provider<QFeatures> featuresProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<QPrefs> prefsProvider, Provider<DataClearer> qDataProvider, Provider<UserUseCases> userRepositoryProvider) {
        return new PasscodeActivityInjector(appSessionStateProvider, featuresProvider, membershipRepositoryProvider, prefsProvider, qDataProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(PasscodeActivity instance) {
        // Order of assignment is session state, features, membership, prefs, data clearer, then
        // user use cases. A throwing provider leaves every later field unset.
        injectAppSessionState(instance, appSessionStateProvider.get());
        injectFeatures(instance, featuresProvider.get());
        injectMembershipRepository(instance, membershipRepositoryProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectQData(instance, qDataProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectAppSessionState(PasscodeActivity instance, ToggleState appSessionState) {
        instance.appSessionState = appSessionState;
    }

    public static void injectFeatures(PasscodeActivity instance, QFeatures features) {
        instance.features = features;
    }

    /**
     * Stores a MembershipUseCaseFactory in the field named membershipRepository.
     */
    public static void injectMembershipRepository(PasscodeActivity instance, MembershipUseCaseFactory membershipRepository) {
        instance.membershipRepository = membershipRepository;
    }

    public static void injectPrefs(PasscodeActivity instance, QPrefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Assigns the DataClearer to qData. No checks are made on the value.
     */
    public static void injectQData(PasscodeActivity instance, DataClearer qData) {
        instance.qData = qData;
    }

    public static void injectUserRepository(PasscodeActivity instance, UserUseCases userRepository) {
        instance.userRepository = userRepository;
    }
}
