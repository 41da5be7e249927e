/*
 * Holds one questionnaire question parsed from JSON by Gson and passes it between Android
 * components as a Parcelable. createFromParcel reads the fields in exactly the order writeToParcel
 * writes them, so changing one side alone shifts and corrupts every later value.
 */
package com.torrevik.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a question of the investment questionnaire from server.
 */
data class InvestmentQuestion(

    @field:Expose @field:SerializedName("label")
    val label: String,
    @field:Expose @field:SerializedName("description")
    val description: String?,
    @field:Expose @field:SerializedName("name")
    val name: String,
    @field:Expose @field:SerializedName("type")
    val type: Type,
    @field:Expose @field:SerializedName("options")
    val options: List<Option>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(name)
        // The type is stored by its name and restored with valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(type.name)
        // The option count comes before the options so reading knows how many records to take; two
        // options give 2 followed by both records.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvestmentQuestion> {
        /**
         * The !! reads throw if label, name or type come back null; only description may be null.
         */
        override fun createFromParcel(parcel: Parcel): InvestmentQuestion {
            return InvestmentQuestion(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                Type.valueOf(parcel.readString()!!),
                mutableListOf<Option>().apply {
                    val count = parcel.readInt()
                    repeat(count) { add(parcelableCreator<Option>().createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<InvestmentQuestion?> {
            return arrayOfNulls(size)
        }
    }

}
