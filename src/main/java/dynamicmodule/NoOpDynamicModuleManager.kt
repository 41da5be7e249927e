/*
 * Implements the manager without installing anything: deferred installs do nothing, every module
 * counts as installed, and progress emits a single 0 and then completes.
 */
package dynamicmodule

import android.content.Context
import io.reactivex.Observable

class NoOpDynamicModuleManager(context: Context) : DynamicModuleManager {

    override fun getInstallProgress(dynamicModule: DynamicModule): Observable<Int> {
        return Observable.just(0)
    }

    override fun deferredInstall(vararg dynamicModules: DynamicModule) {
    }

    override fun isInstalled(dynamicModule: DynamicModule): Boolean {
        return true
    }
}
