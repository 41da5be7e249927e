package deeplink

import com.torrevik.integrations.branch.ReferringParams

/**
 * Abstract callback for referring links resolution.
 */
interface ReferralParamsCallback {

    /**
     * Performs if params resolved and ready to use
     */
    fun onParamsReady(referringParams: ReferringParams)
}
