/*
 * Shows an invite with the inviter's photo or initials, a caption, a terms link and join and
 * decline buttons. InviteInfoPresenter is built from a metadata string in the launching intent and
 * fills the screen through showInvite. onInviteAccepted opens WaitingForPartnerActivity, and
 * dismissInvite opens the fork intent. Both buttons and the back key only notify the presenter, so
 * this class finishes itself only in those two callbacks.
 */
package com.torrevik.onboarding2.melnofen.views

import activitybase.BaseActivity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import app.onboarding.binding.ActivityMelnoFenAcceptInviteBinding
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.dynamic.DynamicEntryPoint
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.TitleCenteredCoordinator
import app.destinations.MelnoFenForkIntents
import melnofen.MelnoFenAcceptInvitePresenter
import melnofen.MelnoFenAcceptInviteView
import app.image2.ImageSource
import app.goals4.InitialsExtractor
import app.onboarding.injection2.OnboardingInjector
import invite.InviteInfoPresenter
import javax.inject.Inject
import app.prefs.QPrefs
import app.usergroup3.UserGroupFactory

class MelnoFenAcceptInviteActivity : BaseActivity(), DynamicEntryPoint, MelnoFenAcceptInviteView {

    @Inject
    lateinit var userGroupRepository: UserGroupFactory

    @Inject
    lateinit var prefs: QPrefs

    private lateinit var binding: ActivityMelnoFenAcceptInviteBinding
    private lateinit var presenter: MelnoFenAcceptInvitePresenter

    override fun showInvite(titleString: String, captionString: String, joinButtonString: String, declineButtonString: String, firstName: String, lastName: String, imageUrl: String?) {
        binding.illustration.coordinator = SquircleImageCoordinator(
            image = if (!imageUrl.isNullOrEmpty()) {
                ImageSource.UrlImage(imageUrl)
            } else {
                ImageSource.InitialsImage(InitialsExtractor.getInitials("$firstName $lastName"), R.color.torrevik_black)
            }
        )
        binding.title.coordinator = TitleCenteredCoordinator(titleString)
        binding.caption.text = captionString

        // The terms sentence is formatted with joinButtonString as its argument.
        val spannableTJoinButtonText = SpannableString(
            getString(com.torrevik.R.string.accept_invite_terms, joinButtonString)
        )
        // Underline and bold the trailing terms link text
        spannableTJoinButtonText.setSpan(UnderlineSpan(), spannableTJoinButtonText.length - TERMS_TEXT_LENGTH, spannableTJoinButtonText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans cover the last TERMS_TEXT_LENGTH characters. For a 60-character formatted
        // string that is index 42 up to 60. The string must be at least that long, or setSpan
        // throws.
        spannableTJoinButtonText.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableTJoinButtonText.length - TERMS_TEXT_LENGTH,
            spannableTJoinButtonText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.terms.text = spannableTJoinButtonText
        // The whole terms line is clickable, not just the styled tail. It opens the URL in
        // whatever app handles ACTION_VIEW for it.
        binding.terms.setOnClickListener(View.OnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.savings.example/terms/")))
        })

        binding.buttonGroup.coordinator = ButtonGroupCoordinator(
            buttonPrimaryCoordinator = ButtonPrimaryCoordinator(
                title = joinButtonString,
                onClickListener = {
                    presenter.onAcceptClicked()
                }
            ),
            buttonSecondaryCoordinator = ButtonSecondaryCoordinator(
                title = declineButtonString,
                onClickListener = {
                    presenter.onDeclineClicked()
                }
            )
        )
    }

    override fun dismissInvite() {
        // If the target activity is already in the task, CLEAR_TOP removes the activities above
        // it. finish() also closes this screen when the target is not in the task.
        startActivity(MelnoFenForkIntents.createIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onInviteAccepted() {
        startActivity(WaitingForPartnerActivity.createIntent(this))
        finish()
    }

    /**
     * super is not called, so back does not close the screen by itself. The screen only closes
     * through a later dismissInvite or onInviteAccepted.
     */
    override fun onBackPressed() {
        presenter.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OnboardingInjector.injectMelnoFenAcceptInvite(QApplication.applicationComponent, this)

        // Logged only on a fresh start, not on recreation, with the reason myPartnerInvitedMe.
        if (savedInstanceState == null) {
            tracking.logMelnoFenForkContinued("myPartnerInvitedMe")
        }

        binding = ActivityMelnoFenAcceptInviteBinding.inflate(layoutInflater)
        setupToolbar(binding.toolbar)
        setContentView(binding.root)

        // The launching intent must carry this extra. Without it, !! throws and onCreate fails.
        val metaData = intent.getStringExtra("com.torrevik.MelnoFenInviteMetaData")!!

        // The presenter is created after injection because it takes the injected
        // userGroupRepository and prefs.
        presenter = InviteInfoPresenter(this, metaData, userGroupRepository, tracking, prefs)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    companion object {
        /**
         * Length of the trailing link text in the formatted accept_invite_terms string. It must
         * match that tail exactly, or the wrong characters get styled.
         */
        private const val TERMS_TEXT_LENGTH = 18
    }
}
