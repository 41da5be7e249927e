/*
 * Distinguishes the two kinds of customer address, residential and mailing.
 */
package com.torrevik.data.models

enum class CustomerAddressType {
    RESIDENTIAL,
    MAILING
}
