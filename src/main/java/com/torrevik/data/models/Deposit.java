/*
 * Holds a deposit's type and integer value, which Gson reads from JSON and which moves between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same two ints in the same order, and CREATOR rebuilds each instance through that constructor.
 */
package com.torrevik.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deposit implements Parcelable {

    @Expose
    @SerializedName("type")
    private Type type;

    @Expose
    @SerializedName("value")
    private int value;

    public Deposit() {
    }

    public Type getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Deposit(Type type, int value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1, which no ordinal can be. Any other type is written as its
        // ordinal, so reordering the Type constants changes what existing parcels decode to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.value);
    }

    protected Deposit(Parcel in) {
        int tmpType = in.readInt();
        // Reverses the encoding above: -1 gives back null, and 2 gives back percentage.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<Deposit> CREATOR = new Parcelable.Creator<Deposit>() {
        @Override
        public Deposit createFromParcel(Parcel source) {
            return new Deposit(source);
        }

        @Override
        public Deposit[] newArray(int size) {
            return new Deposit[size];
        }
    };

    public enum Type {
        full,
        amount,
        percentage
    }
}
