package com.torrevik.data.models.membership

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Object for paywall info
 * @param title title of info
 * @param subItems list of sub item details
 * @param available whether info is available
 */
data class PaywallInfo(
    @a_2 @SerializedName("title") val title: String,
    @a_2 @SerializedName("subItems") val subItems: List<PaywallSubItem>,
    @a_2 @SerializedName("available") val available: Boolean
) {
    /**
     * Each sub item has its own available flag, separate from the parent's.
     */
    data class PaywallSubItem(
        @a_2 @SerializedName("text") val text: String,
        @a_2 @SerializedName("available") val available: Boolean
    )
}
