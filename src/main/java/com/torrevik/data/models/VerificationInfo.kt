/*
 * Carries a set of verification methods plus a description, mapped from JSON through Gson's
 * annotations and passed between Android components as a Parcelable. writeToParcel writes the
 * method count, then each enum constant's name, then the description. CREATOR reads the same
 * fields in the same order, so any change to one side must be mirrored in the other.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationInfo(
    @SerializedName("methods")
    @Expose
    val methods: Set<VerificationMethod>,
    @SerializedName("description")
    @Expose
    val description: String,
) : Parcelable {
    enum class VerificationMethod {
        BIOMETRIC, SMS
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(methods.size)
        methods.forEach { method ->
            out.writeString(method.name)
        }
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerificationInfo> {
            override fun createFromParcel(parcel: Parcel): VerificationInfo {
                val methodsSize = parcel.readInt()
                return VerificationInfo(
                    methods = LinkedHashSet<VerificationMethod>(methodsSize).also { methods ->
                        repeat(methodsSize) {
                            // valueOf throws IllegalArgumentException for a name that matches no
                            // constant, and the !! throws on a null string.
                            methods += VerificationMethod.valueOf(parcel.readString()!!)
                        }
                    },
                    description = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<VerificationInfo?> = arrayOfNulls(size)
        }
    }
}
