package api.errors

import com.torrevik.essentials.exception.QApiException
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GenericErrorResponse(
        @a_2
        @c_2("error_description")
        val errorDescription: String? = null,

        @a_2
        @c_2("error")
        val error: String? = null,

        @a_2
        @c_2("errorCode")
        val errorCode: String? = null,

        @a_2
        @c_2("text")
        val text: String? = null,

        @a_2
        @c_2("title")
        val title: String? = null
) {
    /**
     * Declared in the body, so these are left out of data-class equals, hashCode and copy.
     */
    var statusCode: Int = 0
    var fallbackMessage: String? = null
    var cause: Throwable? = null

    /**
     * Each pair is used only when both halves are non-null; otherwise title and fallbackMessage
     * are used.
     */
    fun toQApiException() : QApiException {
        return if (error != null && errorDescription != null) {
            QApiException(statusCode, error, title, errorDescription, cause)
        } else if (errorCode != null && text != null) {
            QApiException(statusCode, errorCode, title, text, cause)
        } else {
            QApiException(statusCode, title, fallbackMessage, cause)
        }
    }

}
