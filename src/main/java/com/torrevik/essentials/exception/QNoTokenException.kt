/*
 * QException with a fixed message saying no authentication token is available.
 */
package com.torrevik.essentials.exception

import exceptions.QKnownException

class QNoTokenException : QException("No authentication token available."), QKnownException
