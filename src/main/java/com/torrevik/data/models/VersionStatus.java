/*
 * Wraps one status value that Gson reads from a "status" field, compared and hashed by that value
 * alone. getId returns the same fixed zero for every instance.
 */
package com.torrevik.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionStatus {
    private static final Long DATABASE_ID = 0L;

    @Expose
    @SerializedName("status")
    private Status status;

    public VersionStatus() { }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        VersionStatus other = (VersionStatus) obj;

        return this.status == other.status;
    }

    public Long getId() {
        return DATABASE_ID;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        return status != null ? status.hashCode() : 0;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public VersionStatus(Status status) {
        this.status = status;
    }

    /**
     * Gson matches the JSON strings OK, SOFT and HARD to these constants by name; any other string
     * leaves status null.
     */
    public enum Status {
        OK, SOFT, HARD
    }
}
