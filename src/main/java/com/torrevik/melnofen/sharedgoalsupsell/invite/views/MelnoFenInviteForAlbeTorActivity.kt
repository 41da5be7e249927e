/*
 * Screen that shows an invite offer for a partner. It is built from a UserGroupConversionUpsell
 * passed in the launching intent. onCreate injects dependencies, sets up the toolbar and the
 * RecyclerView, and hands the upsell to a UserGroupConversionUpsellPresenter with this activity as
 * its view. The OnboardingUpsellView callbacks then drive the screen. showUpsell fills the list,
 * the terms line and the button pair. showMessage and showNoConnection move on to other
 * activities. User actions (the no-thanks menu item, the two buttons) are forwarded to the
 * presenter, and the presenter is detached in onDestroy.
 */
package com.torrevik.melnofen.sharedgoalsupsell.invite.views

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.bindings.ActivityMelnoFenInviteForAlbeTorBinding
import app.common.rxutils.formatDollars
import app.common.rxutils.ifNull
import app.common.rxutils.ifTrue
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ListCellIconValueCoordinator
import app.components.ListTitleCoordinator
import app.melnofen.injection.MelnoFenInjector
import app.goals4.InitialsExtractor
import app.image2.ImageSource
import app.onboarding2.OnboardingUpsellView
import app.onboarding2.OnboardingView
import app.prefs.QPrefs
import app.soltevio.model.BindableListItem
import app.usergroup3.UserGroupFactory
import com.torrevik.QApplication
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell
import com.torrevik.design.qdl2.components.ListCellIconValueComponent
import com.torrevik.design.qdl2.components.ListTitleComponent
import com.torrevik.R
import com.torrevik.melnofen.details.views.DetailsActivity
import com.torrevik.melnofen.sharedgoalsupsell.invite.components.InviteForAlbeTorHeaderComponent
import com.torrevik.melnofen.sharedgoalsupsell.upsell.views.MelnoFenUpsellForAlbeTorActivity
import com.torrevik.dynamic.DynamicEntryPoint
import javax.inject.Inject
import albetor.invite.InviteForAlbeTorHeaderCoordinator
import ui.coordinators.SquircleImageCoordinator
import usergroup.upsell.UserGroupConversionUpsellPresenter

