/*
 * Describes a recipient whose name, address and phone verification reference are all optional.
 * Through Presentable it shows the name as the title and the address as one line. Parcelize writes
 * the parcel, and Gson fills firstName from the JSON key name.
 */
package com.torrevik.data.models

import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recipient(
    @Expose @SerializedName("id")
    val id: Long? = null,
    @Expose @SerializedName("description")
    val description: String? = null,
    @Expose @SerializedName("name")
    val firstName: String? = null,
    @Expose @SerializedName("lastName")
    val lastName: String? = null,
    @Expose @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @Expose @SerializedName("addressLine2")
    val addressLine2: String? = null,
    @Expose @SerializedName("addressCity")
    val addressCity: String? = null,
    @Expose @SerializedName("addressState")
    val addressState: String? = null,
    @Expose @SerializedName("addressZip")
    val addressZip: String? = null,
    @Expose @SerializedName("phoneVerificationReference")
    val phoneVerificationReference: String? = null
) : Presentable, Parcelable {

    /**
     * firstName must be non-null or the !! throws. lastName is added after a space only when it is
     * neither null nor empty, so Ann with Lee gives "Ann Lee" and Ann with "" gives "Ann".
     */
    override val displayTitle: String
        get() = StringBuilder(firstName!!).apply {
            if (!TextUtils.isEmpty(lastName)) {
                append(" $lastName")
            }
        }.toString()

    /**
     * When addressLine2 is null or empty, the line and its leading space are
     * left out.
     */
    override val displaySubtitle: String
        get() = "${addressLine1}${if (addressLine2.isNullOrEmpty()) "" else " $addressLine2"}, $addressCity, $addressState, $addressZip"

    /**
     * A recipient has no image, so this getter gives an empty string.
     */
    override val displayImageUrl: String
        get() = ""
}
