/*
 * Models a JSON error body read through Gson and turns it into a QApiException. The three mutable
 * properties below carry no Gson annotations, default to 0 or null, and are passed into whichever
 * exception is built.
 */
package api.errors

import com.torrevik.essentials.exception.QApiException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericErrorResponse(
        @Expose
        @SerializedName("error_description")
        val errorDescription: String? = null,

        @Expose
        @SerializedName("error")
        val error: String? = null,

        @Expose
        @SerializedName("errorCode")
        val errorCode: String? = null,

        @Expose
        @SerializedName("text")
        val text: String? = null,

        @Expose
        @SerializedName("title")
        val title: String? = null
) {
    var statusCode: Int = 0
    var fallbackMessage: String? = null
    var cause: Throwable? = null

    fun toQApiException() : QApiException {
        // Uses the first complete pair: error with errorDescription, otherwise errorCode with
        // text. For example, a body holding only errorCode and text takes the second branch. If
        // neither pair is complete, the four-argument form gets title and fallbackMessage, and a
        // lone error or errorCode is not passed on.
        return if (error != null && errorDescription != null) {
            QApiException(statusCode, error, title, errorDescription, cause)
        } else if (errorCode != null && text != null) {
            QApiException(statusCode, errorCode, title, text, cause)
        } else {
            QApiException(statusCode, title, fallbackMessage, cause)
        }
    }

}
