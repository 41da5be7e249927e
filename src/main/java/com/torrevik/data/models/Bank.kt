/*
 * Describes a bank for Gson JSON mapping and Android Parcel passing: availability flags, display
 * data, a set of supported features and optional credential labels, with both nested types
 * parcelled along with it.
 */
package com.torrevik.data.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Represents a financial institution and the features it supports.
 */
@Parcelize
data class Bank(
    @Expose @SerializedName("id") var id: Long,
    @Expose @SerializedName("available") var isAvailable: Boolean = false,
    @Expose @SerializedName("active") var isActive: Boolean = false,
    @Expose @SerializedName("popular") var isPopular: Boolean = false,
    @Expose @SerializedName("mostUsed") var isMostUsed: Boolean = false,
    @Expose @SerializedName("name") var name: String,
    @Expose @SerializedName("imageUrl") var imageUrl: String? = null,
    @Expose @SerializedName("features") var features: Set<Feature>,
    @Expose @SerializedName("institutionId") var institutionId: String,
    @Expose @SerializedName("credentialLabels") var credentialLabels: CredentialLabels? = null
) : Parcelable {

    /**
     * A nested Parcelable pair of required strings; the whole object is nullable on Bank, so a
     * bank without labels holds null here.
     */
    @Parcelize
    data class CredentialLabels(
        @Expose @SerializedName("username") val username: String,
        @Expose @SerializedName("password") val password: String
    ): Parcelable

    /**
     * Constants have no SerializedName, so Gson matches JSON strings to the exact constant names,
     * such as LINK_AUTH.
     */
    @Suppress("EnumEntryName")
    enum class Feature { ACH_AUTH, TRANSACTIONS, BALANCE, PENNY_AUTH, LEGACY, LINK_AUTH }
}
