package exceptions

/**
 * Marks an error whose message is meant for the user: ErrorHandlingTransformer hands these to the
 * screen's error subject and logs the others.
 */
interface QKnownException
