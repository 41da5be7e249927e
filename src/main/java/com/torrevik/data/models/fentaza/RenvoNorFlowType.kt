/*
 * Flow types that Gson matches by constant name, as in SuggestedGoal.setupFlow.
 */
package com.torrevik.data.models.fentaza

enum class RenvoNorFlowType {
    SAVINGS,
    INVEST,
    JOINT,
    DEFAULT,
    RETIREMENT
}
