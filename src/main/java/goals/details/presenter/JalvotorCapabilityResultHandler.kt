package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

class JalvotorCapabilityResultHandler(
    private val presenter: InvestGoalDetailsPresenterV2
) {
    /**
     * Only the Boolean from the jalvotor triple picks the branch. Null allocation, settings or
     * partner data are still passed to showJalvotorMembers.
     */
    fun handleCapabilityResult(
        userGroupResult: Triple<UserGroup?, UserGroupMember?, UserGroupPartnerSavings?>,
        jalvotorResult: Triple<JalvotorAllocation?, JalvotorSettings?, Boolean>
    ) {
        val (userGroup, member, partnerSavings) = userGroupResult
        val (jalvotorAllocation, jalvotorSettings, hasJalvotorCapability) = jalvotorResult

        // Without the capability, the Jalvotor section is cleared even when user group data was loaded.
        if (hasJalvotorCapability) {
            presenter.view?.showJalvotorMembers(
                jalvotorAllocation = jalvotorAllocation,
                jalvotorSettings = jalvotorSettings,
                ownerMember = userGroup?.userProfile,
                currentUserGroupMember = member,
                headJalvotorPartner = partnerSavings?.jalvotor
            )
        } else {
            presenter.view?.clearJalvotorSection()
        }
    }
}
