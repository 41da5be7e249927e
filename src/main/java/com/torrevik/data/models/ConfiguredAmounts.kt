package com.torrevik.data.models

/**
 * The amounts part of the referral configuration. No caller reads its fields, and an omitted
 * object reads as an empty one.
 */
class ConfiguredAmounts
