/*
 * Holds a calendar date as three plain ints so it can pass through an Android Parcel and be
 * compared by value, converting to and from a Joda LocalDate at the edges. Parcel writing and the
 * Parcel constructor use the same year, month, day order, and equals and hashCode both cover
 * exactly those three fields.
 */
package com.torrevik.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDate;

public class SimpleDate implements Parcelable {
    private final int mYear;
    private final int mMonthOfYear;
    private final int mDayOfMonth;

    /**
     * Nothing is range-checked here, so an impossible date such as month 13 is only rejected when
     * toLocalDate builds a LocalDate, which throws.
     */
    public SimpleDate(int mYear, int mMonthOfYear, int mDayOfMonth) {
        this.mYear = mYear;
        this.mMonthOfYear = mMonthOfYear;
        this.mDayOfMonth = mDayOfMonth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleDate that = (SimpleDate) o;

        if (mYear != that.mYear) return false;
        if (mMonthOfYear != that.mMonthOfYear) return false;
        return mDayOfMonth == that.mDayOfMonth;

    }

    public int getDayOfMonth() {
        return mDayOfMonth;
    }

    public int getMonthOfYear() {
        return mMonthOfYear;
    }

    public int getYear() {
        return mYear;
    }

    /**
     * Mixes the fields with the usual 31 multiplier so equal dates share a hash; 2020-03-15 gives
     * (2020*31+3)*31+15 = 1941328.
     */
    @Override
    public int hashCode() {
        int result = mYear;
        result = 31 * result + mMonthOfYear;
        result = 31 * result + mDayOfMonth;
        return result;
    }

    public LocalDate toLocalDate() {
        return new LocalDate(mYear, mMonthOfYear, mDayOfMonth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in the Parcel constructor, or year, month and day would
     * be swapped on the way back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mYear);
        dest.writeInt(this.mMonthOfYear);
        dest.writeInt(this.mDayOfMonth);
    }

    public static final Creator<SimpleDate> CREATOR = new Creator<SimpleDate>() {
        @Override
        public SimpleDate createFromParcel(Parcel source) {
            return new SimpleDate(source);
        }

        @Override
        public SimpleDate[] newArray(int size) {
            return new SimpleDate[size];
        }
    };

    /**
     * Month and day come straight from Joda, so month is 1 to 12 here as well.
     */
    public SimpleDate(LocalDate localDate) {
        this.mYear = localDate.getYear();
        this.mMonthOfYear = localDate.getMonthOfYear();
        this.mDayOfMonth = localDate.getDayOfMonth();
    }

    protected SimpleDate(Parcel in) {
        this.mYear = in.readInt();
        this.mMonthOfYear = in.readInt();
        this.mDayOfMonth = in.readInt();
    }
}
