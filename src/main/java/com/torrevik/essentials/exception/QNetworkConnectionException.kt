/*
 * Base for network failures, extending QException; QApiException and the connection exceptions
 * extend it.
 */
package com.torrevik.essentials.exception

open class QNetworkConnectionException : QException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
