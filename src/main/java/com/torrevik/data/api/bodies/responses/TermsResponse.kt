package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

data class TermsResponse(

    @FeatureKey("eStatement")
    @Expose
    val eStatement: String,

    @FeatureKey("documents")
    @Expose
    val documents: List<Document>
) {

    /**
     * One listed document; url is kept as a plain String.
     */
    data class Document(

        @FeatureKey("title")
        @Expose
        val title: String,

        @FeatureKey("url")
        @Expose
        val url: String
    )
}
