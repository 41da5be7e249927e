/*
 * Carries what Gson reads for a goal invite: a list of avatar strings, a name and the SavingsGoal
 * the invite is about. Each field starts null and changes only through its setter or Gson.
 */
package com.torrevik.data.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalInviteInfo {

    @Expose
    @SerializedName("avatars")
    private List<String> avatars;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("savingsGoal")
    private SavingsGoal savingsGoal;

    /**
     * Returns the stored list itself, so edits made by a caller show up in this object.
     */
    public List<String> getAvatars() {
        return avatars;
    }

    public String getName() {
        return name;
    }

    public SavingsGoal getSavingsGoal() {
        return savingsGoal;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSavingsGoal(SavingsGoal savingsGoal) {
        this.savingsGoal = savingsGoal;
    }
}
