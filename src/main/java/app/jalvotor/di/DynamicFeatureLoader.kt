/*
 * Supplies BudgetService2 by finding an implementation through Java's ServiceLoader and injecting
 * it with the ActivityComponent given at construction.
 */
package app.jalvotor.di

import app.destinations.BudgetService2
import app.di.ActivityComponent
import dagger.Module
import dagger.Provides
import dynamicfeature.DynamicFeatureManager
import injection.Injector
import java.util.ServiceLoader

@Module
class DynamicFeatureLoader(private val applicationComponent: ActivityComponent) {

    // Takes the first implementation registered with ServiceLoader and attaches it to the application component
    @Provides
    fun loadFeature(dynamicFeatureManager: DynamicFeatureManager): BudgetService2 {
        var feature: Injector<ActivityComponent>? = null
        val iterator = ServiceLoader.load(
                BudgetService2::class.java, BudgetService2::class.java.classLoader
        ).iterator()
        // Only the first registered implementation is used, and any others are ignored.
        if (iterator.hasNext()) {
            feature = iterator.next()
            feature.inject(applicationComponent)
        }
        // requireNotNull throws IllegalArgumentException when no implementation is registered.
        return requireNotNull(feature) as BudgetService2
    }
}
