/*
 * Creates a new goal or edits an existing one. onCreate reads either a Goal (edit) or a
 * SuggestedGoalData (create) from the intent, picks a RenvoNor configuration from the flow type,
 * fills the observable fields that the layout binds to, and builds a GoalCreationPresenter with
 * this activity as its view. User input from focus changes, the name watcher, the Rx amount
 * stream, the date picker, the switches and the image selector goes to the presenter. The
 * presenter answers through the InvestGoalView overrides, which either update observables or start
 * the next screen, and most of those also finish this one. Several pieces of state are shared
 * across these paths: hasGoal and configuration decide what is editable, selectedDate holds the
 * chosen date, and currentImageSource holds the image fetch used for colour extraction.
 */
package com.torrevik.goals.create.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.palette.graphics.Palette
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.InvestEligibilityCriterion
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import com.torrevik.goals.shared.views.InviteToGoalActivity
import com.torrevik.goals.suggested.models.SuggestedGoalData
import com.torrevik.image.imagecrop.ImageCropActivity
import com.torrevik.investments.models.DalreTorData
import com.torrevik.investments.upsell.views.InvestUpsellActivity
import com.torrevik.investments.views.InvestEligibilityActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.retirement.views.RetirementUpsellActivity
import com.torrevik.rules.create.views.CreateRuleActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import com.torrevik.rules.suggested.views.SuggestedStartingRuleActivity
import activitybase.ForwardIntentActivity
import app.databinding.GoalCreationBinding2 as ActivityGoalCreationBinding
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.bing.BingImageSearchRepository
import app.customer.CustomerUseCases
import goal.create.presenter.GoalCreationPresenter
import app.dialogs.CoverPhotoSheetDialog
import app.dialogs.DatePickerFragment
import goals.GoalEditView
import goals.InvestGoalView
import renvonor.DefaultRenvoNor
import renvonor.RenvoNor
import renvonor.InvestRenvoNor
import renvonor.JointRenvoNor
import renvonor.RetirementRenvoNor
import renvonor.SavingsRenvoNor
import app.image.ImageCaptureHandler
import app.image.ImageHandler
import app.imagesearch.ImageSelectorSheet
import app.image2.ImageSource
import app.di.factories.InvestmentUseCaseFactory
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToLong
import app.common.rxutils.formatDollarsOption
import org.joda.time.LocalDate
import deeplink.ReferralLinkService
import app.di.providers.SavingsGoalUseCaseFactory
import app.data.ToggleState
import ui.coordinators.SquircleImageCoordinator
import app.navigation.AppNavigator
import app.usergroup.UserGroupUseCaseFactory
import app.goals4.DateFormatter
import app.goals4.GoalCreator
import util.ViewAnimator
import app.ui.view.setVisible

/**
 * Besides the InvestGoalView callbacks, this class passes the forwardIntent inherited from
 * ForwardIntentActivity on to the success, invite and create-rule screens.
 */
class GoalCreationActivity : ForwardIntentActivity(), InvestGoalView {

    /**
     * Built in initImageSelector around the presenter, so it can only exist after the presenter.
     * It also receives the results that onActivityResult forwards to it.
     */
    private lateinit var resultHandler: ImageCaptureHandler
    private lateinit var bottomSheet: ImageSelectorSheet
    /**
     * These three views are faded in and out together by the shared-transition callbacks.
     * cameraButton is bound to the binding's backButton in onCreate.
     */
    private lateinit var bottomButton: View
    private lateinit var contentViewGroup: View
    private lateinit var cameraButton: View
    private lateinit var ivGoalImage: SimpleDraweeView
    private lateinit var imageCoverContainer: MaterialCardView
    /**
     * This is the Fresco fetch used only to extract the cover colour. It is closed before a new
     * fetch starts, when the image is cleared, and in onDestroy.
     */
    private var currentImageSource: DataSource<*>? = null
    private var amountSubscription: Disposable? = null
    /**
     * True only while the goal-name field has focus. The name watcher checks it, so text that is
     * set while the field is unfocused never reaches the presenter.
     */
    private var isSaveEnabledFlag = false
    /**
     * Set by the date picker or by setTargetDate and cleared by resetTargetDate. It is also handed
     * to the picker as its initial date.
     */
    private var selectedDate: LocalDate? = null
    private lateinit var configuration: RenvoNor
    private lateinit var binding: ActivityGoalCreationBinding
    /**
     * True when the intent carried a Goal, which means the screen is editing. The value is passed
     * to every configuration predicate and to applyTransition.
     */
    private var hasGoal = false
    private lateinit var presenter: GoalEditView

