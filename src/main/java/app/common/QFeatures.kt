package app.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The features associated to the user's membership
 */
@JvmSuppressWildcards
data class QFeatures(
        @Expose @SerializedName("zendeskLiveChat") val zendeskLiveChat: Boolean = false,
        @Expose @SerializedName("delayedSupport") val isDelayedSupport: Boolean = false,
        @Expose @SerializedName("adaSupportBot") val isAdaSupportBotEnabled: Boolean = false,
        @Expose @SerializedName("welveTro") val isWelveTroEnabled: Boolean = false,
        @Expose @SerializedName("welveTroRestrictionsOverride") val isWelveTroRestrictionsOverride: Boolean = false,
        @Expose @SerializedName("cancelMembership") val isSuspendMembershipEnabled  : Boolean = false,
        @Expose @SerializedName("myTorrevikGoalCampaign") val isMyTorrevikGoalCampaign  : Boolean = false,
        @Expose @SerializedName("renewExpiredCard") val renewExpiredCard: Boolean = false,
        @Expose @SerializedName("onboardingWithMultipleGoalsAndMelnoFenFork") val isOnboardingWithMultipleGoalsAndMelnoFenFork: Boolean = false,
        @Expose @SerializedName("melnoFenCommunication") val melnoFenCommunication: Boolean = false,
        @Expose @SerializedName("facebookLoginDisabledAndroid") val facebookLoginDisabledAndroid: Boolean = false,
        @Expose @SerializedName("paydayDivvy2SpendingSweetSpot") val paydayJalvotor2SpendingSweetSpot: Boolean = false,
        @Expose @SerializedName("wildfire") val melvaTec: Boolean = false,
        @Expose @SerializedName("ddaCustomerDormeLio") val ddaCustomerDormeLio: Boolean = false,
        @Expose @SerializedName("deleteMembership") val deleteMembership  : Boolean = false
)
