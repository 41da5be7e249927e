/*
 * These names are lowercase so that Gson can match JSON values such as "monthly" by name alone.
 */
package com.torrevik.data.models.membership

enum class PaymentInterval {
    annual, monthly, lifetime;
}
