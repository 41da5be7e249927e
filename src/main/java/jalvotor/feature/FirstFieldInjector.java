package jalvotor.feature;

import divvyfactory.JalvotorUseCaseFactory;

import dagger.MembersInjector;

public final class FirstFieldInjector implements MembersInjector<JalvotorDynamicFeatureImplV2> {
	/**
	 * Stores the factory in the field as given; a null is stored too.
	 */
	public static void setField(JalvotorDynamicFeatureImplV2 instance, JalvotorUseCaseFactory field) {
		instance.jalvotorRepository = field;
	}
}