    /**
     * The injected fields are filled by applicationComponent.inject at the start of onCreate. They
     * must be filled before the presenter is constructed, because the presenter receives them.
     */
    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    @Inject
    lateinit var appSessionState: ToggleState

    @Inject
    lateinit var branch: ReferralLinkService

    /**
     * Used only by openSupport, which calls openHelp.
     */
    @Inject
    lateinit var zendesk: AppNavigator

    @Inject
    lateinit var bingApi: BingImageSearchRepository

    @Inject
    lateinit var userGroupRepository: UserGroupUseCaseFactory

    /**
     * The layout binds to these observable fields through bindActivity. Setting a value updates
     * the view, and setting an error field to null clears its error.
     */
    val titleText = ObservableString()
    val secondaryLabel = ObservableString()
    val secondaryHint = ObservableString()
    val labelRow = ObservableString()
    val isLoading = ObservableBoolean()
    val nameLabel = ObservableString()
    val amountHint = ObservableString()
    val amountDescription = ObservableString()
    val iconRow = ObservableBoolean()
    val isSwitchVisible = ObservableBoolean()
    val nameRow = ObservableString()
    val nameError = ObservableString()
    val targetAmountText = ObservableString()
    val targetAmountError = ObservableString()
    val isAmountVisible = ObservableBoolean()
    val dateRow = ObservableString()
    val targetDateError = ObservableString()
    /**
     * Holds a resolved colour int, not a resource id.
     */
    val amountDescriptionColor = ObservableInt()
    val amountRow = ObservableBoolean()
    val amountError = ObservableBoolean()
    val growthRow = ObservableString()
    val weeklyRow = ObservableString()

    /**
     * The US locale groups thousands with commas, so 12345 formats as "12,345". stripCurrency
     * removes exactly these commas again.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.US)

    /**
     * Read lazily from the intent and false when the extra is absent. Both companion factories
     * default it to true.
     */
    private val transitionAnimation: Boolean by lazy {
        intent.getBooleanExtra("com.torrevik.transitionAnimation", false)
    }

