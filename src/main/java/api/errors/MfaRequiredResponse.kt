package api.errors

import com.torrevik.essentials.exception.QMfaRequiredException
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only error has a default; the other three must always be supplied.
 */
data class MfaRequiredResponse(
    @a_2
    @c_2("error")
    var error: String? = null,

    @a_2
    @c_2("error_description")
    var errorDescription: String,

    @a_2
    @c_2("mfa_token")
    var mfaToken: String,

    @a_2
    @c_2("mfa_description")
    var mfaDescription: String
) {
    /**
     * error is not passed on to the exception.
     */
    fun toQMfaRequiredException() : QMfaRequiredException {
        return QMfaRequiredException(errorDescription, mfaToken, mfaDescription)
    }
}
