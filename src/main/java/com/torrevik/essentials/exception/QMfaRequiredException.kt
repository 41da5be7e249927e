/*
 * QApiException that also carries the MFA token and description the caller supplies.
 */
package com.torrevik.essentials.exception

class QMfaRequiredException(message: String, val mfaToken: String, val mfaDescription: String) : QApiException(message)
