package jalvotor.feature;

import divvyusecases.JalvotorUseCaseFactory;

import dagger.MembersInjector;

public final class SecondFieldInjector implements MembersInjector<JalvotorFeatureImpl> {
	/**
	 * Stores the factory in the field as given; a null is stored too.
	 */
	public static void setField(JalvotorFeatureImpl instance, JalvotorUseCaseFactory field) {
		instance.jalvotorRepository = field;
	}
}
