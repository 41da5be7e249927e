/*
 * Declares what the membership screen asks its presenter to do: load membership data and act on a
 * chosen available membership.
 */
package membership.ui

import app.awaits.BasePresenter
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership

interface MembershipPresenter : BasePresenter {
    fun loadMemberships(showLoadingDialog: Boolean)
    fun selectMembership(selectedMembership: AvailableMembership,
                         activeMembership: ActiveMembership)
}
