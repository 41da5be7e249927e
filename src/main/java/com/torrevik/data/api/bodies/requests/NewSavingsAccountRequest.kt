/*
 * Builds a request body by copying customer profile fields from a CustomerData, turning the birth
 * date string into a SimpleDate and cutting the tax id down to digits.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.converters.gson.SimpleDateConverter
import com.torrevik.data.models.Address
import com.torrevik.data.models.SimpleDate
import com.torrevik.data.models.preferences.customer.CustomerData
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Each property reads customerData once, at construction, and stays reassignable afterwards.
 */
class NewSavingsAccountRequest(customerData: CustomerData) {
    @Expose @SerializedName("firstName")
    var firstName: String? = customerData.firstName

    @Expose @SerializedName("middleName")
    var middleName: String? = customerData.middleName

    @Expose @SerializedName("lastName")
    var lastName: String? = customerData.lastName

    /**
     * dateOfBirth is parsed as MM/dd/yyyy, so "04/09/1990" becomes April 9, 1990; null gives null,
     * and any other format makes construction throw.
     */
    @JsonAdapter(SimpleDateConverter::class)
    @Expose @SerializedName("birthDate")
    var birthDate: SimpleDate? = customerData.dateOfBirth?.let {
        SimpleDate(
            LocalDate.parse(it, DateTimeFormat.forPattern("MM/dd/yyyy"))
        )
    }

    @Expose @SerializedName("residentialAddress")
    var residentialAddress: Address? = customerData.residentialAddress

    @Expose @SerializedName("mailingAddress")
    var mailingAddress: Address? = customerData.mailingAddress

    @Expose @SerializedName("subjectToBackupWithholding")
    var subjectToBackupWithholding: Boolean? = customerData.isSubjectToBackupWithholding

    /**
     * Starts true whatever customerData holds.
     */
    @Expose @SerializedName("documentsAccepted")
    var documentsAccepted: Boolean? = true

    // Keeps only the digits of the SSN
    @Expose @SerializedName("taxId")
    var taxId: String? = customerData.ssn?.replace("[^0-9]+".toRegex(), "")
}
