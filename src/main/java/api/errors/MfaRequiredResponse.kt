/*
 * Models a Gson-read response that asks for a second authentication factor, and converts it into a
 * QMfaRequiredException carrying the error description, MFA token and MFA description.
 */
package api.errors

import com.torrevik.essentials.exception.QMfaRequiredException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MfaRequiredResponse(
    @Expose
    @SerializedName("error")
    var error: String? = null,

    @Expose
    @SerializedName("error_description")
    var errorDescription: String,

    @Expose
    @SerializedName("mfa_token")
    var mfaToken: String,

    @Expose
    @SerializedName("mfa_description")
    var mfaDescription: String
) {
    fun toQMfaRequiredException() : QMfaRequiredException {
        return QMfaRequiredException(errorDescription, mfaToken, mfaDescription)
    }
}
