package jalvotor.feature;

import divvyfactory.JalvotorUseCaseFactory;

import e50.b_2;

public final class FirstFieldInjector implements b_2<JalvotorDynamicFeatureImplV2> {
	/**
	 * Stores the factory in the field as given; a null is stored too.
	 */
	public static void setField(JalvotorDynamicFeatureImplV2 instance, JalvotorUseCaseFactory field) {
		instance.jalvotorRepository = field;
	}
}
