/*
 * Holds a customer's name, birth date, residential and mailing addresses, SSN and
 * backup-withholding flag, mapped to JSON keys through Gson annotations and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form one format: they
 * must handle the same fields in the same order, so a field added to one must be added to the
 * other at the same position. Each address is written by Address's own parcel code behind an int
 * presence flag.
 */
package com.torrevik.data.models.preferences.customer

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Address
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerData(@field:SerializedName("firstName")
                        @field:Expose
                        var firstName: String? = null,

                        @field:SerializedName("middleName")
                        @field:Expose
                        var middleName: String? = null,

                        @field:SerializedName("lastName")
                        @field:Expose
                        var lastName: String? = null,

                        @field:SerializedName("dateOfBirth")
                        @field:Expose
                        var dateOfBirth: String? = null,

                        @field:SerializedName("residential")
                        @field:Expose
                        var residentialAddress: Address? = null,

                        @field:SerializedName("mailing")
                        @field:Expose
                        var mailingAddress: Address? = null,

                        @field:SerializedName("ssn")
                        @field:Expose
                        var ssn: String? = null,

                        @field:SerializedName("subjectToBackupWithholding")
                        @field:Expose
                        var isSubjectToBackupWithholding: Boolean = false) : Parcelable {

    /**
     * No special-object flags are reported for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        out.writeString(dateOfBirth)
        // Each address is preceded by a presence flag (0 = null, 1 = present).
        residentialAddress.let {
            // The reader takes 0 as absent and any other value as present, so a null address costs
            // only this one int.
            out.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(out, flags)
        }
        mailingAddress.let {
            out.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(out, flags)
        }
        out.writeString(ssn)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (isSubjectToBackupWithholding) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CustomerData> {
        override fun createFromParcel(parcel: Parcel): CustomerData {
            return parcel.run {
                CustomerData(
                        firstName = readString(),
                        middleName = readString(),
                        lastName = readString(),
                        dateOfBirth = readString(),
                        residentialAddress = readInt().let { if (it == 0) null else Address.CREATOR.createFromParcel(parcel) },
                        mailingAddress = readInt().let { if (it == 0) null else Address.CREATOR.createFromParcel(parcel) },
                        ssn = readString(),
                        isSubjectToBackupWithholding = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<CustomerData?> {
            return arrayOfNulls(size)
        }
    }
}
