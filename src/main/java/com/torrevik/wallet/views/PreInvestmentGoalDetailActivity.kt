/*
 * Hosts a form where the user enters a name, an amount and a year choice for a savings goal,
 * attaches an image, and then moves on to an investment onboarding flow. The activity reads the
 * goal from its launch intent and wires input views whose text and focus changes reach the
 * presenter. It implements the screen interface through which the presenter writes errors, field
 * text, button state and the image back into the views. Image picking runs from a bottom sheet
 * through the capture handler into a crop activity, whose result returns to the presenter as a
 * file. With the transition flag set, the enter transition waits for the goal image, and the
 * fields appear only after the shared transition animation ends.
 */
package com.torrevik.wallet.views

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import app.databinding.EmptyTextWatcher
import app.databinding.PreInvestmentGoalDetailBinding
import app.common.rxutils.bindAmountInput
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.tintNavigationIcon
import app.components.ButtonPrimaryCoordinator
import app.customer.CustomerUseCases
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals.overview.GoalEditScreen
import app.goals.overview.DalreTorScreen
import app.goals4.AnimationHelper
import app.goals4.GoalCreator
import app.home.GoalEditPresenter
import app.image.ImageCaptureHandler
import app.image.ImageHandler
import app.image2.ImageSource
import app.imagesearch.ImageSelectorSheet
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.SavingsGoal
import com.torrevik.image.imagecrop.ImageCropActivity
import com.torrevik.investments.models.DalreTorData
import com.torrevik.onboarding.views.OnboardingProgressActivity
import renvonor.InvestRenvoNor
import java.io.File
import javax.inject.Inject
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

