/*
 * Represents one transaction shown for a user group, filled by Gson with the date parsed through
 * LocalDateConverter. It is also parcelable. writeToParcel and createFromParcel share one field
 * order: id, title, imageUrl, amount, classification name, related-transaction count and entries,
 * then the date as a Serializable.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable

import com.torrevik.data.converters.gson.LocalDateConverter

import org.joda.time.LocalDate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UserGroupTransaction(
        @Expose @SerializedName("id") var id: Long,
        @Expose @SerializedName("title") var title: String,
        @Expose @SerializedName("imageUrl") var imageUrl: String? = null,
        @Expose @SerializedName("amount") var amount: Cents,
        @Expose @SerializedName("classification") var classificationType: TransactionClassificationType,
        @Expose @SerializedName("relatedTransactions") var relatedTransactions: List<RelatedTransactions>,
        @Expose @SerializedName("date") @JsonAdapter(LocalDateConverter::class) val date: LocalDate
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupTransaction> = object : Parcelable.Creator<UserGroupTransaction> {
            override fun createFromParcel(source: Parcel): UserGroupTransaction =
                    UserGroupTransaction(
                            source.readLong(), source.readString()!!, source.readString(), Cents.CREATOR.createFromParcel(source),
                            TransactionClassificationType.valueOf(source.readString()!!),
                            source.readInt().let { count ->
                                mutableListOf<RelatedTransactions>().apply {
                                    repeat(count) {
                                        RelatedTransactions.CREATOR.createFromParcel(source).let {
                                            add(it)
                                        }
                                    }
                                }
                            }, source.readSerializable() as LocalDate
                    )

            override fun newArray(size: Int): Array<UserGroupTransaction?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(imageUrl)
        amount.writeToParcel(dest, flags)
        // The name is written here so that valueOf can restore the same constant on read.
        dest.writeString(classificationType.name)
        dest.writeInt(relatedTransactions.size)
        relatedTransactions.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeSerializable(date)
    }
}
