/*
 * Lets the user choose between going alone and going with a partner, then opens DanWelcomeActivity
 * or GoodChoicesActivity. TeamTypePresenter receives the toggle, button and menu clicks.
 * setSelectedFork, proceed, proceedWithTeam, showLearnMore and showInfo are the view methods it
 * can call. The button group is built once in onCreate, and setSelectedFork only swaps the primary
 * title, so the click handlers set there stay in place across selections.
 */
package com.torrevik.onboarding2.melnofen.views

import activitybase.BaseActivity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.onboarding.binding.ActivityMelnoFenForkBinding
import bottomsheet.GotItBottomSheet
import bottomsheet.InfoBottomSheet
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import melnofen.MelnoFenFork
import melnofen.MelnoFenForkPresenter
import melnofen.MelnoFenForkView
import app.common.rxutils.ifNull
import app.onboarding.injection2.OnboardingInjector
import invite.TeamTypePresenter
import javax.inject.Inject
import app.prefs.QPrefs
import app.data.ToggleState

class MelnoFenForkActivity : BaseActivity(), MelnoFenForkView {

    @Inject
    lateinit var appSessionState: ToggleState

    @Inject
    lateinit var prefs: QPrefs

    private lateinit var binding: ActivityMelnoFenForkBinding
    private lateinit var presenter: MelnoFenForkPresenter

    /**
     * Each branch sets the image and marks exactly one of the two toggles as activated. It
     * replaces only the primary title through copy, so the existing listeners and the secondary
     * button carry over.
     */
    override fun setSelectedFork(fork: MelnoFenFork) {
        when (fork) {
            MelnoFenFork.SINGLE -> {
                binding.centerImage.setImageResource(R.drawable.dream_team_fork_single_image)
                binding.singleButton.isActivated = true
                binding.teamButton.isActivated = false
                binding.buttonGroup.coordinator =
                    binding.buttonGroup.coordinator.copy(
                        buttonPrimaryCoordinator = binding.buttonGroup.coordinator.buttonPrimaryCoordinator.copy(
                            title = getString(R.string.dream_team_fork_primary_button_text_alone),
                        )
                    )
            }
            MelnoFenFork.TEAM -> {
                binding.centerImage.setImageResource(R.drawable.dream_team_fork_team_image)
                binding.singleButton.isActivated = false
                binding.teamButton.isActivated = true
                binding.buttonGroup.coordinator =
                    binding.buttonGroup.coordinator.copy(
                        buttonPrimaryCoordinator = binding.buttonGroup.coordinator.buttonPrimaryCoordinator.copy(
                            title = getString(R.string.dream_team_fork_primary_button_text_team),
                        )
                    )
            }
        }
    }

    override fun proceedWithTeam() {
        // Neither proceed path calls finish(), so this activity stays on the back stack beneath
        // the next screen.
        tracking.logMelnoFenForkContinued("withAPartner")
        startActivity(GoodChoicesActivity.createIntent(this))
    }

    override fun proceed() {
        tracking.logMelnoFenForkContinued("byMyself")
        startActivity(DanWelcomeActivity.createIntent(this))
    }

    override fun showLearnMore() {
        val sheet = GotItBottomSheet(this)
        sheet.show()
    }

    /**
     * showInfo comes from the toolbar menu item, while showLearnMore pairs with the secondary
     * button's onLearnMore.
     */
    override fun showInfo() {
        val sheet = InfoBottomSheet(this)
        sheet.show()
    }

    override fun onBackPressed() {
        // While appSessionState is enabled, the back key is ignored. Otherwise the default back
        // handling runs.
        if (!appSessionState.isEnabled()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OnboardingInjector.injectMelnoFenFork(QApplication.applicationComponent, this)

        // The viewed event is logged only on a fresh start, not when the activity is restored.
        savedInstanceState ifNull {
            tracking.logMelnoFenForkViewed()
        }

        binding = ActivityMelnoFenForkBinding.inflate(layoutInflater).apply {
            // The primary title starts with the single-choice wording, matching the SINGLE branch
            // of setSelectedFork. These lambdas read presenter at click time, after it is assigned
            // below.
            buttonGroup.coordinator = ButtonGroupCoordinator(
                buttonPrimaryCoordinator = ButtonPrimaryCoordinator(
                    title = getString(R.string.dream_team_fork_primary_button_text_alone),
                    onClickListener = { presenter.onContinue() }
                ),
                buttonSecondaryCoordinator = ButtonSecondaryCoordinator(
                    title = getString(R.string.dream_team_fork_secondary_button_text),
                    onClickListener = { presenter.onLearnMore() }
                )
            )

            singleButton.setOnClickListener {
                presenter.onSingleSelected()
            }

            teamButton.setOnClickListener {
                presenter.onTeamSelected()
            }

            initToolbar("", toolbar, false)
            setContentView(root)
        }

        presenter = TeamTypePresenter(this)

        // Written on every onCreate, including recreation. Nothing in this class clears it.
        prefs.putBoolean2("showOnboardingInviteForMelnoFenLink", true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dream_team_fork, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_learn_more is handled here, and it goes to onInfoClicked. Any other item
        // falls back to the default handling.
        return when (item.itemId) {
            R.id.action_learn_more -> {
                presenter.onInfoClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
