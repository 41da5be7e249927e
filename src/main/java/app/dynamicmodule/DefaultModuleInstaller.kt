package app.dynamicmodule

import android.content.Context

/**
 * Default [DynamicModuleInstaller] implementation that doesn't install any modules and always returns them as being installed.
 */
internal class DefaultModuleInstaller(context: Context) : DynamicModuleInstaller {

    /**
     * Every module counts as installed, and install returns 0 without doing anything.
     */
    override fun isInstalled(dynamicModule: DynamicModule): Boolean = true

    override suspend fun install(dynamicModule: DynamicModule): Int? = 0
}
