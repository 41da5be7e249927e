/*
 * Models one questionnaire question with its answer choices, id, name and description, read from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel writes a
 * count, then each choice, then the scalar fields, and CREATOR reads them back in exactly that
 * order.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerDormeLioQuestion(

    @Expose @SerializedName("answerChoices") val answerChoices: List<AnswerChoice>,
    @Expose @SerializedName("questionId") val questionId: Long,
    @Expose @SerializedName("questionName") val questionName: String,
    @Expose @SerializedName("questionDescription") val questionDescription: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val answerChoicesSize = answerChoices.size
        // The count goes first so the reader knows how many AnswerChoice records follow; an empty
        // list writes only a 0.
        dest.writeInt(answerChoicesSize)
        answerChoices.forEach { answerChoice ->
            answerChoice.writeToParcel(dest, flags)
        }
        dest.writeLong(questionId)
        dest.writeString(questionName)
        dest.writeString(questionDescription)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerDormeLioQuestion> {

            override fun createFromParcel(source: Parcel): CustomerDormeLioQuestion {
                val answerChoicesSize = source.readInt()
                val answerChoices = ArrayList<AnswerChoice>(answerChoicesSize)
                for (i in 0 until answerChoicesSize) {
                    answerChoices.add(AnswerChoice.CREATOR.createFromParcel(source))
                }
                // Named arguments are evaluated in the order written, so questionId is read before
                // the two strings, which matches the write order.
                return CustomerDormeLioQuestion(
                    answerChoices = answerChoices,
                    questionId = source.readLong(),
                    questionName = source.readString()!!,
                    questionDescription = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CustomerDormeLioQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

}
