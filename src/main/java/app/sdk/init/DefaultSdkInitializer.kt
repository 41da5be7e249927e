package app.sdk.init

import android.content.Context
import i50.b_2
import i50.e_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.google.gson.Gson as f_2

/**
 * Wraps the SDK client and exposes its readiness callback as a suspending call.
 */
class DefaultSdkInitializer(
  private val context: Context,
  private val gson: f_2
) : SdkInitializer {

  /**
   * The client is obtained once, when this initializer is constructed.
   */
  private val client: b_2 = b_2.M(context)

  override suspend fun awaitReady(): Boolean {
    return suspendCancellableCoroutine { continuation ->
      client.u0(ResumeCallback(continuation))
    }
  }

  private class ResumeCallback(
    private val continuation: CancellableContinuation<Boolean>
  ) : b_2.n_2 {

    override fun a(
      success: Boolean,
      error: e_2?
    ) {
      // The continuation may be resumed only once, so a second callback would throw. Only the
      // success flag reaches the caller.
      continuation.resume(success)
    }
  }

  companion object
}
