package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Each serialized key equals its constant name, e.g. "DOLLARS".
 */
enum class Type {
    @FeatureKey("TEXT")
    @Expose
    TEXT,
    @FeatureKey("INTEGER")
    @Expose
    INTEGER,
    @FeatureKey("OPTIONS")
    @Expose
    OPTIONS,
    @FeatureKey("DOLLARS")
    @Expose
    DOLLARS
}
