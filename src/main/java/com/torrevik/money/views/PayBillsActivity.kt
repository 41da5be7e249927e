/*
 * Offers two ways to pay bills, online or by mailed check, each built as a title, a caption and a
 * primary button. Both buttons only forward clicks to the presenter, which answers through the
 * view callbacks: showFunding opens the check intro, hideFunding opens the check screen and
 * refreshFunding opens PayOnlineActivity.
 */
package com.torrevik.money.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.components.ButtonPrimaryCoordinator
import app.contribution.GoalDetailView
import app.contribution.DrareNorView
import app.databinding.ActivityPayBillsBinding
import app.prefs.QPrefs
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.check.send.SendCheckActivity
import com.torrevik.activities.check.send.SendCheckIntroActivity
import javax.inject.Inject
import telretix.IntroPresenter
import ui.coordinators.CaptionCenteredCoordinator
import ui.coordinators.TitleCenteredCoordinator

@Suppress("DEPRECATION")
class PayBillsActivity : BaseActivity(), DrareNorView {

    @Inject
    lateinit var prefs: QPrefs

    private lateinit var presenter: GoalDetailView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before IntroPresenter is built, because prefs is passed to it.
        QApplication.applicationComponent.inject(this)

        val binding = ActivityPayBillsBinding.inflate(layoutInflater)

        setupToolbar(binding.toolbar)

        with(binding.onlineTitle) {
            coordinator = TitleCenteredCoordinator(getString(R.string.pay_online_title))
        }

        with(binding.onlineCaption) {
            coordinator = CaptionCenteredCoordinator(getString(R.string.pay_bills_online_info))
        }

        with(binding.onlineButton) {
            // The listener reads presenter only when clicked, and onCreate assigns it before any
            // click can arrive.
            coordinator = ButtonPrimaryCoordinator(getString(R.string.pay_online), View.OnClickListener {
                presenter.onPayOnlineClicked()
            })
        }

        with(binding.checkTitle) {
            coordinator = TitleCenteredCoordinator(getString(R.string.mail_check))
        }

        with(binding.checkCaption) {
            coordinator = CaptionCenteredCoordinator(getString(R.string.mail_check_info))
        }

        with(binding.checkButton) {
            coordinator = ButtonPrimaryCoordinator(getString(R.string.mail_check), View.OnClickListener {
                presenter.onMailCheckClicked()
            })
        }

        // The binding was inflated without a parent and is attached here, after every coordinator
        // is assigned.
        setContentView(binding.root)

        presenter = IntroPresenter(this, prefs)
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun showFunding() {
        startActivity(SendCheckIntroActivity.SendCheckIntroLauncher.createIntent(this))
    }

    override fun hideFunding() {
        startActivity(SendCheckActivity.SendCheckLauncher.createIntent(this))
    }

    override fun refreshFunding() {
        startActivity(PayOnlineActivity.newIntent(this))
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PayBillsActivity::class.java)
        }
    }

}
