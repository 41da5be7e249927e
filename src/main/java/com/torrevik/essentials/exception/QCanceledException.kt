/*
 * QException for cancellation, with an optional detail message.
 */
package com.torrevik.essentials.exception

class QCanceledException : QException {
    constructor()
    constructor(detailMessage: String) : super(detailMessage)
}
