/*
 * Lists goal kinds, each with a fixed numeric id. Gson maps the two known kinds from savings_goal
 * and investment_goal, and withId turns a stored id back into a constant.
 */
package com.torrevik.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum GoalType {
    UNKNOWN(0),
    @Expose
    @SerializedName("savings_goal")
    SAVINGS_GOAL(1),
    @Expose
    @SerializedName("investment_goal")
    INVESTMENT_GOAL(2)
    ;

    private int mType;

    GoalType(int type) {
        mType = type;
    }

    public int getId() {
        return mType;
    }

    /**
     * Scans the constants in declaration order. An id that none of them has, such as 7, gives
     * UNKNOWN rather than null.
     */
    public static GoalType withId(int id){
        GoalType[] values = GoalType.values();

        for (GoalType type : values) {
            if (type.mType == id) {
                return type;
            }
        }

        return UNKNOWN;
    }
}
