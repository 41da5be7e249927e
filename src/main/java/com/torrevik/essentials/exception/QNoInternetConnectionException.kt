/*
 * Network-connection exception with a fixed message reporting no internet connection.
 */
package com.torrevik.essentials.exception

import exceptions.QKnownException

class QNoInternetConnectionException : QNetworkConnectionException("No internet connection"), QKnownException
