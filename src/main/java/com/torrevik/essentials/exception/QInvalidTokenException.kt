/*
 * QApiException with a caller-supplied message, marked QKnownException; errorCode stays 0.
 */
package com.torrevik.essentials.exception

import exceptions.QKnownException

class QInvalidTokenException(message: String) : QApiException(message), QKnownException
