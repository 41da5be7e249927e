/*
 * Gson wrapper for a single transaction field, which holds a UserGroupTransaction or null when
 * absent.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.UserGroupTransaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupTransactionDetailResponse(
    @field:SerializedName("transaction") @field:Expose val transaction: UserGroupTransaction?
)
