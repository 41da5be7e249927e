/*
 * Shows a five-slide intro carousel that advances on its own and leads to sign-up or sign-in. A
 * ProgressStepsView times each slide for 4000 ms and calls showNextStep when it finishes. Taps on
 * the button container step back or forward, and a long press pauses the timer. currentStep is
 * 1-based and selects the slide that updateStepContent shows. Lifecycle callbacks pause and resume
 * the timer, and onStart resolves referral parameters. onNext and onBack open the auth bottom
 * sheet, and onActivityResult forwards results to it.
 */
package com.torrevik.intro.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import activitybase.ForwardIntentActivity
import app.auth.view.AuthBottomSheetFragment
import app.databinding.IntroCarouselBinding
import util.ViewAnimator
import carousel.IntroCarouselPresenter
import app.prefs.QPrefs
import app.steps.Step
import app.steps.StepNavigator
import app.steps.StepView
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.design.widgets.ProgressStepsView
import com.torrevik.integrations.branch.ReferringParams
import deeplink.ReferralLinkService
import deeplink.ReferralParamsCallback
import features.FeatureProviderFactory
import javax.inject.Inject

class IntroCarouselActivity : ForwardIntentActivity(), StepNavigator {

    companion object {
        /**
         * When animateTransition is true, a shared-element transition reveals the screen, so the
         * entrance fade waits for onSharedTransitionEnd instead of running in onCreate.
         */
        fun createIntent(context: Context, animateTransition: Boolean = false): Intent {
            return Intent(context, IntroCarouselActivity::class.java)
                .putExtra("com.torrevik.transitionAnimation", animateTransition)
        }
    }

    @Inject
    lateinit var branch: ReferralLinkService
    @Inject
    lateinit var prefs: QPrefs
    @Inject
    lateinit var featuresRepository: FeatureProviderFactory

    private val transition = Fade(Fade.IN)
    private lateinit var binding: IntroCarouselBinding
    private lateinit var presenter: StepView
    /**
     * A 1-based index of the visible slide, kept between 1 and stepCount by showNextStep and
     * showPreviousStep.
     */
    private var currentStep = 1
    private var stepCount = 1
    private var autoAdvanceRunnable: Runnable? = null
    private lateinit var introSteps: List<Step>
    /**
     * Holds the time of the last ACTION_DOWN, which tells a tap apart from a long press.
     */
    private var lastTouchTime: Long = 0

    // convenience accessors
    private lateinit var progressView: ProgressStepsView
    private lateinit var titleViewTitle: TextView
    private lateinit var contentViewTitle: TextView
    private lateinit var textViewGroup: ViewGroup
    private lateinit var imageView: ImageView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        introSteps = listOf(
            Step(R.string.intro_carousel_1_title, R.string.intro_carousel_1_content, R.drawable.ic_intro_carousel_1),
            Step(R.string.intro_carousel_2_title, R.string.intro_carousel_2_content, R.drawable.ic_intro_carousel_2),
            Step(R.string.intro_carousel_3_title, R.string.intro_carousel_3_content, R.drawable.ic_intro_carousel_3),
            Step(R.string.intro_carousel_4_title, R.string.intro_carousel_4_content, R.drawable.ic_intro_carousel_4),
            Step(R.string.intro_carousel_5_title, R.string.intro_carousel_5_content, R.drawable.ic_intro_carousel_5)
        )
        stepCount = introSteps.size
        presenter = IntroCarouselPresenter(this, featuresRepository)

