/*
 * Gives each activity type a one-call way to be wired through MelnoFenComponent. Each public
 * method passes the ActivityComponent to componentBuilder, calls build(), and injects the activity
 * straight away, after which the component is no longer referenced. An activity must make its
 * matching call before it reads any injected field. Four of the methods are overloads named
 * inject, chosen by the static type of the activity argument.
 */
package app.melnofen.injection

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

/**
 * Entry point for the dream team screens. Each call builds a fresh MelnoFenComponent, so objects
 * created by the component are not shared between activities or between calls. Only the
 * ActivityComponent passed in is common to them.
 */
object MelnoFenInjector {
    /**
     * Returns a builder that already has the ActivityComponent bound, so callers only need to call
     * build(). Keeping this step in one place means each entry point binds the same required
     * instance.
     */
    private fun componentBuilder(
        applicationComponent: ActivityComponent
    ): MelnoFenComponent.Builder {
        // DaggerMelnoFenComponent is Dagger's implementation of MelnoFenComponent. Supporting a
        // new activity means adding an inject method to that interface and a wrapper in this
        // object.
        return DaggerMelnoFenComponent
            .builder()
            .activityComponent(applicationComponent)
    }

    /**
     * Two DetailsActivity instances each get a separate component here. Any unscoped or
     * component-scoped object is therefore created anew for each of them.
     */
    fun injectDetails(applicationComponent: ActivityComponent, detailsActivity: DetailsActivity) {
        componentBuilder(applicationComponent)
            .build()
            .injectDetails(detailsActivity)
    }

    fun injectAcceptInvite(applicationComponent: ActivityComponent, acceptInviteActivity: AcceptInviteActivity) {
        componentBuilder(applicationComponent)
            .build()
            .injectAcceptInvite(acceptInviteActivity)
    }

    fun injectHandleInvitation(applicationComponent: ActivityComponent, handleInvitationActivity: HandleInvitationActivity) {
        componentBuilder(applicationComponent)
            .build()
            .injectHandleInvitation(handleInvitationActivity)
    }

    fun injectExternalAccountPicker(applicationComponent: ActivityComponent, externalAccountPickerActivity: ExternalAccountPickerActivity) {
        componentBuilder(applicationComponent)
            .build()
            .injectExternalAccountPicker(externalAccountPickerActivity)
    }

    /**
     * Overload resolution happens at compile time. Passing a MelnoFenSetupActivity picks this
     * method, and a caller whose variable is typed as one of the other listed activities gets that
     * activity's overload instead.
     */
    fun inject(applicationComponent: ActivityComponent, melnoFenSetupActivity: MelnoFenSetupActivity) {
        componentBuilder(applicationComponent)
            .build()
            .injectMelnoFenSetup(melnoFenSetupActivity)
    }

    fun inject(applicationComponent: ActivityComponent, melnoFenInviteForAlbeTorActivity: MelnoFenInviteForAlbeTorActivity) {
        componentBuilder(applicationComponent)
            .build()
            .injectMelnoFenInviteForAlbeTor(melnoFenInviteForAlbeTorActivity)
    }

    fun inject(applicationComponent: ActivityComponent, melnoFenUpsellForAlbeTorActivity: MelnoFenUpsellForAlbeTorActivity) {
        componentBuilder(applicationComponent)
            .build()
            .injectMelnoFenUpsellForAlbeTor(melnoFenUpsellForAlbeTorActivity)
    }

    /**
     * Same build-then-inject sequence as the methods above; chaining build() onto the same line
     * does not change the order.
     */
    fun inject(
        applicationComponent: ActivityComponent,
        userGroupAccountTransactionsActivity: UserGroupAccountTransactionsActivity
    ) {
        componentBuilder(applicationComponent).build()
            .injectUserGroupAccountTransactions(userGroupAccountTransactionsActivity)
    }

    fun injectUserGroupTransactionDetail(
        applicationComponent: ActivityComponent,
        userGroupTransactionDetailActivity: UserGroupTransactionDetailActivity
    ) {
        componentBuilder(applicationComponent).build()
            .injectUserGroupTransactionDetail(userGroupTransactionDetailActivity)
    }

    /**
     * Only MelnoFenUpsellActivity reaches injectMelnoFenUpsell. The for-AlbeTor upsell activity
     * goes through its own inject overload above.
     */
    fun injectMelnoFenUpsell(applicationComponent: ActivityComponent, melnoFenUpsellActivity: MelnoFenUpsellActivity) {
        componentBuilder(applicationComponent).build()
            .injectMelnoFenUpsell(melnoFenUpsellActivity)
    }
}
