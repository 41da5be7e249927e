/*
 * Drives Play Core split installation for DynamicModule values. getInstallProgress wraps one
 * install request in an Observable. On subscribe, it builds a request for the module's split name,
 * starts it, and passes the result to the emitter through the success or failure helper.
 * deferredInstall and isInstalled call the shared SplitInstallManager directly, with no observable
 * involved.
 */
package dynamicmodule

import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class SplitDynamicModuleManager(context: Context) : DynamicModuleManager {
    private val splitInstallManager = SplitInstallManagerFactory.create(context)

    private fun requestSplitInstall(dynamicModule: DynamicModule, observer: ObservableEmitter<Int>) {
        val request = SplitInstallRequest.newBuilder().addModule(dynamicModule.splitName).build()

        splitInstallManager.startInstall(request)
            .addOnSuccessListener { sessionId -> emitInstallSuccess(observer, sessionId) }
            .addOnFailureListener { exception -> emitInstallError(observer, exception) }
    }

    /**
     * Emits the session id returned by startInstall, not a percentage, and then completes, so
     * subscribers see at most one value.
     */
    private fun emitInstallSuccess(observer: ObservableEmitter<Int>, sessionId: Int) {
        observer.onNext(sessionId)
        observer.onComplete()
    }

    /**
     * The disposed check keeps RxJava from sending the error to its global error handler after the
     * subscriber has gone away.
     */
    private fun emitInstallError(observer: ObservableEmitter<Int>, exception: Exception) {
        if (!observer.isDisposed) observer.onError(exception)
    }

    override fun deferredInstall(vararg dynamicModules: DynamicModule) {
        dynamicModules.map { it.splitName }.let { splitInstallManager.deferredInstall(it) }
    }

    override fun isInstalled(dynamicModule: DynamicModule): Boolean {
        return splitInstallManager.installedModules.contains(dynamicModule.splitName)
    }

    override fun getInstallProgress(dynamicModule: DynamicModule): Observable<Int> {
        // Nothing starts until subscription, and each new subscription starts a fresh install
        // request.
        return Observable.create { emitter -> requestSplitInstall(dynamicModule, emitter) }
    }
}
