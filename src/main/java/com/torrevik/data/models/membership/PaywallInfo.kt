package com.torrevik.data.models.membership

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Object for paywall info
 * @param title title of info
 * @param subItems list of sub item details
 * @param available whether info is available
 */
data class PaywallInfo(
    @a_2 @c_2("title") val title: String,
    @a_2 @c_2("subItems") val subItems: List<PaywallSubItem>,
    @a_2 @c_2("available") val available: Boolean
) {
    /**
     * Each sub item has its own available flag, separate from the parent's.
     */
    data class PaywallSubItem(
        @a_2 @c_2("text") val text: String,
        @a_2 @c_2("available") val available: Boolean
    )
}
