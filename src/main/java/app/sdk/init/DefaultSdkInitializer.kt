package app.sdk.init

import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.google.gson.Gson

/**
 * Wraps the SDK client and exposes its log-out callback (the identity set at log-in is dropped) as a
 * suspending call.
 */
class DefaultSdkInitializer(
  private val context: Context,
  private val gson: Gson
) : SdkInitializer {

  /**
   * The client is obtained once, when this initializer is constructed.
   */
  private val client: Branch = Branch.getAutoInstance(context)

  override suspend fun awaitReady(): Boolean {
    return suspendCancellableCoroutine { continuation ->
      client.logout(ResumeCallback(continuation))
    }
  }

  private class ResumeCallback(
    private val continuation: CancellableContinuation<Boolean>
  ) : Branch.LogoutStatusListener {

    override fun onLogoutFinished(
      success: Boolean,
      error: BranchError?
    ) {
      // The continuation may be resumed only once, so a second callback would throw. Only the
      // success flag reaches the caller.
      continuation.resume(success)
    }
  }

  companion object
}
