/*
 * Models terms data as an eStatement string plus a list of linked documents, each of which Gson
 * parses into the nested Document type.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TermsResponse(

    @SerializedName("eStatement")
    @Expose
    val eStatement: String,

    @SerializedName("documents")
    @Expose
    val documents: List<Document>
) {

    /**
     * One entry of documents, pairing a display title with its url.
     */
    data class Document(

        @SerializedName("title")
        @Expose
        val title: String,

        @SerializedName("url")
        @Expose
        val url: String
    )
}
