/*
 * Dagger members injector for JalvotorFeatureImpl: injectMembers takes a jalvotor.usecases
 * JalvotorUseCaseFactory from the stored provider and assigns it through setField to the
 * jalvotorRepository field. Static create and setField let callers build the injector or assign a
 * value directly.
 */
package jalvotor.feature;

import javax.inject.Provider;
import jalvotor.usecases.JalvotorUseCaseFactory;

import dagger.MembersInjector;

public final class SecondFieldInjector implements MembersInjector<JalvotorFeatureImpl> {
    private final Provider<JalvotorUseCaseFactory> fieldProvider;

    public SecondFieldInjector(Provider<JalvotorUseCaseFactory> fieldProvider) {
        this.fieldProvider = fieldProvider;
    }

    public static MembersInjector<JalvotorFeatureImpl> create(Provider<JalvotorUseCaseFactory> fieldProvider) {
        return new SecondFieldInjector(fieldProvider);
    }

    @Override
    public void injectMembers(JalvotorFeatureImpl instance) {
        setField(instance, fieldProvider.get());
    }

	public static void setField(JalvotorFeatureImpl instance, JalvotorUseCaseFactory field) {
		instance.jalvotorRepository = field;
	}
}
