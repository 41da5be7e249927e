/*
 * Unchecked exception that only carries a message, passed straight to RuntimeException.
 */
package com.torrevik.accounts.exceptions

class PennyAuthException(message: String) : RuntimeException(message)
