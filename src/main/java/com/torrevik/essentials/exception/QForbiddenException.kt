/*
 * QApiException with a fixed message that mentions VPN connections; errorCode stays 0.
 */
package com.torrevik.essentials.exception

import exceptions.QKnownException

class QForbiddenException : QApiException("Service unavailable. " +
        "Please make sure not to use VPN connections. If problem persists please reach out to support@savewell.example"), QKnownException
