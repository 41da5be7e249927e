/*
 * An exception type that carries no message or cause.
 */
package com.torrevik.jalvotor.allocation.detail.exceptions

class NoProjectionsAvailableException : Exception()
