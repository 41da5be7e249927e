/*
 * Gson body that carries the same two balances as RequestedBalances, but as JSON under the keys
 * external and torrevik rather than through a Parcel.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestedBalancesRequest(
        @Expose
        @SerializedName("external")
        val externalBalance: ExternalBalance,
        @Expose
        @SerializedName("torrevik")
        val torrevikBalance: TorrevikBalance)
