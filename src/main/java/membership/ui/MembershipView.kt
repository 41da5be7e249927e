/*
 * Lists the screen operations the membership presenter calls: toggling loading, showing active and
 * upcoming memberships, the name of a newly active membership, and the full setup data with
 * available types. Upcoming may be null in both display calls, but showMembershipData needs an
 * active membership.
 */
package membership.ui

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.SetupData
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.UpcomingMembership

interface MembershipView : BaseView {
    fun setLoading(isLoading: Boolean)
    fun showSubscriptions(activeMembership: ActiveMembership?,
                          upcomingMembership: UpcomingMembership?)

    fun showActiveMembershipName(name: String)
    fun showMembershipData(setupData: SetupData,
                           availableMembershipTypes: List<AvailableMembership>,
                           activeMembership: ActiveMembership,
                           upcomingMembership: UpcomingMembership?)
}