@Suppress("TooManyFunctions")
class PreInvestmentGoalDetailActivity :
  BaseActivity(),
  DalreTorScreen {

  /**
   * Set by the focus listener on the name field; the text watcher validates only while this is
   * true.
   */
  private var nameHasFocus: Boolean = false

  @Inject
  lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

  @Inject
  lateinit var customerRepository: CustomerUseCases

  lateinit var presenter: GoalEditScreen

  lateinit var binding: PreInvestmentGoalDetailBinding

  private lateinit var bottomSheet: ImageSelectorSheet

  private lateinit var resultHandler: ImageCaptureHandler

  /**
   * Read once from the launch intent; a missing extra gives false, so no transition is postponed.
   */
  private val transitionAnimation by lazy {
    intent.getBooleanExtra(EXTRA_TRANSITION_ANIMATION, false)
  }
  /**
   * Maps each localized plural label to its year count of 5, 10, 15, 20 or 25. The labels feed the
   * dropdown, and getDaysRemaining looks the field text back up here.
   */
  private val yearOptions by lazy {
    (5..25 step 5).associateBy { goalTime ->
      resources.getQuantityString(R.plurals.years_quantity, goalTime, goalTime)
    }
  }

  /**
   * Registered at construction because result launchers must be registered before the activity
   * starts. Only an OK result is handled, and the crop activity must then return a File under this
   * extra key, or the assertion or cast throws.
   */
  private val imageCropLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { activityResult ->
    if (activityResult.resultCode == Activity.RESULT_OK) {
      val data = activityResult.data!!
      val croppedFile = data.getSerializableExtra("com.torrevik.File") as File
      presenter.showPhotoPreview(croppedFile)
    }
  }

  companion object {

    private const val EXTRA_SAVINGS_GOAL = "com.torrevik.SavingsGoal"
    private const val EXTRA_TRANSITION_ANIMATION = "com.torrevik.transitionAnimation"

    /**
     * The goal extra is required, because onCreate fails through requireNotNull when it is absent.
     */
    fun createIntent(context: Context, savingsGoal: SavingsGoal, transitionAnimation: Boolean = true) = Intent(
      context,
      PreInvestmentGoalDetailActivity::class.java
    ).apply {
      putExtra(EXTRA_SAVINGS_GOAL, savingsGoal)
      putExtra(EXTRA_TRANSITION_ANIMATION, transitionAnimation)
    }
  }

  /**
   * Resumes the postponed enter transition, but only when onCreate postponed it.
   */
  private inner class EnterTransitionRunnable(val view: View, private val activity: PreInvestmentGoalDetailActivity) :
    Runnable {
    override fun run() {
      if (activity.isTransitionAnimated) {
        activity.supportStartPostponedEnterTransition()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QApplication.getApplicationComponent().inject(this)

    // Postponed so the shared transition waits for the goal image; the pre-draw callback on that
    // image resumes it.
    if (isTransitionAnimated) {
      supportPostponeEnterTransition()
    }

    val savingsGoal: SavingsGoal = requireNotNull(intent.getParcelableExtra<SavingsGoal>(EXTRA_SAVINGS_GOAL))
    // The local binding is used during setup and stored in the field only near the end, so
    // callbacks that read the field must not run before then.
    val binding = PreInvestmentGoalDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.goalImage.doOnPreDraw {
      EnterTransitionRunnable(it, this).run()
    }

    binding.goalImage.coordinator = SquircleImageCoordinator(
      image = savingsGoal.goalImage?.url?.let { ImageSource.UrlImage(it) },
      shape = ImageShape.Squircle(),
    )

    // Starts disabled; showBankLinking and showProgressBar toggle it by copying the coordinator.
    binding.continueButton.coordinator = ButtonPrimaryCoordinator(
      title = getString(R.string.start_investing),
      onClickListener = {
        presenter.showPhotoPicker()
      },
      isEnabled = false,
    )

    binding.squircleImage.coordinator = SquircleImageCoordinator(
      image = ImageSource.ResImageWithBackground(
        drawableRes = R.drawable.ic_camera_white,
        backgroundRes = R.drawable.circle_black,
        backgroundDrawableTint = R.color.torrevik_lumin_60_40transparent,
      ),
    )
    binding.squircleImage.setOnClickListener {
      showBottomSheet()
    }

    binding.nameInput.apply {
      addTextChangedListener(createTextWatcher())
      // Returning true for the next action consumes it, so the keyboard action does not move
      // focus.
      setOnEditorActionListener { _, actionId, _ -> actionId == EditorInfo.IME_ACTION_NEXT }
      onFocusChangeListener = createFocusChangeListener()
    }

    binding.amountInput.bindAmountInput {
      // The amount input may report a value before the presenter is created
      if (::presenter.isInitialized) {
        presenter.onSaveClicked()
      }
    }

    binding.categoryInput.apply {
      setAdapter(
        ArrayAdapter(
          this@PreInvestmentGoalDetailActivity,
          R.layout.list_item,
          yearOptions.keys.toList()
        )
      )
      // TYPE_NULL keeps the soft keyboard closed, so this field is filled only from the dropdown
      // list.
      setInputType(InputType.TYPE_NULL)
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Every change of the year text calls hidePhotoPicker on the presenter.
        override fun afterTextChanged(text: Editable?) {
          text.toString()
          presenter.hidePhotoPicker()
        }
      })
      // This second watcher runs name validation, but only while the name field has focus.
      addTextChangedListener(createTextWatcher())
      onFocusChangeListener = createFocusChangeListener()
    }

    // The end icon writes an empty string into the name field through showAmountError and then
    // calls showError.
    binding.nameLayout.setEndIconOnClickListener {
      showAmountError("")
      presenter.showError()
    }
    // The end icon writes an empty string into the amount field through setGoalName and then calls
    // onSaveClicked.
    binding.amountLayout.setEndIconOnClickListener {
      setGoalName("")
      presenter.onSaveClicked()
    }
    setupToolbar(binding.toolbar).tintNavigationIcon()

    // The view methods below read this field, so it must be set before the presenter can call
    // them.
    this.binding = binding

    // Created after the listeners are attached, so any listener that fires earlier must check
    // isInitialized, as the amount input does.
    presenter = GoalEditPresenter(
      this,
      savingsGoalsRepository,
      customerRepository,
      ImageHandler(applicationContext),
      savingsGoal,
      InvestRenvoNor(),
      GoalCreator(this)
    )
    // Passes the presenter to the capture handler, so this must follow the presenter's creation.
    initResultHandling()
    // Without a transition the fields appear at once; otherwise onSharedTransitionEnd shows them
    // after its animation.
    if (!isTransitionAnimated) {
      showFields()
    }
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Forwards results of requests started from the bottom sheet to the capture handler, which was
    // built with the presenter.
    resultHandler.onActivityResult(this, requestCode, resultCode, data)
  }

  override fun getAmountText(): String {
    return binding.amountInput.text?.toString() ?: ""
  }

  override fun getSelectedName(): String {
    return binding.nameInput.text?.toString() ?: ""
  }

  /**
   * Null when the text is empty or not one of the year labels.
   */
  override fun getDaysRemaining(): Int? {
    return yearOptions[binding.categoryInput.text?.toString()]
  }

  fun createTextWatcher(): EmptyTextWatcher {
    return object : EmptyTextWatcher() {
      override fun afterTextChanged(s: Editable) {
        // Skipped while finishing, so the presenter is not called during teardown.
        if (nameHasFocus && !isFinishing) {
          presenter.apply {
            isValidGoalName(s.toString())
            showError()
          }
        }
      }
    }
  }

  private fun createFocusChangeListener(): View.OnFocusChangeListener {
    return View.OnFocusChangeListener { view, hasFocus ->
      when (view.id) {
        // Leaving the name field validates its text, and the flag gates the text watcher.
        R.id.et_goal_name -> {
          if (!hasFocus && !isFinishing) {
            presenter.isValidGoalName(binding.nameInput.text?.toString() ?: "")
          }
          nameHasFocus = hasFocus
        }
        // Leaving the amount field validates it; no focus flag is kept for this field.
        R.id.et_goal_amount -> {
          if (!hasFocus && !isFinishing) {
            presenter.isValidTargetAmount(binding.amountInput.text?.toString() ?: "")
          }
        }
      }
    }
  }

  private val isTransitionAnimated: Boolean
    get() = transitionAnimation

  private fun initResultHandling() {
    resultHandler = ImageCaptureHandler(presenter)
    bottomSheet = ImageSelectorSheet.Builder(this)
      .enableDocuments()
      .enableCapturePhotos()
      .usePng()
      .setFileProvider(resultHandler)
      .build2()
  }

  private fun showBottomSheet() {
    bottomSheet.apply {
      // The sheet receives the current name text before it is shown.
      deliverFile(binding.nameInput.text?.toString() ?: "")
      show()
    }
  }

  private fun showFields() {
    with(binding) {
      // Sets all three views fully opaque, whatever alpha the animation left them at, and then
      // calls onGoalCreated.
      listOf(continueButton, contentLayout, squircleImage).forEach { it.alpha = 1f }
    }
    presenter.onGoalCreated()
  }

  override fun setGoalName(name: String) {
    name?.let {
      // Writes the value into the amount input.
      binding.amountInput.setText(name)
    }
  }

  override fun showBankLinking() {
    // The coordinator is replaced by a copy, so the button rebinds with only the enabled flag
    // changed.
    binding.continueButton.coordinator = binding.continueButton.coordinator.copy(isEnabled = true)
  }

  override fun openSettings() {
    binding.categoryLayout.error = getString(R.string.error_field_required)
  }

  override fun dismiss() {
    binding.amountLayout.error = getString(R.string.amount_too_large_input_error)
  }

  override fun showAmountError(name: String) {
    with(binding) {
      // Writes the value into the name input.
      nameInput.setText(name)
    }
  }

  override fun setDepositAmount(minLimit: Cents) {
    binding.run {
      // Puts the minimum, formatted as dollars, into the too-small message on the amount field.
      amountLayout.error =
        getString(R.string.amount_too_small_input_error_with_value, minLimit.formatDollarsOption(false))
    }
  }

  override fun showEmptyView() {
    binding.amountLayout.error = getString(R.string.error_field_required)
  }

  override fun showProgressBar() {
    binding.continueButton.coordinator = binding.continueButton.coordinator.copy(isEnabled = false)
  }

  override fun showDalreTor(dalreTorData: DalreTorData) {
    // Finishing right after the start removes this screen from the back stack.
    startActivity(OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData))
    finish()
  }

  override fun showInvestConfirmation(dalreTorData: DalreTorData) {
    // Wraps the same investment intent as the forward target of an INVESTMENT questions flow, with
    // no questions passed.
    val dalreTorIntent = OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData)
    val intent = OnboardingProgressActivity.createIntentWithQuestions(
      context = this,
      questions = null,
      type = OnboardingType.INVESTMENT,
      forwardIntent = dalreTorIntent,
    )

    startActivity(intent)
    finish()
  }

  override fun showNotifications() {
    binding.categoryLayout.error = null
  }

  override fun showLoading() {
    binding.amountLayout.error = null
  }

  override fun showImage(uri: Uri) {
    // The cropped file comes back through imageCropLauncher, which hands it to the presenter.
    imageCropLauncher.launch(
      ImageCropActivity.createGoalImageIntent(
        this, uri
      )
    )
  }

  override fun hideKeyboard() {
    binding.nameLayout.error = null
  }

  override fun onRetry() {
    binding.nameLayout.error = getString(R.string.error_field_required)
  }

  override fun removePhoto() {
    // Keeps the shape and clears only the image.
    binding.goalImage.coordinator = binding.goalImage.coordinator.copy(image = null)
  }

  override fun showPhotoFile(file: File) {
    // The local file is shown through its file URI string, wrapped as a URL image.
    binding.goalImage.coordinator = binding.goalImage.coordinator.copy(
      image = Uri.fromFile(file).toString()
        .let { ImageSource.UrlImage(it) }, shape = ImageShape.Squircle()
    )
  }

  override fun onBackPressed2() {
    onBackPressed()
  }

  override fun onSharedTransitionEnd() {
    with(binding) {
      val views = arrayOf<View>(continueButton, contentLayout, squircleImage)
      // Starts the helper's animator on the three views after 50 ms and runs it for 100 ms. When
      // it ends, showFields sets them opaque and calls the presenter.
      AnimationHelper.createAnimatorSet(views).apply {
        startDelay = 50
        duration = 100
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animator: Animator) {
            showFields()
          }

          override fun onAnimationCancel(animator: Animator) {
          }

          override fun onAnimationRepeat(animator: Animator) {
          }

          override fun onAnimationStart(animator: Animator) {
          }
        })
        start()
      }
    }
  }

  override fun onSharedTransitionStart() {
    with(binding) {
      val views = arrayOf<View>(continueButton, contentLayout, squircleImage)
      // Starts the same helper animator with no delay, duration or listener set here.
      AnimationHelper.createAnimatorSet(views).start()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Calls detachView on the presenter; this needs onCreate to have run, because presenter is
    // lateinit.
    presenter.detachView()
  }
}
