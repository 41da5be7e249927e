package app.dynamicmodule

import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * [DynamicModuleInstaller] implementation that installs [DynamicModule]s as splits by their [DynamicModule.splitName].
 *
 * @param context a [Context] used to create the install manager
 *
 * @see suspendCoroutine for info on how we convert callbacks into calls using suspension.
 */
internal class SplitModuleInstaller(context: Context) : DynamicModuleInstaller {

    private val splitInstallManager = SplitInstallManagerFactory.create(context)

    /**
     * True only when the split name appears in the collection returned by installedModules.
     */
    override fun isInstalled(dynamicModule: DynamicModule): Boolean =
            dynamicModule.splitName in splitInstallManager.installedModules

    /**
     * Suspends until one callback fires. A failure is rethrown from install, and resuming twice
     * would throw IllegalStateException.
     */
    override suspend fun install(dynamicModule: DynamicModule) = suspendCoroutine<Int?> { continuation ->

        val request = SplitInstallRequest.newBuilder().addModule(dynamicModule.splitName).build()

        splitInstallManager.startInstall(request)
                .addOnSuccessListener(InstallSuccessCallback(continuation))
                .addOnFailureListener(InstallFailureCallback(continuation))
    }

    private class InstallSuccessCallback(private val continuation: Continuation<Int?>) : com.google.android.play.core.tasks.OnSuccessListener<Int?> {
        /**
         * Resumes with the session id, which may be null.
         */
        override fun onSuccess(sessionId: Int?) = continuation.resume(sessionId)
    }

    private class InstallFailureCallback(private val continuation: Continuation<Int?>) : com.google.android.play.core.tasks.OnFailureListener {
        override fun onFailure(exception: Exception) = continuation.resumeWithException(exception)
    }
}
