/*
 * Holds one rule filter as Gson maps it from JSON and carries it between Android components as a
 * Parcelable. label, placeholder and allowedValues are read-only views over the stored fields.
 * writeToParcel and CREATOR must list the same ten values in the same order and with the same
 * types, because a Parcel has no field names and a shifted read would mix up the fields.
 */
package com.torrevik.data.models.rules

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One condition of a rule (an amount, an interval, a place...). value and displayValue hold the
 * user's choice; a new filter starts with its defaultValue.
 */
data class Filter(@Expose @SerializedName("type") val type: Type,
                  @Expose @SerializedName("name") val name: String,
                  @Expose @SerializedName("description") val description: String?,
                  @Expose @SerializedName("changeable") val changeable: Boolean,
                  @Expose @SerializedName("defaultValue") val defaultValue: String?,
                  @Expose @SerializedName("restrictions") val restrictions: String?,
                  @Expose @SerializedName("valueType") val valueType: ValueType,
                  @Expose @SerializedName("availableValues") val availableValues: List<String>?,
                  @Expose @SerializedName("value") var value: String? = defaultValue,
                  @Expose @SerializedName("displayValue") var displayValue: String? = null) : Parcelable {

    enum class Type {
        Amount,
        Direction,
        Count,
        Distance,
        DistanceMeters,
        Minutes,
        Progress,
        Percentage,
        TimeInterval,
        TransactionGrouping,
        SpendingCategory,
        PlaceName,
        GeographicLocation,
        AlexaPhrase,
        GoogleAssistantPhrase,
        SpotifyPlaylist,
        TodoistProject,
        SquaresaleThreshold,
        FinanceMarketDropPercent,
        TwitterUsername
    }

    /**
     * How a value is picked; the lower-case name is the path of the value suggestions request.
     */
    enum class ValueType {
        Money,
        TimeInterval,
        Text,
        Place
    }

    val label: String
        get() = name

    /**
     * A null description falls back to the name; e.g. description null and name "Amount" yield
     * "Amount".
     */
    val placeholder: String
        get() = description ?: name

    /**
     * Gson leaves a list that the JSON lacks null, so a missing list reads as empty.
     */
    val allowedValues: List<String>
        get() = availableValues ?: emptyList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Enums travel as name strings, and CREATOR restores them with valueOf, which throws
            // on a name the enum lacks.
            writeString(type.name)
            writeString(name)
            writeString(description)
            // changeable goes out as 1 or 0 and comes back as true for any nonzero int.
            writeInt(if (changeable) 1 else 0)
            writeString(defaultValue)
            writeString(restrictions)
            writeString(valueType.name)
            // allowedValues, not availableValues, is written, so a null list arrives on the other
            // side as an empty list.
            writeStringList(allowedValues)
            writeString(value)
            writeString(displayValue)
        }
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(source: Parcel): Filter = source.run {
            // The !! reads rely on writeToParcel having written a non-null type, name, valueType
            // and list at these positions.
            Filter(type = Type.valueOf(readString()!!),
                    name = readString()!!,
                    description = readString(),
                    changeable = readInt() != 0,
                    defaultValue = readString(),
                    restrictions = readString(),
                    valueType = ValueType.valueOf(readString()!!),
                    availableValues = createStringArrayList()!!,
                    value = readString(),
                    displayValue = readString())
        }

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }
}
