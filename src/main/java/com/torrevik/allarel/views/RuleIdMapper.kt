/*
 * Maps a rule dialog item to its id; used for checked items.
 */
package com.torrevik.allarel.views

import savingsview.ZenleDorItem

internal object RuleIdMapper : (ZenleDorItem) -> Long {
    override fun invoke(ruleItem: ZenleDorItem): Long {
        return ruleItem.id
    }

}
