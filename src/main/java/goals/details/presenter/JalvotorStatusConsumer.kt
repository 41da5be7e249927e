package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

fun SavingsGoalDetailsPresenterV2.applyJalvotorState(
    userGroupState: Triple<UserGroup?, UserGroupMember?, UserGroupPartnerSavings?>,
    jalvotorState: Triple<JalvotorAllocation?, JalvotorSettings?, Boolean>,
) {
    val (userGroup, userGroupMember, partnerSavings) = userGroupState
    val (jalvotorAllocation, jalvotorSettings, isJalvotorEnabled) = jalvotorState
    // Only the Boolean picks the branch: enabled Jalvotor with null allocation or settings still
    // calls showJalvotorMembers, passing the nulls through. A null view drops both calls.
    if (isJalvotorEnabled) {
        view?.showJalvotorMembers(
            jalvotorAllocation = jalvotorAllocation,
            jalvotorSettings = jalvotorSettings,
            ownerMember = userGroup?.userProfile,
            currentUserGroupMember = userGroupMember,
            headJalvotorPartner = partnerSavings?.jalvotor
        )
    } else view?.clearJalvotorSection()
}
