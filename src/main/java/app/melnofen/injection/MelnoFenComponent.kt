/*
 * Declares the Dagger component that fills the injected members of the activities imported above,
 * with one inject method per activity type. Its only outside input is the ActivityComponent handed
 * to its Builder. MelnoFenInjector builds a new instance of it for each activity it injects.
 */
package app.melnofen.injection

import dagger.BindsInstance
import dagger.Component
import app.di.ActivityComponent
import com.torrevik.melnofen.details.views.DetailsActivity
import com.torrevik.melnofen.invite.views.AcceptInviteActivity
import com.torrevik.melnofen.invite.views.HandleInvitationActivity
import com.torrevik.melnofen.picker.views.ExternalAccountPickerActivity
import com.torrevik.melnofen.setup.views.MelnoFenSetupActivity
import com.torrevik.melnofen.sharedgoalsupsell.invite.views.MelnoFenInviteForAlbeTorActivity
import com.torrevik.melnofen.sharedgoalsupsell.upsell.views.MelnoFenUpsellForAlbeTorActivity
import com.torrevik.melnofen.transactions.views.UserGroupAccountTransactionsActivity
import com.torrevik.melnofen.transactions.views.UserGroupTransactionDetailActivity
import com.torrevik.melnofen.upsell.views.MelnoFenUpsellActivity

@Component
interface MelnoFenComponent {
    fun injectMelnoFenUpsell(melnoFenUpsellActivity: MelnoFenUpsellActivity)
    fun injectUserGroupTransactionDetail(userGroupTransactionDetailActivity: UserGroupTransactionDetailActivity)
    fun injectExternalAccountPicker(externalAccountPickerActivity: ExternalAccountPickerActivity)
    fun injectDetails(detailsActivity: DetailsActivity)
    fun injectAcceptInvite(acceptInviteActivity: AcceptInviteActivity)
    fun injectHandleInvitation(acceptInviteActivity: HandleInvitationActivity)
    fun injectMelnoFenSetup(melnoFenSetupActivity: MelnoFenSetupActivity)
    fun injectUserGroupAccountTransactions(melnoFenSetupActivity: UserGroupAccountTransactionsActivity)
    fun injectMelnoFenUpsellForAlbeTor(melnoFenUpsellActivity: MelnoFenUpsellForAlbeTorActivity)
    fun injectMelnoFenInviteForAlbeTor(melnoFenUpsellActivity: MelnoFenInviteForAlbeTorActivity)

    @Component.Builder
    interface Builder {
        // Makes the ActivityComponent object injectable, but not the bindings it provides.
        // Dagger's build() throws if this was not called first.
        @BindsInstance
        fun activityComponent(appComponent: ActivityComponent): Builder

        fun build(): MelnoFenComponent
    }
}
