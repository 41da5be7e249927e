/*
 * Shows an introduction page for one setup flow and then moves on to it. Callers build the
 * launching intent through the companion, which puts the flow object and an optional follow-up
 * intent in extras. onCreate reads them back and hands the flow to the presenter. The presenter
 * drives the view through resumeFlow to fill in the texts and openFlow to leave the screen.
 */
package com.torrevik.introduction.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.components.ButtonPrimaryCoordinator
import app.components.TitleUtilityCoordinator
import app.databinding.SetupFlowIntroductionBinding
import app.introduction.LoadingView
import app.introduction.SetupFlowView
import com.torrevik.introduction.flows.ActivateCardSetupFlow
import com.torrevik.introduction.flows.RecurringTransferSetupFlow
import com.torrevik.introduction.flows.SetupFlow
import setup.SetupFlowPresenter

class SetupFlowIntroductionActivity : BaseActivity(), SetupFlowView {

    private lateinit var binding: SetupFlowIntroductionBinding
    private lateinit var presenter: LoadingView
    /**
     * When present, this intent is started in place of the flow's own target.
     */
    private var forwardIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing flow extra makes the activity fail at once rather than show an empty page.
        val setupFlow = intent.getParcelableExtra<SetupFlow>(EXTRA_FLOW) ?: throw IllegalArgumentException("Required value was null.")
        forwardIntent = intent.getParcelableExtra(EXTRA_NEXT_INTENT)

        binding = SetupFlowIntroductionBinding.inflate(layoutInflater).apply {
            setContentView(root)
            setupToolbar(toolbarBinding.toolbar)
        }

        presenter = SetupFlowPresenter(this, setupFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the presenter created in onCreate; the view is detached when the activity is
        // destroyed.
        presenter.detachView()
    }

    override fun resumeFlow(setupFlow: SetupFlow) {
        with (binding) {
            // The coordinator takes title, body and subtitle in that order, so the body string
            // comes second.
            titleUtility.coordinator = TitleUtilityCoordinator(
                getString(setupFlow.getTitle()),
                getString(setupFlow.getBody()),
                getString(setupFlow.getSubtitle())
            )
            button.coordinator = ButtonPrimaryCoordinator(
                getString(setupFlow.getButtonText()),
                View.OnClickListener { onContinueClicked(this@SetupFlowIntroductionActivity, it) }
            )
        }
    }

    override fun openFlow(setupFlow: SetupFlow) {
        // Example: the recurring-transfer intent built with a forward intent starts that intent.
        // The card-activation intent is built without one, so it opens the flow's own
        // date-of-birth verification screen.
        startActivity(forwardIntent ?: setupFlow.createIntent(this))
    }

    companion object {

        fun createActivateCardIntent(context: Context): Intent {
            return createIntent(context, ActivateCardSetupFlow, null)
        }

        fun createRecurringTransferIntent(context: Context, forwardIntent: Intent?): Intent {
            return createIntent(context, RecurringTransferSetupFlow, forwardIntent)
        }

        private fun createIntent(
            context: Context,
            setupFlow: SetupFlow,
            forwardIntent: Intent?
        ): Intent {
            val intent = Intent(context, SetupFlowIntroductionActivity::class.java)
            intent.putExtra(EXTRA_FLOW, setupFlow)
            // The extra is left out when null, and getParcelableExtra then returns null on read.
            if (forwardIntent != null) {
                intent.putExtra(EXTRA_NEXT_INTENT, forwardIntent)
            }
            return intent
        }

        private const val EXTRA_FLOW: String = "com.torrevik.flow"
        private const val EXTRA_NEXT_INTENT: String = "com.torrevik.ForwardIntent"

        @JvmStatic
        private fun onContinueClicked(activity: SetupFlowIntroductionActivity, view: View) {
            activity.presenter.showLoading()
        }

    }
}
