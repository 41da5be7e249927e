/*
 * Predicate that keeps the rule dialog items the user checked.
 */
package com.torrevik.allarel.views

import savingsview.ZenleDorItem

internal object SelectedPredicate : (ZenleDorItem) -> Boolean {
    override fun invoke(ruleItem: ZenleDorItem): Boolean {
        return ruleItem.isSelected
    }

}
