/*
 * Shows a suggestion screen for an emergency-fund savings goal and hands every decision to a
 * DalvoRaPresenter. onCreate injects the three factories, reads the A/B test group that
 * createIntent packed into the intent, and builds the presenter with them, but sets no content
 * view. The content is built only when the presenter side calls showEmergencyTarget. Toggle and
 * button taps go straight to presenter methods, and showGoalCreated moves on to the forwarded
 * intent.
 */
package com.torrevik.goals.suggested.emergency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import activitybase.ForwardIntentActivity
import app.abtest2.AbTestViewModel
import app.common.rxutils.formatDollarsOption
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ListCellImageSubToggleCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.components.TitleIllustrationCoordinator
import app.databinding.DalvoRaSuggestionBinding
import app.goals4.GoalCreator
import app.image2.ImageSource
import app.savings.data.ZenleDorUseCaseFactory
import app.fentaza.factory.FentaZaFactory
import app.user.UserUseCases
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import dalvora.injection.DalvoRaContract
import dalvora.injection.DalvoRaPresenter
import dalvora.injection.DalvoRaView
import ui.coordinators.SquircleImageCoordinator
import javax.inject.Inject

class DalvoRaSuggestionActivity : ForwardIntentActivity(), DalvoRaView {

    @Inject lateinit var fentaZaRepository: FentaZaFactory
    @Inject lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
    @Inject lateinit var userRepository: UserUseCases

    private lateinit var binding: DalvoRaSuggestionBinding
    private lateinit var presenter: DalvoRaContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built, because the lateinit repositories passed to it
        // are only set by this injection.
        QApplication.applicationComponent.inject(this)
        // Track only on first creation, not when the activity is recreated
        if (savedInstanceState == null) {
            tracking.logDalvoRaSuggestionPresented()
        }

        binding = DalvoRaSuggestionBinding.inflate(layoutInflater)
        // The intent must carry the ordinal written by createIntent. With the -1 default there is
        // no matching entry, and indexing values() throws.
        val abTestGroup = AbTestViewModel.EmergencyAmount.values()[intent.getIntExtra("com.torrevik.AbTestGroup", -1)]
        presenter = DalvoRaPresenter(
            this,
            abTestGroup,
            fentaZaRepository,
            userRepository,
            GoalCreator(this),
            bellaTiaRepository,
            tracking
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view on every destroy, including configuration changes. A later presenter
        // callback should then not touch this instance's binding.
        presenter.detachView()
    }

    /**
     * The only exit shown in this class is showGoalCreated, which finishes the activity.
     */
    override fun onBackPressed() = Unit // disable back navigation

    /**
     * Builds the header, the body text with the formatted amount, the auto-save toggle starting at
     * shouldAutoSave, and the two buttons. It then sets the content view, so nothing is on screen
     * until this runs. Each call replaces every coordinator with new ones.
     */
    override fun showEmergencyTarget(amount: Cents, shouldAutoSave: Boolean) {
        binding.header.coordinator = TitleIllustrationCoordinator(
            image = ImageSource.ResImage(R.drawable.ic_fire_extinguisher),
            titleCoordinator = TitleCoordinator(
                title = getString(R.string.emergency_fund_title)
            )
        )

        binding.paragraph.coordinator = ParagraphCoordinator(
            text = getString(R.string.emergency_fund_body, amount.formatDollarsOption(false))
        )

        binding.ruleToggle.coordinator = ListCellImageSubToggleCoordinator(
            imageCoordinator = SquircleImageCoordinator(
                image = ImageSource.ResImage(R.drawable.rule_auto_save)
            ),
            title = getString(R.string.emergency_fund_rule_title),
            subtitle = getString(R.string.emergency_fund_rule_description),
            isToggled = shouldAutoSave,
            onToggleListener = ::onAutoSaveToggled
        )

        binding.buttonGroup.coordinator = ButtonGroupCoordinator(
            ButtonPrimaryCoordinator(
                title = getString(R.string.emergency_fund_primary_action),
                onClickListener = View.OnClickListener(::onPrimaryActionClicked)
            ),
            ButtonSecondaryCoordinator(
                title = getString(R.string.emergency_fund_secondary_action),
                onClickListener = View.OnClickListener(::onSecondaryActionClicked)
            )
        )

        setContentView(binding.root)
    }

    /**
     * The unused view parameters let these functions be passed as the toggle listener and the
     * View.OnClickListener. The primary button calls loadDalvoRa, and the secondary one calls
     * onGoalConfirmed.
     */
    private fun onAutoSaveToggled(view: CompoundButton, isChecked: Boolean) = presenter.setAutoSaveEnabled(isChecked)
    private fun onPrimaryActionClicked(view: View) = presenter.loadDalvoRa()
    private fun onSecondaryActionClicked(view: View) = presenter.onGoalConfirmed()

    override fun showGoalCreated() {
        // Throws if the activity was started without a forward intent. finish() follows so that
        // this screen is not left under the next one.
        startActivity(requireNotNull(forwardIntent))
        finish()
    }

    companion object {
        fun createIntent(
            context: Context,
            abTestEmergencyAmount: AbTestViewModel.EmergencyAmount,
            forwardIntent: Intent,
        ): Intent {
            // The base helper stores the forward intent that showGoalCreated later starts.
            val intent = ForwardIntentActivity.newIntent(
                context,
                DalvoRaSuggestionActivity::class.java,
                forwardIntent
            )
            // Only the ordinal is stored, so onCreate reads it back by position in values(). Both
            // sides must therefore use the same enum order.
            intent.putExtra("com.torrevik.AbTestGroup", abTestEmergencyAmount.ordinal)
            return intent
        }
    }
}
