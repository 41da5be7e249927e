package jalvotor.feature;

import divvyusecases.JalvotorUseCaseFactory;

import e50.b_2;

public final class SecondFieldInjector implements b_2<JalvotorFeatureImpl> {
	/**
	 * Stores the factory in the field as given; a null is stored too.
	 */
	public static void setField(JalvotorFeatureImpl instance, JalvotorUseCaseFactory field) {
		instance.jalvotorRepository = field;
	}
}
