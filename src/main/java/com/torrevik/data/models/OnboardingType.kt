/*
 * Lists the three kinds of onboarding: spending account, investment and retirement.
 */
package com.torrevik.data.models

enum class OnboardingType {
    SPENDING_ACCOUNT,
    INVESTMENT,
    RETIREMENT;
}
