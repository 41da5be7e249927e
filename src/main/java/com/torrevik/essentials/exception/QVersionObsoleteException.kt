/*
 * QApiException with a caller-supplied message, marked QKnownException; errorCode stays 0.
 */
package com.torrevik.essentials.exception

import exceptions.QKnownException

class QVersionObsoleteException(message: String) : QApiException(message), QKnownException
