package com.torrevik.essentials.exception

/**
 * The app's own exception: every network, API and session error derives from it, so a caller can
 * tell the app's errors from the others and pass them on unchanged.
 */
open class QException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
