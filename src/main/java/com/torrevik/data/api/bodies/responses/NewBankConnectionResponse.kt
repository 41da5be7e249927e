package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BankConnection
import we.Expose
import we.FeatureKey

/**
 * bankConnection is nullable; callers must handle a response lacking one.
 */
data class NewBankConnectionResponse(
        @[Expose FeatureKey("bankConnection")] val bankConnection: BankConnection?
)
