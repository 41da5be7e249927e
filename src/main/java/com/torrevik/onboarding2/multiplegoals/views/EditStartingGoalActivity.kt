/*
 * Lets the user edit a suggested savings goal's image, name and target amount, then returns the
 * edited goal to the caller as an activity result. onCreate reads the goal from the launch intent
 * and sets up the binding's buttons, fields and image coordinators. It then builds the form
 * presenter with this activity as its view. The presenter calls back through the
 * SuggestedGoalDetailView overrides to enable the save button, set field errors, swap the image or
 * finish with a result. Images arrive through a bottom sheet backed by an ImageCaptureHandler, or
 * from a crop screen opened with a registered launcher. When the transition flag is set, entry
 * waits for the image's first pre-draw, and the form views are made opaque only after the
 * shared-transition animation ends.
 */
package com.torrevik.onboarding2.multiplegoals.views

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import app.common.rxutils.bindAmountInput
import app.common.rxutils.formatDollarsOption
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.databinding.EmptyTextWatcher
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals.suggested.SavingsGoalFormPresenterImpl
import app.goals4.AnimationHelper
import app.goals4.FileUtils
import app.image.ImageCaptureHandler
import app.image.ImageHandler
import app.image2.ImageSource.ResImage
import app.image2.ImageSource.ResImageWithBackground
import app.image2.ImageSource.UrlImage
import app.imagesearch.ImageSelectorSheet
import app.onboarding.binding.ActivityEditStartingGoalBinding
import app.onboarding.injection2.OnboardingInjector
import app.ui.view.setVisible
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import com.torrevik.image.imagecrop.ImageCropActivity
import com.torrevik.R
import renvonor.DefaultRenvoNor
import fentaza.GoalCreateView
import fentaza.SuggestedGoalDetailView
import ui.coordinators.ImageShape.Squircle
import ui.coordinators.SquircleImageCoordinator
import java.io.File
import javax.inject.Inject

class EditStartingGoalActivity : BaseActivity(), SuggestedGoalDetailView {
    /**
     * Filled by the injector call at the top of onCreate, which must run before the presenter is
     * built, because the presenter receives this factory.
     */
    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    /**
     * Assigned partway through onCreate, so any listener that can fire before then must check
     * isInitialized, as the amount binding does.
     */
    lateinit var presenter: GoalCreateView
    lateinit var binding: ActivityEditStartingGoalBinding
    /**
     * Set by the focus listener and read by the name watcher, so name text that changes while the
     * field is unfocused, such as from setCategory, is not forwarded to the presenter.
     */
    private var nameFocused = false
    private lateinit var resultHandler: ImageCaptureHandler
    private lateinit var bottomSheet: ImageSelectorSheet
    /**
     * Read once from the intent. It is false when the extra is absent, while createIntent defaults
     * it to true.
     */
    private val transitionAnimationLazy = lazy { intent.getBooleanExtra(INTENT_TRANSITION_ANIMATION, false) }
    /**
     * Registered as a property initializer so registration happens before the activity starts. A
     * RESULT_OK from the crop screen hands its File extra to the presenter; other result codes are
     * ignored.
     */
    private val imageCropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val file = result.data!!.getSerializableExtra("com.torrevik.File") as File
                presenter.showCapturedImage(file)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OnboardingInjector.injectEditStartingGoal(QApplication.getApplicationComponent(), this)
        // The postponed transition resumes in the image view's pre-draw callback below, so the
        // shared image is laid out before the animation runs.
        if (isTransitionAnimationEnabled()) {
            supportPostponeEnterTransition()
        }
        // A missing current goal makes requireNotNull throw. The original is optional and decides
        // whether the reset button shows.
        val suggestedGoal = requireNotNull(intent.getParcelableExtra<SuggestedGoalV2>(EXTRA_SUGGESTED_GOAL))
        val original = intent.getParcelableExtra<SuggestedGoalV2>(EXTRA_SUGGESTED_GOAL_ORIGINAL)

        binding = ActivityEditStartingGoalBinding.inflate(layoutInflater)
        binding.ivGoalImage.doOnPreDraw {
            if (isTransitionAnimationEnabled()) {
                supportStartPostponedEnterTransition()
            }
        }
        // Uses the goal's image URL when there is one, otherwise the bundled create-your-own
        // drawable.
        binding.ivGoalImage.coordinator = SquircleImageCoordinator(
            image = suggestedGoal.goalImage?.url?.let {
                UrlImage(it)
            } ?: ResImage(R.drawable.ic_create_your_own),
            shape = Squircle()
        )

        // Starts disabled. showDatePicker enables it and showDiscardDialog disables it again, each
        // by copying the coordinator.
        binding.button.coordinator = ButtonPrimaryCoordinator(
            title = getString(R.string.save_goal),
            onClickListener = View.OnClickListener {
                presenter.showCreateGoalScreen()
            },
            isEnabled = false
        )

        binding.resetToOriginal.coordinator = ButtonSecondaryCoordinator(
            title = getString(R.string.reset_goal),
            onClickListener = View.OnClickListener {
                presenter.showSaveButton()
            }
        )