class MelnoFenInviteForAlbeTorActivity : BaseActivity(), DynamicEntryPoint,
        OnboardingUpsellView {
    @Inject
    lateinit var userGroupRepository: UserGroupFactory

    @Inject
    lateinit var prefs: QPrefs

    /**
     * Created once with the activity; showUpsell replaces its items, so a repeated call redraws
     * the list rather than appending to it.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private lateinit var binding: ActivityMelnoFenInviteForAlbeTorBinding
    private lateinit var presenter: OnboardingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MelnoFenInjector.inject(QApplication.applicationComponent, this)

        // Ties the viewed event to savedInstanceState, so the event depends on whether the
        // activity is being restored from saved state.
        savedInstanceState.ifNull {
            tracking.logMelnoFenConversionViewed()

        }

        binding = ActivityMelnoFenInviteForAlbeTorBinding.inflate(layoutInflater)
        setupToolbar(binding.toolbar).setNavigationIcon(com.torrevik.R.drawable.ic_close)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        setContentView(binding.root)

        // The extra is a precondition: if the intent lacks it, the not-null assertion throws a
        // NullPointerException and onCreate fails.
        val upsell = intent.getParcelableExtra<UserGroupConversionUpsell>(
                "com.torrevik.melnofen.MelnoFenConversionUpsell"
        )!!

        presenter = UserGroupConversionUpsellPresenter(
                this,
                upsell,
                userGroupRepository,
                tracking,
                prefs
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.torrevik.R.menu.menu_no_thanks, menu)
        return true
    }

    /**
     * Detaches this activity as the presenter's view once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The no-thanks item only asks the presenter to show its dialog; other items fall through to
     * the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.torrevik.R.id.action_no_thanks -> {
                presenter.showDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Item order is fixed: the header, then a section title only when there are goals, then one
     * cell per goal. For example, two goals give four items and no goals give the header alone.
     * After that, the terms text and the buttons are set outside the list.
     */
    override fun showUpsell(upsell: UserGroupConversionUpsell) {
        val viewModels = mutableListOf<BindableListItem>()

        val you = upsell.you

        // Uses the avatar URL when it is non-null; otherwise it uses initials taken from "first
        // last" on black. Either image is wrapped in a SquircleImageCoordinator used as the
        // header's start image.
        val among =
                (you.avatarUrl?.let { avatarUrl -> ImageSource.UrlImage(avatarUrl) }
                        ?: InitialsExtractor.getInitials("${you.firstName} ${you.lastName}")
                                .let { initials ->
                                    ImageSource.InitialsImage(initials, com.torrevik.R.color.torrevik_black)
                                })
                        .let { imageSource ->
                            SquircleImageCoordinator(
                                    image = imageSource
                            )
                        }

        val partner = upsell.partner

        // Same fallback as above, but for the partner, whose image becomes the header's end image.
        val among1 =
                (partner.avatarUrl?.let { avatarUrl -> ImageSource.UrlImage(avatarUrl) }
                        ?: InitialsExtractor.getInitials("${partner.firstName} ${partner.lastName}")
                                .let { initials ->
                                    ImageSource.InitialsImage(initials, com.torrevik.R.color.torrevik_black)
                                })
                        .let { imageSource ->
                            SquircleImageCoordinator(
                                    image = imageSource
                            )
                        }

        viewModels.add(
                InviteForAlbeTorHeaderComponent(
                        this,
                        InviteForAlbeTorHeaderCoordinator(
                                startSquircleCoordinator = among,
                                endSquircleCoordinator = among1,
                                title = getString(R.string.dream_team_invite_for_shared_goals_title, upsell.partner.firstName),
                                caption = getString(R.string.dream_team_invite_for_shared_goals_caption)
                        )
                ).createViewModel()
        )

        upsell.goals.isNotEmpty().ifTrue {
            viewModels.add(
                    ListTitleComponent(
                            this,
                            ListTitleCoordinator(
                                    title = SpannableString(
                                            getString(R.string.dream_team_invite_for_shared_goals_section_text)
                                    )
                            )
                    ).createViewModel()
            )
        }
        // Each goal maps to one icon-value cell, in the order of upsell.goals. The image is the
        // goal's imageUrl, the title is its description, and the value is its amount passed
        // through formatDollars.
        upsell.goals.map { goal ->
            ListCellIconValueComponent(
                    this,
                    ListCellIconValueCoordinator(
                            squircleImageCoordinator = ImageSource.UrlImage(
                                    goal.imageUrl
                            ).let { imageSource ->
                                SquircleImageCoordinator(
                                        image = imageSource
                                )
                            },
                            title = goal.description,
                            value = goal.amount.formatDollars()
                    )
            ).createViewModel()
        }.let { viewModels.addAll(it) }

        adapter.setItems(viewModels)

        // The same text labels the primary button and is formatted into the terms sentence, so
        // both name the partner in the same way.
        val buttonText =
                getString(R.string.dream_team_invite_for_shared_goals_button_text, upsell.partner.firstName)
        val rawTermsText = getString(R.string.accept_invite_terms, buttonText)
        val termsText = SpannableString(rawTermsText)
        // Underline and bold both cover the last 18 characters of the formatted terms text. For
        // example, a 60-character text gets spans from index 42 to 60. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps the spans from growing if text is later inserted at either edge.
        termsText.setSpan(
                UnderlineSpan(),
                termsText.length - 18,
                termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsText.setSpan(
                StyleSpan(Typeface.BOLD),
                termsText.length - 18,
                termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.terms.text = termsText
        // The whole terms view is clickable, not only the styled part, and it opens the terms page
        // in whatever app handles ACTION_VIEW for that URL.
        binding.terms.setOnClickListener {
            openTermsPage()
        }
        // The primary button, labeled with buttonText, calls onAcceptClicked, which calls
        // presenter.navigateBack. The secondary button, labeled learn more, calls
        // onLearnMoreClicked, which calls presenter.dismiss.
        binding.buttonGroup.coordinator =
                ButtonGroupCoordinator(
                        buttonPrimaryCoordinator = ButtonPrimaryCoordinator(
                                title = buttonText,
                                onClickListener = { onAcceptClicked() }
                        ),
                        buttonSecondaryCoordinator = ButtonSecondaryCoordinator(
                                title = getString(
                                        com.torrevik.R.string.learn_more
                                ),
                                onClickListener = { onLearnMoreClicked() }
                        )
                )
    }

    private fun openTermsPage() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.savings-app.example/terms/")))
    }

    private fun onLearnMoreClicked() {
        presenter.dismiss()
    }

    private fun onAcceptClicked() {
        presenter.navigateBack()
    }

    /**
     * Opens MelnoFenUpsellForAlbeTorActivity for the given first name; this activity stays on the
     * back stack.
     */
    override fun showMessage(firstName: String) {
        startActivity(
                MelnoFenUpsellForAlbeTorActivity.createIntent(
                        firstName,
                        this
                )
        )
    }

    /**
     * Opens DetailsActivity with the flag set to true and finishes this screen, so going back from
     * there does not return here.
     */
    override fun showNoConnection() {
        startActivity(DetailsActivity.Launcher.createIntent(this, true))
        finish()
    }

    companion object
}
