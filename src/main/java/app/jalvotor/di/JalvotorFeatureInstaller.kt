/*
 * Injects the two Jalvotor feature implementations, each through a new JalvotorComponent built the
 * same way as for screens. The component is dropped once injection finishes.
 */
package app.jalvotor.di

import app.di.ActivityComponent
import jalvotor.feature.JalvotorDynamicFeatureImplV2
import jalvotor.feature.JalvotorFeatureImpl

object JalvotorFeatureInstaller {

    fun installFeature(jalvotorFeatureImpl: JalvotorFeatureImpl, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .inject(jalvotorFeatureImpl)
    }

    /**
     * This differs from installFeature only in which inject overload the argument type selects.
     */
    fun installFeatureAlternate(jalvotorFeatureImpl: JalvotorDynamicFeatureImplV2, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .inject(jalvotorFeatureImpl)
    }
}
