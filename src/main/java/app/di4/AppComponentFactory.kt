/*
 * Builds the app-level AppComponent on top of an existing core component. It passes fresh
 * ServiceModule, RepositoryModule and DatabaseModule instances to the builder obtained from
 * ServiceComponent.
 */
package app.di4

import app.di3.ServiceModule
import app.database.di.DatabaseModule
import component.ServiceComponent
import app.di2.AppComponent as CoreAppComponent

object AppComponentFactory {

    // Public APIs

    @JvmStatic
    fun createComponent(coreComponent: CoreAppComponent): AppComponent {
        return ServiceComponent.createBuilder()
            .setCoreComponent(coreComponent)
            .setApiModule(ServiceModule())
            .setModule(RepositoryModule())
            .setDbModule(DatabaseModule())
            .build()
    }
}
