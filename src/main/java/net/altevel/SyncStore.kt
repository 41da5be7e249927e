package net.altevel

/**
 * Keeps the last time sync response, so a later read can tell the time without a new sync.
 */
internal
interface SyncStore {
  fun save(response: TakePictureContract.SyncResponse)

  fun clear()

  fun get(): TakePictureContract.SyncResponse?
}
