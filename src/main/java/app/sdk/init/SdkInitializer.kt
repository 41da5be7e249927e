package app.sdk.init

/**
 * Interface used to expose to other consumers whether the SDK is ready.
 */
interface SdkInitializer {

  /**
   * Suspends until the SDK client reports whether it is ready.
   *
   * @return the readiness reported by the client
   */
  suspend fun awaitReady(): Boolean
}
