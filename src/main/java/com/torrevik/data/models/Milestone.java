/*
 * Describes a milestone of a savings goal: the goal it belongs to, a title and body, a percent, an
 * amount and a timestamp string. Gson fills it from JSON, and it crosses Android component
 * boundaries as a Parcelable. Its Parcel constructor reads the fields in the order writeToParcel
 * writes them. equals and hashCode cover all six fields, so two milestones loaded separately
 * compare equal when their contents match.
 */
package com.torrevik.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Milestone implements Parcelable {

    @Expose
    @SerializedName("savingsGoalId")
    private GoalId.SavingsGoalId savingsGoalId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("percent")
    private Long percent;

    /**
     * Starts at Cents zero rather than null, so amount.value() in writeToParcel has an object to
     * call on even when nothing has set an amount.
     */
    @SerializedName("amount")
    private Cents amount = Cents.Companion.getZero();

    @Expose
    @SerializedName("timestamp")
    private String timeStamp;

    public Milestone() {
    }

    public Cents getAmount() {
        return amount;
    }

    public String getBody() {
        return body;
    }

    public Long getPercent() {
        return percent;
    }

    public GoalId.SavingsGoalId getSavingsGoalId() {
        return savingsGoalId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(Cents amount) {
        this.amount = amount;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPercent(Long percent) {
        this.percent = percent;
    }

    public void setSavingsGoalId(GoalId.SavingsGoalId savingsGoalId) {
        this.savingsGoalId = savingsGoalId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The order here must match writeToParcel: goal id, title, body, percent, amount, timestamp.
     * Swapping two reads would put one field's data into another field.
     */
    private Milestone(Parcel parcel) {
        // A goal id that was null when written comes back as a SavingsGoalId holding 0, not as
        // null.
        savingsGoalId = new GoalId.SavingsGoalId(parcel.readLong());
        title = parcel.readString();
        body = parcel.readString();
        percent = parcel.readLong();
        amount = new Cents(parcel.readLong());
        timeStamp = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null goal id is written as 0, because writeLong has no null form.
        dest.writeLong(savingsGoalId == null ? 0 : savingsGoalId.getValue());
        dest.writeString(title);
        dest.writeString(body);
        dest.writeLong(percent);
        dest.writeLong(amount.value());
        dest.writeString(timeStamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Milestone milestone = (Milestone) o;
        return Objects.equals(savingsGoalId, milestone.savingsGoalId) &&
                Objects.equals(title, milestone.title) &&
                Objects.equals(body, milestone.body) &&
                Objects.equals(percent, milestone.percent) &&
                Objects.equals(amount, milestone.amount) &&
                Objects.equals(timeStamp, milestone.timeStamp);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal milestones produce equal
        // hashes.
        return Objects.hash(savingsGoalId, title, body, percent, amount, timeStamp);
    }

    public static final Creator<Milestone> CREATOR = new Creator<Milestone>() {
        @Override
        public Milestone createFromParcel(Parcel in) {
            return new Milestone(in);
        }

        @Override
        public Milestone[] newArray(int size) {
            return new Milestone[size];
        }
    };
}