        // The reset button is visible only when an original goal was passed in the intent.
        if (original != null) {
            binding.resetToOriginal.apply {
                setVisible(true)
            }
        } else {
            binding.resetToOriginal.apply {
                setVisible(false)
            }
        }

        binding.btnCamera.coordinator = SquircleImageCoordinator(
            image = ResImageWithBackground(
                drawableRes = com.torrevik.R.drawable.ic_camera_white,
                backgroundRes = com.torrevik.R.drawable.circle_black,
                backgroundDrawableTint = com.torrevik.R.color.torrevik_lumin_60_40transparent,
            )
        )
        // The bottom sheet is built later in this same onCreate by setUpBottomSheet, so it is set
        // before any click can be delivered.
        binding.btnCamera.setOnClickListener { openBottomSheet() }

        binding.etGoalName.addTextChangedListener(createNameWatcher())
        binding.etGoalName.onFocusChangeListener = createFocusChangeListener()
        // One listener serves both fields and branches on the view id.
        binding.amountInput.onFocusChangeListener = createFocusChangeListener()
        binding.amountInput.bindAmountInput {
            // The presenter is created later in onCreate, so early amount changes are ignored
            if (::presenter.isInitialized) {
                presenter.showAmountError()
            }
        }

        // Clearing the name fires the text watcher, which forwards the change only while the name
        // field has focus. After that, the presenter's closeScreen is called.
        binding.tilName.setEndIconOnClickListener {
            setCategory("")
            presenter.closeScreen()
        }
        // Clears the amount field through setGoalName, which writes to the amount input, then asks
        // the presenter for the amount check.
        binding.tilTargetAmount.setEndIconOnClickListener {
            setGoalName("")
            presenter.showAmountError()
        }

        setupToolbar(binding.toolbar)
        setContentView(binding.root)

