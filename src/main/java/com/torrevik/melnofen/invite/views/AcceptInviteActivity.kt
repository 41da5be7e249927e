/*
 * Shows an invite to join a user group and routes the user's choices to the presenter. onCreate
 * injects dependencies, inflates the layout, reads the invite code from the launching intent and
 * builds a UserGroupInvitePresenter with this activity as its view. The presenter reaches back
 * through the FormScreen methods: fillForm fills the image, texts and buttons, showError opens the
 * upsell screen, and dismiss moves on to the details and main screens. Button, terms and menu
 * clicks go to presenter methods or to the browser, and onDestroy detaches the presenter.
 */
package com.torrevik.melnofen.invite.views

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
import android.view.View
import app.bindings.AcceptInviteBinding
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.melnofen.injection.MelnoFenInjector
import app.goals4.InitialsExtractor
import app.image2.ImageSource
import app.presentation.FormScreen
import app.presentation.Screen
import app.usergroup3.UserGroupFactory
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.melnofen.details.views.DetailsActivity
import com.torrevik.melnofen.upsell.views.MelnoFenUpsellActivity
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.main.views.MainActivity
import usergroup.presenter.UserGroupInvitePresenter
import ui.coordinators.CaptionCenteredCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.TitleCenteredCoordinator
import tabs.TabType
import javax.inject.Inject

class AcceptInviteActivity : BaseActivity(), DynamicEntryPoint, FormScreen {
    @Inject
    lateinit var userGroupRepository: UserGroupFactory

    private lateinit var binding: AcceptInviteBinding
    /**
     * Assigned only at the end of onCreate, so the click handlers and onDestroy depend on onCreate
     * having run to completion.
     */
    private lateinit var presenter: Screen

    override fun showError() {
        // The upsell screen is started without finish(), so this activity stays on the back stack
        // beneath it.
        startActivity(MelnoFenUpsellActivity.createIntent(this))
    }

    override fun dismiss() {
        // DetailsActivity is given a second intent for the main screen's PROFILE tab, along with
        // shouldCloseMain = true.
        startActivity(
            DetailsActivity.createIntent(
                context = this,
                shouldCloseMain = true,
                intent = MainActivity.createIntentForTab(
                    this,
                    TabType.PROFILE
                ).apply {
                    // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                    // activities above it are cleared when it is started.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )
        )
        // Finishing keeps Back from returning to an invite that has already been handled.
        finish()
    }

    override fun fillForm(
        titleString: String,
        captionString: String,
        joinButtonString: String,
        declineButtonString: String,
        firstName: String,
        lastName: String,
        imageUrl: String?
    ) {
        binding.illustration.coordinator =
            SquircleImageCoordinator(
                image = if (imageUrl.isNullOrEmpty()) {
                    ImageSource.InitialsImage(
                        initials = InitialsExtractor.getInitials("$firstName $lastName"),
                        colorRes = R.color.torrevik_black
                    )
                } else {
                    ImageSource.UrlImage(imageUrl = imageUrl)
                }
            )

        binding.title.coordinator = TitleCenteredCoordinator(title = titleString)

        binding.caption.coordinator =
            CaptionCenteredCoordinator(text = captionString)

        val termsString = getString(com.torrevik.R.string.accept_invite_terms, joinButtonString)
        // Underline and bold the trailing 18 characters of the terms text
        val spannable = SpannableString(termsString).apply {
            // The span starts at length - 18. For a 40-character string that covers indices 22 to
            // 40. The formatted text must be at least 18 characters long, or the start index is
            // negative.
            setSpan(UnderlineSpan(), length - 18, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                StyleSpan(Typeface.BOLD), length - 18, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.terms.text = spannable
        // Clicking anywhere on the terms view opens the terms page in an external ACTION_VIEW
        // handler.
        binding.terms.setOnClickListener { onTermsClick(it) }

        binding.acceptInviteProgressTopTv.text = getString(
            com.torrevik.R.string.accept_invite_progress_top_text,
            firstName
        )

        // Each button calls back into a private handler, which passes the click on to the
        // presenter.
        binding.buttonGroup.coordinator =
            ButtonGroupCoordinator(
                buttonPrimaryCoordinator = ButtonPrimaryCoordinator(
                    title = joinButtonString,
                    onClickListener = { onJoinClick(it) }
                ),
                buttonSecondaryCoordinator = ButtonSecondaryCoordinator(
                    title = declineButtonString,
                    onClickListener = { onDeclineClick(it) }
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before the presenter is built, because the constructor reads the
        // lateinit userGroupRepository.
        MelnoFenInjector.injectAcceptInvite(QApplication.applicationComponent, this)

        // savedInstanceState is null only on the first creation, not on a recreation after
        // rotation, so the "seen" event is logged once per launch.
        if (savedInstanceState == null) {
            tracking.logMelnoFenInviteSeen()
        }

        binding = AcceptInviteBinding.inflate(layoutInflater)
        // The toolbar returned by setupToolbar gets a close icon in place of the default
        // navigation icon.
        setupToolbar(binding.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
        }
        setContentView(binding.root)

        // The !! throws a NullPointerException if the launcher did not include this extra, so
        // every caller must supply the invite code.
        val inviteObject: String = intent.getStringExtra(
            "com.torrevik.MelnoFenInviteMetaData"
        )!!
        presenter = UserGroupInvitePresenter(
            view = this,
            inviteCode = inviteObject,
            userGroupRepository = userGroupRepository,
            tracking = tracking
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_learn_more, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after super.onDestroy(), so it no longer holds this destroyed
        // activity as its view.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_learn_more) {
            // Returning true tells the framework that the learn-more item was handled here.
            presenter.refresh()
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun onTermsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.savings-app.example/terms/"))
        startActivity(browserIntent)
    }

    private fun onJoinClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The join button only calls presenter.showProgress(). Whatever happens next is decided by
        // the presenter.
        presenter.showProgress()
    }

    private fun onDeclineClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.hideKeyboard()
    }

    companion object
}
