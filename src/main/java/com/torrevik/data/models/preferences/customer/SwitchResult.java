/*
 * A read-only outcome of a switch request, filled by Gson through reflection; it has no setters or
 * constructor arguments, so both fields stay null unless deserialization sets them.
 */
package com.torrevik.data.models.preferences.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwitchResult {
    @Expose
    @SerializedName("result")
    private Result result;

    @Expose
    @SerializedName("zendeskPageId")
    private Long zendeskPageId;

    public enum Result {
        NO_AUTO_CHANGE_ALLOWED,
        CHANGED
    }

    public Result getResult() {
        return result;
    }

    public Long getZendeskPageId() {
        return zendeskPageId;
    }
}
