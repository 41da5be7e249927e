/*
 * Exception for API failures, extending QNetworkConnectionException so handlers for network
 * failures also catch it. errorCode, errorTitle and errorCodeString can only be set through the
 * constructors. The message-only constructors leave errorCode at 0 and the title and code string
 * null. details and hint stay publicly writable after construction.
 */
package com.torrevik.essentials.exception

open class QApiException : QNetworkConnectionException {
    var errorCode = 0
        private set
    var errorTitle: String? = null
        private set
    /**
     * Neither details nor hint is filled by any constructor or printed by toString.
     */
    var details: String? = null
    var errorCodeString: String? = null
        private set
    var hint: String? = null

    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(errorCode: Int, title: String?, message: String?, cause: Throwable?) : super(message, cause) {
        this.errorCode = errorCode
        errorTitle = title
    }

    constructor(errorCode: Int, errorCodeString: String, title: String?, message: String, cause: Throwable?) : super(message, cause) {
        this.errorCode = errorCode
        this.errorCodeString = errorCodeString
        errorTitle = title
    }

    /**
     * Fields that were never set print as null, e.g. errorCode=0, errorCodeString='null'.
     */
    override fun toString(): String {
        return "QApiException{" +
                "errorCode=" + errorCode +
                ", errorCodeString='" + errorCodeString + '\'' +
                ", errorTitle='" + errorTitle + '\'' +
                ", errorMessage='" + super.message + '\'' +
                ", cause='" + super.cause + '\'' +
                '}'
    }
}
