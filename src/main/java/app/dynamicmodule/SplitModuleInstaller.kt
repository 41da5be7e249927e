package app.dynamicmodule

import android.content.Context
import de.b_2
import de.c_2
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

    private val splitInstallManager = b_2.a(context)

    /**
     * True only when the split name appears in the collection returned by c().
     */
    override fun isInstalled(dynamicModule: DynamicModule): Boolean =
            dynamicModule.splitName in splitInstallManager.c()

    /**
     * Suspends until one callback fires. A failure is rethrown from install, and resuming twice
     * would throw IllegalStateException.
     */
    override suspend fun install(dynamicModule: DynamicModule) = suspendCoroutine<Int?> { continuation ->

        val request = c_2.c().b(dynamicModule.splitName).d()

        splitInstallManager.a(request)
                .d(InstallSuccessCallback(continuation))
                .b(InstallFailureCallback(continuation))
    }

    private class InstallSuccessCallback(private val continuation: Continuation<Int?>) : ge.c_2<Int?> {
        /**
         * Resumes with the session id, which may be null.
         */
        override fun onSuccess(sessionId: Int?) = continuation.resume(sessionId)
    }

    private class InstallFailureCallback(private val continuation: Continuation<Int?>) : ge.b_2 {
        override fun onFailure(exception: Exception) = continuation.resumeWithException(exception)
    }
}
