/*
 * QException also marked QKnownException; the no-argument constructor supplies a fixed user-facing
 * message, and the others pass message and cause through.
 */
package com.torrevik.essentials.exception

import exceptions.QKnownException

class QCantReachTorrevikException : QException, QKnownException {
    constructor() : super("Can't reach Savewell, please try again later!")
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
