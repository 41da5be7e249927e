/*
 * Declares an empty exception type nested inside QSinch.
 */
package com.torrevik.integrations.sinch

class QSinch {
    class QSinchException : Exception()
}
