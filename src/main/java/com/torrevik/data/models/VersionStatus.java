package com.torrevik.data.models;

import we.a_2;
import we.c_2;

public class VersionStatus {
    /**
     * getId returns 0 for every instance, whatever its status.
     */
    private static final Long DATABASE_ID = 0L;

    @a_2
    @c_2("status")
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

        // Compares enum values by identity. Two instances whose status is null are equal.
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

    public enum Status {
        OK, SOFT, HARD
    }
}
