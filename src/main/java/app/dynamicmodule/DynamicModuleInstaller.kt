/*
 * Checks whether a dynamic module is installed and installs it on demand.
 */
package app.dynamicmodule

interface DynamicModuleInstaller {
  fun isInstalled(dynamicModule: DynamicModule): Boolean
  suspend fun install(dynamicModule: DynamicModule): Int?
}