        val imageHandler = ImageHandler(applicationContext)
        presenter = SavingsGoalFormPresenterImpl(
            this,
            savingsGoalsRepository,
            imageHandler,
            suggestedGoal,
            original,
            DefaultRenvoNor()
        )
        // Without a transition the content is shown at once. Otherwise onSharedTransitionEnd shows
        // it.
        if (!isTransitionAnimationEnabled()) {
            showContent()
        }
        // Must follow presenter creation, because the capture handler is constructed with the
        // presenter.
        setUpBottomSheet()
        // When the goal has no image URL, the bundled drawable's bitmap is written to a file and
        // passed to the presenter as a gallery image, so the form still holds a file-backed image.
        if(suggestedGoal.goalImage?.url == null) {
            val bm: BitmapDrawable = ContextCompat.getDrawable(this, R.drawable.ic_create_your_own) as BitmapDrawable
            presenter.showGalleryImage(FileUtils.saveBitmapToFile(this, bm.bitmap))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Runs the helper's animator set on the three form views at once, using its default timing.
     */
    override fun onSharedTransitionStart() {
        AnimationHelper.createAnimatorSet(
            arrayOf<View>(
                binding.button,
                binding.fieldContainer,
                binding.btnCamera
            )
        ).start()
    }

    override fun onSharedTransitionEnd() {
        val animatorSet = AnimationHelper.createAnimatorSet(
            arrayOf<View>(
                binding.button,
                binding.fieldContainer,
                binding.btnCamera
            )
        )
        // A 50 ms delay, then 100 ms. When the set ends, showContent sets the views to full
        // opacity and asks the presenter to hide the keyboard.
        animatorSet.startDelay = 50
        animatorSet.duration = 100
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                showContent()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Only the enabled flag changes. copy keeps the coordinator's title and click listener.
     */
    override fun showDatePicker() {
        val button = binding.button
        button.coordinator = button.coordinator.copy(isEnabled = true)
    }

    override fun showDiscardDialog() {
        val button = binding.button
        button.coordinator = button.coordinator.copy(isEnabled = false)
    }

    /**
     * Clears the goal image by copying the coordinator with a null image.
     */
    override fun dismissDialog() {
        binding.ivGoalImage.coordinator = binding.ivGoalImage.coordinator.copy(
            image = null
        )
    }

    override fun showImage(uri: Uri) {
        // The picked URI goes to the crop screen, and its result returns through
        // imageCropLauncher.
        imageCropLauncher.launch(ImageCropActivity.createGoalImageIntent(this, uri))
    }

    override fun showPhotoFile(file: File) {
        binding.ivGoalImage.coordinator = binding.ivGoalImage.coordinator.copy(
            image = UrlImage(Uri.fromFile(file).toString()), shape = Squircle()
        )
    }

    /**
     * Returns the amount input's text, or an empty string when the text is null.
     */
    override fun getGoalName(): String {
        return binding.amountInput.text?.toString() ?: ""
    }

    /**
     * Returns the name field's text, or an empty string when the text is null.
     */
    override fun getCategory(): String {
        return binding.etGoalName.text?.toString() ?: ""
    }

    /**
     * A null argument leaves the amount field unchanged.
     */
    override fun setGoalName(goalName: String?) {
        goalName?.let { binding.amountInput.setText(it) }
    }

    override fun setCategory(name: String) {
        binding.etGoalName.setText(name)
    }

    override fun showSaveProgress() {
        binding.tilTargetAmount.error = null
    }

    override fun hideSaveProgress() {
        binding.tilName.error = null
    }

    /**
     * Uses the same keys as createIntent, so the caller reads the result with the same constants,
     * then closes the screen.
     */
    override fun showSuggestionDiff(updatedSuggestedGoal: SuggestedGoalV2, original: SuggestedGoalV2?) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_SUGGESTED_GOAL, updatedSuggestedGoal)
        resultIntent.putExtra(EXTRA_SUGGESTED_GOAL_ORIGINAL, original)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Expects the original goal to carry a non-null image URL.
     */
    override fun showSuggestedGoal(original: SuggestedGoalV2) {
        binding.ivGoalImage.coordinator = binding.ivGoalImage.coordinator.copy(
            image = UrlImage(original.goalImage!!.url!!), shape = Squircle()
        )
    }

    override fun showError() {
        binding.tilTargetAmount.error = getString(com.torrevik.R.string.amount_too_large_input_error)
    }

    override fun showKeyboard() {
        binding.tilTargetAmount.error = getString(com.torrevik.R.string.error_field_required)
    }

    override fun hideImage() {
        binding.tilName.error = getString(com.torrevik.R.string.error_field_required)
    }

    /**
     * The minimum is formatted by formatDollarsOption and inserted into the too-small error
     * message on the amount layout.
     */
    override fun setTargetAmount(minLimit: Cents) {
        val amountText = formatDollarsOption(minLimit, false)
        binding.tilTargetAmount.error =
            getString(com.torrevik.R.string.amount_too_small_input_error_with_value, amountText)
    }

    fun createNameWatcher(): EmptyTextWatcher {
        return object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The isFinishing check stops presenter calls while the screen is closing. Each
                // change sends the full text to showGoalTitle and then calls closeScreen.
                if (nameFocused && !isFinishing) {
                    presenter.showGoalTitle(s.toString())
                    presenter.closeScreen()
                }
            }
        }
    }

    private fun isTransitionAnimationEnabled(): Boolean {
        return transitionAnimationLazy.value
    }

    private fun createFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus ->
            when (view.id) {
                R.id.et_goal_name -> {
                    if (!hasFocus) {
                        // On blur, the current name goes to the presenter before nameFocused is
                        // cleared. On focus, only the flag changes.
                        if (!isFinishing) presenter.showGoalTitle(binding.etGoalName.text?.toString() ?: "")
                    }
                    nameFocused = hasFocus
                }
                R.id.amount_input -> if (!hasFocus && !isFinishing) {
                    // Important to pass the amount string without the dollar sign!
                    val amountString: String = binding.amountInput.text?.toString()?.replace("$", "") ?: ""
                    presenter.isTargetAmountValid(amountString)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every legacy result is passed unchanged to the capture handler. Crop results go through
        // imageCropLauncher instead.
        resultHandler.onActivityResult(this, requestCode, resultCode, data)
    }

    private fun setUpBottomSheet() {
        resultHandler = ImageCaptureHandler(presenter)
        // The sheet offers documents and photo capture, saves as PNG and delivers files through
        // the capture handler.
        val builder = ImageSelectorSheet.Builder(this).enableDocuments().enableCapturePhotos().usePng()
        bottomSheet = builder.setFileProvider(resultHandler).build2()
    }

    private fun openBottomSheet() {
        // The current name text is handed to the sheet before it is shown.
        bottomSheet.deliverFile(binding.etGoalName.text?.toString())
        bottomSheet.show()
    }

    private fun showContent() {
        val views = arrayOf<View>(
            binding.button,
            binding.fieldContainer,
            binding.btnCamera
        )
        for (v in views) {
            v.alpha = 1f
        }
        presenter.hideKeyboard()
    }

    companion object {
        private const val INTENT_TRANSITION_ANIMATION = "com.torrevik.transitionAnimation"
        private const val EXTRA_SUGGESTED_GOAL = "com.qapial.multiplegoal.SuggestedGoal"
        private const val EXTRA_SUGGESTED_GOAL_ORIGINAL = "com.qapial.multiplegoal.SuggestedGoal.original"
        /**
         * Leaving original null hides the reset button. transitionAnimation defaults to true,
         * which postpones entry until the image draws.
         */
        fun createIntent(
            context: Context,
            current: SuggestedGoalV2,
            original: SuggestedGoalV2? = null,
            transitionAnimation: Boolean = true,
        ): Intent {
            val intent = Intent(context, EditStartingGoalActivity::class.java)
            intent.putExtra(EXTRA_SUGGESTED_GOAL, current)
            intent.putExtra(EXTRA_SUGGESTED_GOAL_ORIGINAL, original)
            intent.putExtra(INTENT_TRANSITION_ANIMATION, transitionAnimation)
            return intent
        }
    }
}
