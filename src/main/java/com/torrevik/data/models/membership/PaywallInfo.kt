package com.torrevik.data.models.membership

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Object for paywall info
 * @param title title of info
 * @param subItems list of sub item details
 * @param available whether info is available
 */
data class PaywallInfo(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("subItems") val subItems: List<PaywallSubItem>,
    @Expose @SerializedName("available") val available: Boolean
) {
    /**
     * Each sub item has its own available flag, separate from the parent's.
     */
    data class PaywallSubItem(
        @Expose @SerializedName("text") val text: String,
        @Expose @SerializedName("available") val available: Boolean
    )
}
