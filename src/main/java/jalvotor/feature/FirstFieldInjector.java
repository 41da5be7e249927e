/*
 * Dagger members injector: each injectMembers call asks its provider for a JalvotorUseCaseFactory
 * and stores it through setField into the instance's jalvotorRepository field. create is the
 * static factory, and the public static setField can be called directly with a ready value.
 */
package jalvotor.feature;

import javax.inject.Provider;
import app.jalvotor.factory.JalvotorUseCaseFactory;

import dagger.MembersInjector;

public final class FirstFieldInjector implements MembersInjector<JalvotorDynamicFeatureImplV2> {
    private final Provider<JalvotorUseCaseFactory> fieldProvider;

    public FirstFieldInjector(Provider<JalvotorUseCaseFactory> fieldProvider) {
        this.fieldProvider = fieldProvider;
    }

    public static MembersInjector<JalvotorDynamicFeatureImplV2> create(Provider<JalvotorUseCaseFactory> fieldProvider) {
        return new FirstFieldInjector(fieldProvider);
    }

    @Override
    public void injectMembers(JalvotorDynamicFeatureImplV2 instance) {
        setField(instance, fieldProvider.get());
    }

	public static void setField(JalvotorDynamicFeatureImplV2 instance, JalvotorUseCaseFactory field) {
		instance.jalvotorRepository = field;
	}
}
