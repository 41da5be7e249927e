/*
 * Predicate that keeps the rule dialog items the user left unchecked.
 */
package com.torrevik.allarel.views

import savingsview.ZenleDorItem

internal object NotSelectedPredicate : (ZenleDorItem) -> Boolean {
    override fun invoke(ruleItem: ZenleDorItem): Boolean {
        return !ruleItem.isSelected
    }

}