        IntroCarouselBinding.inflate(layoutInflater).apply {
            // The layout animates itself only when no shared transition was requested.
            carouselLayout.animated = !intent.getBooleanExtra("com.torrevik.transitionAnimation", false)
            this@IntroCarouselActivity.progressView = progressSteps
            titleViewTitle = titleText
            contentViewTitle = descriptionText
            textViewGroup = buttonContainer
            imageView = slideImage

            // A press pauses the timer. On release, a hold longer than 500 ms only resumes it. A
            // shorter tap goes forward on the right three quarters of the width and back on the
            // left quarter, e.g. with width 1000 a tap at x 300 is past 250 and shows the next
            // slide. Returning true consumes every event.
            buttonContainer.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchTime = System.currentTimeMillis()
                        progressView.pause()
                    }
                    MotionEvent.ACTION_UP -> {
                        if (System.currentTimeMillis() > lastTouchTime + 500) {
                            progressView.resume()
                        } else if (event.x > view.width * 0.25) {
                            showNextStep()
                        } else {
                            showPreviousStep()
                        }
                    }
                    // A cancelled gesture resumes the timer so the carousel does not stay paused.
                    MotionEvent.ACTION_CANCEL -> progressView.resume()
                }
                true
            }

            nextButton.setOnClickListener(::onPrimaryActionClicked)
            skipButton.setOnClickListener(::onSecondaryActionClicked)

            backButton.apply {
                this.setVisible(false)
                setOnClickListener(::onGetStartedClicked)
            }
            setContentView(root)
            binding = this
        }

        // Logged only on first creation, not when a configuration change restores state.
        if (savedInstanceState == null) tracking.logAppIntroViewed()

        progressView.apply {
            setSteps(stepCount)
            // Starts the first slide's 4000 ms timer; onFinished below turns each timeout into
            // showNextStep, which starts the next timer.
            startStep(currentStep, 4000)
            setCallback(object : ProgressStepsView.Callback {
                override fun onFinished() {
                    showNextStep()
                }
            })
        }

        updateStepContent()

        if (!intent.getBooleanExtra("com.torrevik.transitionAnimation", false)) {
            animateIn()
        }
    }

    override fun onSharedTransitionEnd() {
        animateIn()
    }


    override fun onSharedTransitionStart() {
        // Hides the animated views so animateIn can fade them in from full transparency once the
        // shared transition ends.
        listOf(
            textViewGroup,
            titleViewTitle,
            contentViewTitle,
            progressView,
            imageView
        ).forEach { it.alpha = 0f }
    }

    private fun animateIn() {
        ViewAnimator.fadeIn(
            textViewGroup, titleViewTitle, contentViewTitle, progressView, imageView
        ).apply {
            startDelay = 50L
            duration = 100L
            start()
        }
    }

    private fun onGetStartedClicked(view: View) {

    }

    private fun onPrimaryActionClicked(view: View) {
        presenter.showNextStep()
    }

    private fun onSecondaryActionClicked(view: View) {
        presenter.showPreviousStep()
    }

    private fun showPreviousStep() {
        textViewGroup.removeCallbacks(autoAdvanceRunnable)

        // The first slide has nothing before it, so the paused timer is resumed instead of
        // restarted.
        if (currentStep > 1) {
            currentStep--
            progressView.startStep(currentStep, 4000)

            updateStepContent()
        } else {
            progressView.resume()
        }
    }

    private fun showNextStep() {
        textViewGroup.removeCallbacks(autoAdvanceRunnable)

        // On the last slide the index stays at stepCount and the timer is only resumed, not
        // restarted.
        if (currentStep < stepCount) {
            // Show next step
            currentStep++
            progressView.startStep(currentStep, 4000)

            updateStepContent()
        } else {
            progressView.resume()
        }
    }

    private fun updateStepContent() {
        textViewGroup.removeCallbacks(autoAdvanceRunnable)

        // Because currentStep is 1-based, slide 3 reads introSteps[2].
        val step = introSteps[currentStep - 1]
        TransitionManager.beginDelayedTransition(textViewGroup, transition)
        titleViewTitle.text = getString(step.title)
        contentViewTitle.text = getString(step.content)
        binding.slideImage.setActualImageResource(step.backgroundImage)

        textViewGroup.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here keeps the slide timer from running while the activity is out of the
        // foreground.
        progressView.pause()
    }

    override fun onResume() {
        super.onResume()
        progressView.resume()
    }

    override fun onStart() {
        super.onStart()
        // Referral parameters are resolved on every start, not only on creation.
        handleReferringParams()
    }

    override fun onNext() {
        // The current slide number is logged with the sign-up press.
        tracking.logAppIntroSignUpPressed(currentStep)
        AuthBottomSheetFragment.newSignUpInstance().show(supportFragmentManager, "authDialogFragment")
    }

    override fun onBack() {
        tracking.logAppIntroLoginPressed(currentStep)
        AuthBottomSheetFragment.newSignInInstance().show(supportFragmentManager, "authDialogFragment")
    }

    private fun handleReferringParams() {
        // Only the first key found is handled, in the order deeplink, inviteCode,
        // userGroupInviteCode, signUpCode. A deeplink replaces this activity's intent data, while
        // the codes are saved to prefs.
        branch.resolveDeepLink(object : ReferralParamsCallback {
            override fun onParamsReady(referringParams: ReferringParams) {
                val params = referringParams.extras
                if (params.containsKey("deeplink")) {
                    intent.data = buildDeeplink(params["deeplink"]!!)
                } else if (params.containsKey("inviteCode")) {
                    prefs.putString2("inviteCode", params["inviteCode"])
                } else if (params.containsKey("userGroupInviteCode")) {
                    prefs.putString2("userGroupInviteMetaData", params["userGroupInviteCode"]!!)
                } else if (params.containsKey("signUpCode")) {
                    prefs.putString2("signUpCode", params["signUpCode"]!!)
                }
            }
        }, intent.data, this)
    }

    /**
     * Formats the path into the uri_deeplink string together with the schema and authority
     * strings.
     */
    private fun buildDeeplink(deeplink: String): Uri {
        return Uri.parse(
            getString(
                R.string.uri_deeplink,
                getString(R.string.uri_schema),
                getString(R.string.uri_authority),
                deeplink
            )
        )
    }

    /**
     * Results go to the auth bottom sheet, found by the tag that onNext and onBack show it under;
     * if the sheet is not showing, nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager
            .findFragmentByTag("authDialogFragment")
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
