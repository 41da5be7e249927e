/*
 * Shows the waiting screen opened after an invite is accepted: a checkmark, a title and one
 * button. Unlike the other onboarding screens here, it injects nothing. DualActionPresenter gets
 * the activity as its view. The button and the back key both call onPrimary, and proceed is the
 * view callback that opens DanWelcomeActivity and finishes this screen.
 */
package com.torrevik.onboarding2.melnofen.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.onboarding.binding.WaitingForPartnerBinding
import com.torrevik.R
import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity
import app.components.ButtonPrimaryCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.TitleCenteredCoordinator
import melnofen.WaitingForPartnerPresenter
import melnofen.WaitingForPartnerView
import app.image2.ImageSource
import invite.DualActionPresenter

class WaitingForPartnerActivity : BaseActivity(), WaitingForPartnerView {

    lateinit var presenter: WaitingForPartnerPresenter

    override fun proceed() {
        startActivity(DanWelcomeActivity.createIntent(this))
        // finish() removes this screen, so back from the welcome screen does not return here.
        finish()
    }

    /**
     * super is not called, so back never closes the screen directly. It behaves exactly like the
     * button.
     */
    override fun onBackPressed() {
        presenter.onPrimary()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is used only inside this block and not kept in a field, because nothing else
        // in the class touches the views.
        WaitingForPartnerBinding.inflate(layoutInflater).apply {
            initToolbar("", toolbar, false)

            illustration.coordinator = SquircleImageCoordinator(
                image = ImageSource.ResImage(R.drawable.checkmark_white_balck_round)
            )

            title.coordinator = TitleCenteredCoordinator(getString(com.torrevik.R.string.waiting_for_partner_title))
            // The button and back both call onPrimary.
            button.coordinator = ButtonPrimaryCoordinator(
                title = getString(com.torrevik.R.string.waiting_for_partner_button_text),
                onClickListener = { presenter.onPrimary() }
            )

            setContentView(root)
        }

        // Assigned after setContentView. The button lambda reads it only when clicked, so the
        // order is safe for clicks.
        presenter = DualActionPresenter(this)
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, WaitingForPartnerActivity::class.java)
    }
}
