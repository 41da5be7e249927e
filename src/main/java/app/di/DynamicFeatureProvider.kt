package app.di

import app.destinations.BudgetService2
import app.destinations.BudgetSuspendService
import com.torrevik.QApplication
import dynamicfeature.DynamicFeatureManager
import java.util.ServiceLoader

/**
 * Loads feature services through ServiceLoader, so implementations must be registered for, and
 * visible to, the interface's own class loader.
 */
class DynamicFeatureProvider(private val application: QApplication) {
    fun loadService(dynamicFeatureManager: DynamicFeatureManager): BudgetService2 {
        // The component is fetched first, so a missing component fails before any implementation
        // is created.
        val component = application.requireApplicationComponent()

        // Takes the first implementation on the class path and attaches the app component to it
        val impl = ServiceLoader.load(
            BudgetService2::class.java,
            BudgetService2::class.java.classLoader
        ).iterator().let {
            // Only the first implementation in ServiceLoader's discovery order is used; any others
            // are ignored.
            if (it.hasNext()) it.next()
            else null
        }?.apply {
            // Attaching before returning means callers never get an instance without the
            // component.
            inject(component)
        }
        // Throws IllegalArgumentException when no implementation is found. Each call runs a fresh
        // ServiceLoader, so each call returns a new instance.
        return requireNotNull(impl)
    }

    fun loadFeature(dynamicFeatureManager: DynamicFeatureManager): BudgetSuspendService {
        val component = application.requireApplicationComponent()

        // Takes the first implementation on the class path and attaches the app component to it
        val impl = ServiceLoader.load(
            BudgetSuspendService::class.java,
            BudgetSuspendService::class.java.classLoader
        ).iterator().let {
            if (it.hasNext()) it.next()
            else null
        }?.apply {
            inject(component)
        }
        return requireNotNull(impl)
    }
}
