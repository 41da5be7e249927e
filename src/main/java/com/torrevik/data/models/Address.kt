/*
 * Holds a mailing address that Gson reads and writes by field name and Android passes as a Parcel.
 * buildMultiLineString formats it for display. Every field but country may be null, and country
 * defaults to "US".
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Address(
    @Expose
    @SerializedName("addressLine1")
    var addressLine1: String? = null,
    @Expose
    @SerializedName("addressLine2")
    var addressLine2: String? = "",
    @Expose
    @SerializedName("city")
    var city: String? = null,
    @Expose
    @SerializedName("state")
    var state: String? = null,
    @Expose
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @Expose
    @SerializedName("country")
    var country: String = "US"
) : Parcelable {

    /**
     * Builds three or four lines: the first address line, the second only when it is not blank,
     * "city, state", then the postal code. Null values print as the text null, so city null and
     * state "CA" give "null, CA".
     */
    fun buildMultiLineString(): String {
        return buildString {
            append(this@Address.addressLine1)
            appendLine()
            if (!this@Address.addressLine2.isNullOrBlank()) {
                append(this@Address.addressLine2)
                appendLine()
            }
            append("${this@Address.city}, ${this@Address.state}")
            appendLine()
            append(this@Address.postalCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads the six strings in the order writeToParcel writes them. Country is forced
            // non-null to match its type, so a null there throws.
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This order must match createFromParcel; changing one without the other shifts every value
     * into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(postalCode)
        out.writeString(country)
    }

    override fun describeContents() = 0
}
