/*
 * Network-connection exception with a fixed message about secure connections being blocked.
 */
package com.torrevik.essentials.exception

import exceptions.QKnownException

class QInsecureNetworkConnectionException : QNetworkConnectionException("Your network is preventing a secure connection to Savewell"), QKnownException
