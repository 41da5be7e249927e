/*
 * Contract for requesting, checking and tracking installation of the modules listed in
 * DynamicModule.
 */
package dynamicmodule

import io.reactivex.Observable

interface DynamicModuleManager {
    fun deferredInstall(vararg dynamicModules: DynamicModule)
    fun isInstalled(dynamicModule: DynamicModule): Boolean
    fun getInstallProgress(dynamicModule: DynamicModule): Observable<Int>
}
