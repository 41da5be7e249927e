/*
 * Turns group access, group existence, members and pending invite into banner flags. At most one
 * flag is true, and all are false without access.
 */
package app.banner

import com.torrevik.data.api.bodies.responses.UserGroupInviteInfo

data class MelnoFenBannerInfo(
    val hasMelnoFenAccess: Boolean,
    val hasExistingMelnoFen: Boolean,
    private val hasMembers: Boolean,
    val pendingInviteInfo : UserGroupInviteInfo?
) {
    val isShowCreateBanner = hasMelnoFenAccess && !hasExistingMelnoFen && pendingInviteInfo == null

    val isShowInviteMembers = hasMelnoFenAccess && hasExistingMelnoFen && !hasMembers

    val isShowPendingInvite = hasMelnoFenAccess && !hasExistingMelnoFen && pendingInviteInfo != null
}
