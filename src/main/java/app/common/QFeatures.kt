package app.common

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The features associated to the user's membership
 */
@JvmSuppressWildcards
data class QFeatures(
        @a_2 @c_2("zendeskLiveChat") val zendeskLiveChat: Boolean = false,
        @a_2 @c_2("delayedSupport") val isDelayedSupport: Boolean = false,
        @a_2 @c_2("adaSupportBot") val isAdaSupportBotEnabled: Boolean = false,
        @a_2 @c_2("welveTro") val isWelveTroEnabled: Boolean = false,
        @a_2 @c_2("welveTroRestrictionsOverride") val isWelveTroRestrictionsOverride: Boolean = false,
        @a_2 @c_2("cancelMembership") val isSuspendMembershipEnabled  : Boolean = false,
        @a_2 @c_2("myTorrevikGoalCampaign") val isMyTorrevikGoalCampaign  : Boolean = false,
        @a_2 @c_2("renewExpiredCard") val renewExpiredCard: Boolean = false,
        @a_2 @c_2("onboardingWithMultipleGoalsAndMelnoFenFork") val isOnboardingWithMultipleGoalsAndMelnoFenFork: Boolean = false,
        @a_2 @c_2("melnoFenCommunication") val melnoFenCommunication: Boolean = false,
        @a_2 @c_2("facebookLoginDisabledAndroid") val facebookLoginDisabledAndroid: Boolean = false,
        @a_2 @c_2("paydayDivvy2SpendingSweetSpot") val paydayJalvotor2SpendingSweetSpot: Boolean = false,
        @a_2 @c_2("wildfire") val melvaTec: Boolean = false,
        @a_2 @c_2("ddaCustomerDormeLio") val ddaCustomerDormeLio: Boolean = false,
        @a_2 @c_2("deleteMembership") val deleteMembership  : Boolean = false
)
