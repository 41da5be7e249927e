/*
 * Shows a pending invitation in a HandleInvitationSheetDialog with no layout of its own, and
 * forwards the user's choices to a PendingApprovalPresenter. The presenter gets this activity as
 * its DialogScreen: showMessage opens the sheet, and confirm moves on to the details and main
 * screens, then finishes. Approve, reject and dismissal of the sheet each go back to a presenter
 * method.
 */
package com.torrevik.melnofen.invite.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import activitybase.BaseActivity
import app.ui.sheets.HandleInvitationSheetDialog
import app.presentation.DialogScreen
import app.presentation.ListScreen
import app.usergroup3.UserGroupFactory
import app.melnofen.injection.MelnoFenInjector
import com.torrevik.QApplication
import com.torrevik.melnofen.details.views.DetailsActivity
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.main.views.MainActivity
import usergroup.presenter.PendingApprovalPresenter
import tabs.TabType
import javax.inject.Inject

class HandleInvitationActivity : BaseActivity(), DynamicEntryPoint, DialogScreen {
    @Inject
    lateinit var userGroupRepository: UserGroupFactory

    private lateinit var presenter: ListScreen

    /**
     * The DialogInterface parameter is unused. It is there only so that the method reference
     * matches the dismiss listener's signature.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDismissed(di: DialogInterface) {
        presenter.showEmptyState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MelnoFenInjector.injectHandleInvitation(QApplication.applicationComponent, this)

        // Logged only on a fresh start, not on a recreation from saved state.
        if (savedInstanceState == null) {
            tracking.logMelnoFenInviteConfirmViewed()
        }

        presenter = PendingApprovalPresenter(
            view = this,
            userGroupRepository = userGroupRepository,
            tracking = tracking
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun confirm() {
        startActivity(
            DetailsActivity.createIntent(
                context = this,
                intent = MainActivity.createIntentForTab(
                    this,
                    TabType.PROFILE
                )
                    .apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    }
            )
        )
        finish()
    }

    override fun showMessage(firstName: String, lastName: String, imageUrl: String?) {
        // Each time this is called, a new sheet is built from the name and avatar URL the
        // presenter supplies.
        HandleInvitationSheetDialog(
            firstName = firstName,
            lastName = lastName,
            avatarUrl = imageUrl,
            qActivity = this,
            approveClickCallback = {
                presenter.scrollToTop()
            },
            rejectClickCallback = {
                presenter.reload()
            }
        )
            .apply {
                // Whenever the sheet is dismissed, onDismissed runs and asks the presenter to show
                // its empty state.
                setOnDismissListener(this@HandleInvitationActivity::onDismissed)
            }
            .show()
    }
}