    /**
     * A crop only counts on RESULT_OK, and the cropped file is read from the "com.torrevik.File"
     * extra. A cancelled crop leaves the current image unchanged.
     */
    private val cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The file is passed to presenter.setGoalImage, which decides what happens to the
            // cropped image next.
            val file = result.data!!.getSerializableExtra("com.torrevik.File") as File
            presenter.setGoalImage(file)
        }
    }

    /**
     * onCreate calls this with hasGoal. When editing with a transition, the fade-in runs at once.
     * When editing without one, the views are shown directly. When creating, the views are left
     * for the onSharedTransitionEnd callback.
     */
    private fun applyTransition(enabled: Boolean) {
        if (enabled) {
            if (isTransitionEnabled()) {
                onSharedTransitionEnd()
            } else {
                showViewsIn()
            }
        }
    }

    /**
     * Turns "$1,250.50" into "1250.50". Only the dollar sign and the commas are removed, so
     * decimals and any other characters remain.
     */
    private fun stripCurrency(amount: String): String {
        return amount.replace("$", "").replace(",", "")
    }

    /**
     * When the amount field loses focus, its stripped text is validated. When the name field loses
     * focus, the name goes to presenter.showMessage. The isFinishing check stops these calls while
     * the screen is closing.
     */
    private fun setInputFocus(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.et_goal_amount -> if (!hasFocus && !isFinishing) {
                presenter.isAmountValid(stripCurrency(targetAmountText.get() ?: ""))
            }
            R.id.et_goal_name -> {
                if (!hasFocus && !isFinishing) {
                    presenter.showMessage(nameRow.get() ?: "")
                }
                isSaveEnabledFlag = hasFocus
            }
        }
    }

    private fun clearNameInput() {
        nameRow.set("")
        presenter.showEmptyState()
    }

    /**
     * Emptying the field does not reach onAmountChanged, because the Rx filter drops empty text.
     * This method therefore calls presenter.navigateBack itself.
     */
    private fun clearAmountInput() {
        targetAmountText.set("")
        presenter.navigateBack()
    }

    /**
     * The picker's holder is converted through Calendar fields into a LocalDate. The date is then
     * shown, stored, and followed by a call to presenter.showImagePicker.
     */
    private fun applyDateSelection(selection: DatePickerFragment.DateHolder) {
        val date = LocalDate.fromCalendarFields(selection.toCalendar())
        dateRow.set(DateFormatter.formatMonthDayYear(date))
        selectedDate = date
        presenter.showImagePicker()
    }

    /**
     * The decoded bitmap is fetched separately from the view's controller so Palette can read it.
     * For example, a dominant ARGB of 0xFF336699 becomes "#ff336699", which Color.parseColor reads
     * as #AARRGGBB. When Palette finds no dominant swatch, the torrevik_lumin_70 colour is used
     * instead.
     */
    private fun bindImageController(request: ImageRequest, controller: DraweeController) {
        // Closing the previous fetch keeps an older image from delivering a colour after a newer
        // one was requested.
        currentImageSource?.close()
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, applicationContext)
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap != null) {
                    Palette.from(bitmap).maximumColorCount(24).generate { palette ->
                        if (palette != null) {
                            val color = palette.dominantSwatch?.rgb
                            val colorHex = "#" + Integer.toHexString(
                                color ?: ContextCompat.getColor(this@GoalCreationActivity, R.color.torrevik_lumin_70)
                            )
                            presenter.showTitle(colorHex)
                            updateCoverColor(colorHex)
                        }
                    }
                }
            }

            // When the fetch fails, the cover keeps its current colour and the presenter gets no
            // title colour.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            }
        }, CallerThreadExecutor.getInstance())
        currentImageSource = dataSource
        // The controller drives what the view shows, independent of the colour fetch above.
        ivGoalImage.controller = controller
    }

    /**
     * Animates the card from its current colour to the new one over 350 ms. A non-null color must
     * be in a form Color.parseColor accepts, and null animates to torrevik_lumin_70.
     */
    private fun updateCoverColor(color: String?) {
        val startColor = imageCoverContainer.cardBackgroundColor.defaultColor
        val endColor = color?.let { Color.parseColor(it) }
        val animator = ValueAnimator.ofArgb(
            startColor,
            endColor ?: ContextCompat.getColor(this, R.color.torrevik_lumin_70)
        )
        animator.duration = 350L
        animator.addUpdateListener { updateCoverFrame(it) }
        animator.start()
    }

    /**
     * Sets the end state of the fade-in directly. It is used when no transition runs and after the
     * fade-in finishes.
     */
    private fun showViewsIn() {
        for (view in arrayOf(bottomButton, contentViewGroup, cameraButton)) {
            view.alpha = 1.0f
        }
    }

    private fun updateCoverFrame(valueAnimator: ValueAnimator) {
        val color = valueAnimator.animatedValue as Int
        imageCoverContainer.setCardBackgroundColor(color)
    }

    /**
     * Empty text is filtered out, including any initial empty event from the binding. Every
     * non-empty edit is reformatted by onAmountChanged, and onDestroy disposes the subscription.
     */
    private fun observeAmountChanges(view: TextView) {
        amountSubscription = RxTextView.afterTextChangeEvents(view)
            .filter { event -> event.editable()!!.isNotEmpty() }
            .subscribe { event -> onAmountChanged(event) }
    }

    /**
     * The date can be picked only when the configuration allows both the date and the amount to be
     * edited for the current hasGoal.
     */
    private fun isTargetDateEditable(): Boolean {
        return configuration.isDateEditable(hasGoal) && configuration.isAmountEditable(hasGoal)
    }

    /**
     * onCreate calls this only after the presenter exists, because the capture handler is built
     * around it. The sheet offers the camera and documents, uses PNG, and gets its files from that
     * handler.
     */
    private fun initImageSelector() {
        resultHandler = ImageCaptureHandler(presenter)
        bottomSheet = ImageSelectorSheet.Builder(this)
            .enableCapturePhotos()
            .enableDocuments()
            .usePng()
            .setFileProvider(resultHandler)
            .build2()
    }

    /**
     * For example, "1250.6" is valid, rounds to 1251 and is shown as "$1,251". Invalid text is
     * kept as typed with a "$" in front. A field holding only "$" strips to empty, so the amount
     * becomes null. Reformatting "$1,251" gives "$1,251" again.
     */
    private fun onAmountChanged(event: TextViewAfterTextChangeEvent) {
        val amount = stripCurrency(event.editable().toString())
        if (amount.isEmpty()) {
            targetAmountText.set(null)
        } else {
            val formatted = if (presenter.isAmountValid(amount)) {
                numberFormat.format(amount.toDouble().roundToLong())
            } else {
                amount
            }
            targetAmountText.set("$" + formatted)
            val editText = event.view() as AppCompatEditText
            // The cursor moves to the end because the reformatted text can differ in length from
            // what was typed.
            editText.setSelection(editText.text!!.length)
        }
        presenter.navigateBack()
    }

    /**
     * There are three cases. A null url closes any fetch and clears the image. A url without a
     * colour loads the image and takes its colour from Palette. A url with a colour shows the
     * image and animates straight to that colour.
     */
    private fun updateGoalImage(imageUrl: String?, imageBackgroundColor: String?) {
        if (imageUrl == null) {
            currentImageSource?.close()
            ivGoalImage.setImageURI(null as String?)
        } else if (imageBackgroundColor == null) {
            val request = ImageRequestBuilder.newBuilderWithSource(imageUrl.toUri()).build()
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(ivGoalImage.controller)
                .build()
            bindImageController(request, controller)
        } else {
            ivGoalImage.setImageURI(imageUrl)
            updateCoverColor(imageBackgroundColor)
        }
    }

    /**
     * Only these five flow types are supported, and any other type throws
     * UnsupportedOperationException.
     */
    private fun selectSetup(renvoNorFlowType: RenvoNorFlowType): RenvoNor {
        return when (renvoNorFlowType) {
            RenvoNorFlowType.SAVINGS -> SavingsRenvoNor()
            RenvoNorFlowType.INVEST -> InvestRenvoNor()
            RenvoNorFlowType.DEFAULT -> DefaultRenvoNor()
            RenvoNorFlowType.JOINT -> JointRenvoNor()
            RenvoNorFlowType.RETIREMENT -> RetirementRenvoNor()
            else -> throw UnsupportedOperationException("Other types currently not supported")
        }
    }

    /**
     * Optional fields are set only when the configuration asks for them. Otherwise they keep their
     * defaults, an unset string or false. Note that the colour and the amount-required check read
     * the hasGoal field, not isEditing.
     */
    private fun applySetup(setup: RenvoNor, isEditing: Boolean) {
        titleText.set(getString(setup.getTitleRes(isEditing)))
        labelRow.set(getString(setup.getSetupTitleRes(isEditing)))
        nameLabel.set(getString(setup.nameHint))
        if (setup.isSummaryRequired()) {
            amountHint.set(getString(setup.amountPromptRes))
            amountDescription.set(getString(setup.dateTitleRes))
            amountDescriptionColor.set(ContextCompat.getColor(this, setup.getAmountColorRes(hasGoal)))
            isAmountVisible.set(true)
        }
        isSwitchVisible.set(setup.isSharedGoal)
        if (setup.isAmountRequired(hasGoal)) {
            secondaryLabel.set(getString(setup.headerRes))
            secondaryHint.set(getString(setup.learnMoreRes))
        }
    }

    /**
     * Internal so that PostponedEnterRunnable can check it before starting the postponed
     * transition.
     */
    internal fun isTransitionEnabled(): Boolean {
        return transitionAnimation
    }

    // Image id, url and background colour come from the goal if present, else from the suggested goal
    private fun resolveGoalImage(goal: Goal?, suggestedGoalData: SuggestedGoalData?): GoalImage {
        // Each value falls back separately. A goal with a url but no colour can therefore be
        // paired with the suggestion's colour, and the id becomes 0 when neither source has one.
        val imageId = goal?.imageId ?: suggestedGoalData?.goalImage?.id ?: 0L
        val imageUrl = goal?.imageUrl ?: suggestedGoalData?.goalImage?.url
        val imageBackgroundColor = goal?.imageBackgroundColor ?: suggestedGoalData?.goalImage?.backgroundColor
        return GoalImage(id = imageId, url = imageUrl, backgroundColor = imageBackgroundColor)
    }

    override fun setTargetAmount(amount: String?) {
        targetAmountText.set(amount)
    }

    override fun showAmount(growthRate: Int, amount: Cents) {
        growthRow.set(getString(R.string.create_investment_growth_rate, growthRate))
        weeklyRow.set(getString(R.string.create_investment_save_weekly, amount.formatDollarsOption(false)))
        amountRow.set(true)
    }

    /**
     * Shows the photo when urlSource is given. Otherwise it shows the initials on torrevik_black,
     * and then reveals the footer.
     */
    override fun setContribution(firstName: String, initials: String, urlSource: String?) {
        binding.sharedSwitch.text = getString(R.string.create_goal_user_group_switch_text, firstName)
        binding.goalIcon.coordinator =
            SquircleImageCoordinator(
                image = urlSource?.let { ImageSource.UrlImage(it) }
                    ?: ImageSource.InitialsImage(initials, R.color.torrevik_black)
            )
        binding.footerLayout.setVisible(true)
    }

    /**
     * Navigation callbacks that call finish drop this screen from the back stack. The upsell and
     * eligibility screens do not call finish, so the user returns here from them.
     */
    override fun openInvestSummary(dalreTorData: DalreTorData) {
        startActivity(OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData))
        finish()
    }

    override fun showAmountError() {
        amountError.set(true)
    }

    /**
     * Switches the heading, amount prompt and weekly projection text between the joint-goal and
     * single-goal wording.
     */
    override fun setAutoSave(isJointGoal: Boolean, amount: Cents) {
        if (isJointGoal) {
            labelRow.set(getString(R.string.set_up_joint_goal))
            amountHint.set(getString(R.string.how_much_will_each_person_save))
            weeklyRow.set(getString(R.string.create_joint_save_weekly, amount.formatDollarsOption(false)))
        } else {
            labelRow.set(getString(R.string.set_up_savings_goal))
            amountHint.set(getString(R.string.how_much_do_you_need))
            weeklyRow.set(getString(R.string.create_investment_save_weekly, amount.formatDollarsOption(false)))
        }
    }

    override fun hideProjection() {
        amountRow.set(false)
    }

    override fun showEligibility(
        commonGoalInfo: CommonGoalInfo,
        criteria: List<InvestEligibilityCriterion>,
        eligibilityThreshold: Boolean
    ) {
        startActivity(InvestEligibilityActivity.createIntent(this, commonGoalInfo, criteria, eligibilityThreshold))
    }

    /**
     * The extras mark that the next screen was opened from goal creation and carry the saved goal
     * to it.
     */
    override fun showSuccessGoal(goal: SavingsGoal) {
        val intent = SolteVioActivity.createIntent(
            context = this,
            goalId = goal.id,
            forwardIntent = forwardIntent
        )
        intent.putExtra("com.torrevik.FromCreateGoal", true)
        intent.putExtra("com.torrevik.Goals.Goal", goal)
        startActivity(intent)
        finish()
    }

    override fun showLoading() {
        isLoading.set(true)
    }

    override fun resetTargetDate() {
        dateRow.set(null)
        selectedDate = null
    }

    /**
     * The investment intent becomes the next step of an INVESTMENT questions flow, so the
     * questions are shown first.
     */
    override fun openDalreTor(dalreTorData: DalreTorData) {
        val intent = OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData)
        startActivity(OnboardingProgressActivity.createIntentWithQuestions(this, null, OnboardingType.INVESTMENT, intent))
        finish()
    }

    override fun showAmountTooSmall(minLimit: Cents) {
        val message = getString(R.string.amount_too_small_input_error_with_value, minLimit.formatDollarsOption(false))
        targetAmountError.set(message)
    }

    override fun showInvestConfirmation(dalreTorData: DalreTorData) {
        startActivity(OnboardingProgressActivity.createRetirementIntent(this, dalreTorData))
        finish()
    }

    /**
     * The watcher acts only while the name field is focused and the screen is not finishing. Each
     * edit calls showMessage with the text and then showEmptyState.
     */
    fun getGoalNameTextWatcher(): EmptyTextWatcher {
        return object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (isSaveEnabledFlag && !isFinishing) {
                    presenter.showMessage(s.toString())
                    presenter.showEmptyState()
                }
            }
        }
    }

    override fun cropImage(uri: Uri) {
        cropImageLauncher.launch(ImageCropActivity.createGoalImageIntent(this, uri))
    }

    /**
     * Saving is routed through presenter.showDatePicker.
     */
    fun submit() {
        presenter.showDatePicker()
    }

    override fun openSuggestedStartingRule() {
        startActivity(SuggestedStartingRuleActivity.createIntent(this))
        finish()
    }

    /**
     * The sheet takes two callbacks. The first calls presenter.finishScreen and the second opens
     * the image selector.
     */
    override fun showImageOptions() {
        CoverPhotoSheetDialog(
            this,
            { presenter.finishScreen() },
            { showImageSelector() }
        ).show()
    }

    /**
     * The current goal name is handed to the sheet before it is shown.
     */
    fun showImageSelector() {
        bottomSheet.deliverFile(nameRow.get())
        bottomSheet.show()
    }

    /**
     * Returns the displayed text, such as "$1,251", including the symbol and commas. Blank or
     * unset text becomes null.
     */
    override fun getTargetAmount(): String? {
        return targetAmountText.get()?.takeIf { it.isNotBlank() }
    }

    override fun clearAmountError() {
        targetAmountError.set(null)
    }

    override fun clearNameError() {
        nameError.set(null)
    }

    fun selectImage() {
        presenter.hideProgress()
    }

    override fun hideLoading() {
        isLoading.set(false)
    }

    /**
     * iconRow goes true when the image is cleared and false in showPicture, so the two stay
     * opposite.
     */
    override fun clearImage() {
        updateGoalImage(null, null)
        iconRow.set(true)
    }

    override fun setTargetDate(targetDate: LocalDate) {
        dateRow.set(DateFormatter.formatMonthDayYear(targetDate))
        selectedDate = targetDate
    }

    override fun openInvestUpsell() {
        startActivity(InvestUpsellActivity.createIntent(this))
    }

    override fun getTargetDate(): LocalDate? {
        return selectedDate
    }

    /**
     * The retirement intent becomes the next step of a RETIREMENT questions flow.
     */
    override fun openRetirementOnboarding(dalreTorData: DalreTorData) {
        val intent = OnboardingProgressActivity.createRetirementIntent(this, dalreTorData)
        startActivity(OnboardingProgressActivity.createIntentWithQuestions(this, null, OnboardingType.RETIREMENT, intent))
        finish()
    }

    /**
     * Nothing happens when the date is not editable. The first callback checks editability again
     * before it calls presenter.clearInputs. The picker starts at selectedDate and receives the
     * configuration's minDurationYears.
     */
    fun showDatePicker() {
        if (isTargetDateEditable()) {
            DatePickerFragment(
                {
                    if (isTargetDateEditable()) {
                        presenter.clearInputs()
                    }
                },
                { applyDateSelection(it) },
                selectedDate,
                configuration.minDurationYears
            ).show(supportFragmentManager, "fragment-datePicker")
        }
    }

    fun showsAmount(): Boolean {
        return configuration.isSummaryRequired()
    }

    /**
     * No colour is passed, so a local file always gets its cover colour from Palette.
     */
    override fun showPicture(file: File) {
        updateGoalImage(Uri.fromFile(file).toString(), null)
        iconRow.set(false)
    }

    fun hasTargetDate(): Boolean {
        return configuration.isDateEditable(hasGoal)
    }

    override fun openSupport() {
        zendesk.openHelp(this)
    }

    override fun showGoalUpdated(savingsGoal: SavingsGoal, inviteSaverLink: String) {
        startActivity(InviteToGoalActivity.createIntent(this, savingsGoal, inviteSaverLink, forwardIntent))
        finish()
    }

    /**
     * The views fade in after a 50 ms delay over 100 ms. The end listener pins their alpha at 1,
     * and Android also calls onAnimationEnd after a cancel.
     */
    override fun onSharedTransitionEnd() {
        val set = ViewAnimator.fadeIn(bottomButton, contentViewGroup, cameraButton)
        set.startDelay = 50L
        set.duration = 100L
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                showViewsIn()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        set.start()
    }

    /**
     * Camera and document results go through resultHandler. Crop results arrive separately through
     * cropImageLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultHandler.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * The order matters in this method. Injection comes first, the transition is postponed before
     * the content is set, and the configuration is chosen before applySetup and the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        if (isTransitionEnabled()) {
            supportPostponeEnterTransition()
        }
        binding = DataBindingUtil.setContentView<ActivityGoalCreationBinding>(
            this,
            R.layout.activity_goal_creation
        ).apply {
            bindActivity(this@GoalCreationActivity)
            // At the first pre-draw of the avatar image, PostponedEnterRunnable restarts the
            // postponed transition.
            OneShotPreDrawListener.add(avatarImage, PostponedEnterRunnable(avatarImage, this@GoalCreationActivity))
            this@GoalCreationActivity.ivGoalImage = avatarImage
            this@GoalCreationActivity.imageCoverContainer = secondCard
            // The keyboard's Next action on the amount field opens the date picker and consumes
            // the event.
            amountInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    showDatePicker()
                    true
                } else {
                    false
                }
            }
            nameLayout.setEndIconOnClickListener { clearNameInput() }
            amountLayout.setEndIconOnClickListener { clearAmountInput() }
            privateSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.setSaveEnabled(isChecked)
            }
            sharedSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.setRefreshing(isChecked)
            }
            closeButton.setOnClickListener { presenter.showProgress() }
            observeAmountChanges(amountInput)
            setupToolbar(toolbarBinding.toolbar)
            bottomButton = saveButton
            contentViewGroup = contentLayout
            cameraButton = backButton
        }
        // Without a transition, no callback will ever fade the views in, so they are shown here.
        if (!isTransitionEnabled()) {
            showViewsIn()
        }
        val suggestedGoalData = intent.getParcelableExtra<SuggestedGoalData>("com.torrevik.SuggestedGoalData")
        val goal = intent.getParcelableExtra<Goal>("com.torrevik.Goals.Goal")
        val goalImage = resolveGoalImage(goal, suggestedGoalData)
        hasGoal = goal != null
        updateGoalImage(goalImage.url, goalImage.backgroundColor)
        // When editing, the goal id type selects SAVINGS or INVEST, and any other id throws. When
        // creating, the suggestion must carry a flow type, or requireNotNull throws.
        val renvoNorFlowType = if (hasGoal) {
            when (goal?.goalId) {
                is GoalId.SavingsGoalId -> RenvoNorFlowType.SAVINGS
                is GoalId.InvestmentGoalId -> RenvoNorFlowType.INVEST
                else -> throw IllegalStateException()
            }
        } else {
            requireNotNull(suggestedGoalData?.renvoNorFlowType)
        }
        configuration = selectSetup(renvoNorFlowType)
        applySetup(configuration, hasGoal)
        presenter = GoalCreationPresenter(
            this,
            savingsGoalsRepository,
            investmentRepository,
            customerRepository,
            userGroupRepository,
            bingApi,
            appSessionState,
            ImageHandler(applicationContext),
            configuration,
            GoalCreator(this),
            suggestedGoalData,
            goalImage,
            goal,
            branch,
            tracking
        )
        // This must follow the presenter's construction, because the capture handler wraps the
        // presenter.
        initImageSelector()
        applyTransition(hasGoal)
    }

    /**
     * Disposes the amount stream, closes any colour fetch and detaches the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        amountSubscription?.dispose()
        amountSubscription = null
        currentImageSource?.close()
        currentImageSource = null
        presenter.detachView()
    }

    override fun onSharedTransitionStart() {
        ViewAnimator.fadeOut(bottomButton, contentViewGroup, cameraButton).start()
    }

    override fun getGoalName(): String {
        return nameRow.get() ?: ""
    }

    fun getFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus -> setInputFocus(view, hasFocus) }
    }

    override fun showAmountRequired() {
        targetAmountError.set(getString(R.string.error_field_required))
    }

    override fun showNameRequired() {
        nameError.set(getString(R.string.error_field_required))
    }

    override fun openRetirementUpsell() {
        startActivity(RetirementUpsellActivity.createIntent(this))
    }

    override fun openCreateRule(goal: SavingsGoal, suggestedRuleType: ZenleDor.RuleType) {
        val intent = CreateRuleActivity.makeIntent(
            this,
            suggestedRuleType,
            targetGoalId = goal.id,
            forwardIntent = forwardIntent
        )
        intent.putExtra("com.torrevik.FromCreateGoal", true)
        intent.putExtra("com.torrevik.Goals.Goal", goal)
        startActivity(intent)
        finish()
    }

    override fun showGoalName(name: String) {
        nameRow.set(name)
    }

    override fun hideWarning() {
        amountError.set(false)
    }

    /**
     * RESULT_OK tells the caller that the flow finished.
     */
    override fun finishWizard() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showAmountTooLarge() {
        targetAmountError.set(getString(R.string.amount_too_large_input_error))
    }

    /**
     * makeIntent creates a new goal from a suggestion and passes forwardIntent along.
     * makeIntentForGoal opens an existing goal for editing and carries no forward intent.
     */
    companion object {

        fun makeIntent(
            context: Context,
            suggestedGoalData: SuggestedGoalData,
            forwardIntent: Intent? = null,
            transitionAnimation: Boolean = true
        ): Intent {
            val intent = ForwardIntentActivity.newIntent(context, GoalCreationActivity::class.java, forwardIntent)
            intent.putExtra("com.torrevik.SuggestedGoalData", suggestedGoalData)
            intent.putExtra("com.torrevik.transitionAnimation", transitionAnimation)
            return intent
        }

        fun makeIntentForGoal(
            context: Context,
            goal: Goal,
            transitionAnimation: Boolean = true
        ): Intent {
            val intent = Intent(context, GoalCreationActivity::class.java)
            intent.putExtra("com.torrevik.Goals.Goal", goal)
            intent.putExtra("com.torrevik.Goals.Type", goal.goalType)
            intent.putExtra("com.torrevik.transitionAnimation", transitionAnimation)
            return intent
        }
    }
}
