/*
 * Presenter for a goal create-or-edit screen. It checks name, amount and date through the
 * configuration, keeps the submit state and the contribution projection in step with the form, and
 * builds a goal image from a local file, a downloaded search result or a color value. On submit it
 * routes by configuration.flowType to one of several create or edit pipelines, then navigates
 * based on shareWithGroup, isDda and the suggested data. The init block either prefills from
 * suggested data or loads the goal being edited. Rx subscriptions and coroutine jobs are held in
 * fields, and detachView tears them down and drops the view.
 */
package goal.create.presenter

import app.analytics2.AnalyticsTracker
import android.net.Uri
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.bing.BingImageSearchRepository
import app.finance.calc.GoalCalculator
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.responses.BingImageSearchResponse
import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.GoalType
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.SharedInvestmentGoalSettings
import com.torrevik.data.models.SharedSavingsGoalSettings
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.bing.BingImage
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import com.torrevik.goals.suggested.models.SuggestedGoalData
import com.torrevik.investments.models.DalreTorData
import app.customer.CustomerUseCases
import app.data.ToggleState
import deeplink.ReferralLinkService
import app.common.errors.ErrorHandlingTransformer
import app.goals4.GoalCreator
import goals.GoalEditView
import goals.InvestGoalView
import renvonor.RenvoNor
import app.image.ImageHandler
import app.di.factories.InvestmentUseCaseFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import money.MoneyFormatter
import org.joda.time.LocalDate
import app.di.providers.SavingsGoalUseCaseFactory
import app.usergroup2.UpdateShareSettingsBuilder
import app.usergroup.UserGroupUseCaseFactory
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.common.rxutils.formatDollarsOption

internal class GoalCreationPresenter(
    view: InvestGoalView,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentUseCaseFactory,
    customerRepository: CustomerUseCases,
    private val userGroupRepository: UserGroupUseCaseFactory,
    private val bingApi: BingImageSearchRepository,
    private val appSessionState: ToggleState,
    private val imageHandler: ImageHandler,
    private val configuration: RenvoNor,
    private val goalCreationFactory: GoalCreator,
    private val suggestedGoalData: SuggestedGoalData?,
    private val goalImage: GoalImage,
    private val goal: Goal?,
    private val branch: ReferralLinkService,
    private val tracking: AnalyticsTracker
) : GoalEditView {
    /**
     * Holds the contribution computed in updateTargetAmountUi, not the goal's target. It is zero
     * whenever no projection is shown, and setSaveEnabled passes it to the view.
     */
    private var targetAmount = Cents.zero
    /**
     * Nullable copy of the constructor view. detachView nulls it, so calls written as view?. do
     * nothing after detach.
     */
    private var view: InvestGoalView? = view
    private val disposables_ = CompositeDisposable()
    private var bingImages = listOf<BingImage>()
    /**
     * Fixed at construction: true only when an existing goal is passed. It selects the edit
     * branches in submitGoal and is passed into date validation.
     */
    private var isEditing = goal != null
    private val coroutineScope = MainScope()

    /**
     * Each slot keeps the latest pipeline, so starting the same flow again disposes the previous
     * one before subscribing.
     */
    private var goalSubscription: Disposable? = null
    private var eligibilitySubscription: Disposable? = null
    private var imageSearchDisposable: Disposable? = null
    private var submitJob: Job? = null
    private var groupMemberJob: Job? = null

    /**
     * Advanced by showNextImage on every call and wrapped with modulo. It is never reset, so it
     * keeps counting across new search results.
     */
    private var imageIndex = 0

    /**
     * Set from the flow type in init and later by setSaveEnabled. In the DEFAULT flow it picks
     * createRetirementOrJointGoal over the eligibility check.
     */
    private var isJoint = false
    /**
     * Filled from the first present customer profile. It stays false until then and chooses
     * between summary and onboarding screens after creation.
     */
    private var isDda = false
    /**
     * Set through setRefreshing. When true, a newly created savings or investment goal is shared
     * with the user's group before navigating.
     */
    private var shareWithGroup = false
    /**
     * Image state read by buildGoalInfo and the edit calls. imageUrl actually holds the normalized
     * color from showTitle and is sent as backgroundColor.
     */
    private var imageFile: File? = null
    private var imageUrl: String? = null
    /**
     * Set only by setSelectedImage. It lets showDatePicker submit instead of asking for an image.
     */
    private var imageSelected = false

    override fun onGalleryPicked(uri: Uri): Unit = throw UnsupportedOperationException()

    fun onGalleryImageSelected(uri: Uri) {
        onGalleryPicked(uri)
    }

    /**
     * The CompositeDisposable is disposed rather than cleared, and RxJava disposes anything added
     * to it afterwards, so this presenter cannot be reused once detached.
     */
    override fun detachView() {
        disposables_.dispose()
        goalSubscription?.dispose()
        goalSubscription = null
        eligibilitySubscription?.dispose()
        eligibilitySubscription = null
        imageSearchDisposable?.dispose()
        imageSearchDisposable = null
        groupMemberJob?.cancel()
        groupMemberJob = null
        submitJob?.cancel()
        submitJob = null

        view = null
    }

    /**
     * Treats the incoming text as the goal name and toggles the name error from
     * configuration.isValidGoalName.
     */
    override fun showMessage(message: String) {
        if (isGoalNameValid(message)) {
            view?.clearNameError()
        } else {
            view?.showNameRequired()
        }
    }

    /**
     * Normalizes and stores a color. For example, "#FF112233" becomes "#112233" in imageUrl, and
     * null clears it.
     */
    override fun showTitle(colorHex: String?) {
        imageUrl = colorHex?.let { normalizeColorHex(it) }
    }

    override fun onCropped(uri: Uri) {
        view?.cropImage(uri)
    }

    override fun onCameraCaptured(uri: Uri) {
        view?.cropImage(uri)
    }

    /**
     * Acts as the submit action. An invalid form is ignored. A new goal with no image yet opens
     * the image options first, while editing or a picked image submits directly.
     */
    override fun showDatePicker() {
        if (!isFormValid()) return

        if (imageSelected || isEditing) {
            submitGoal()
        } else {
            view?.showImageOptions()
        }
    }

    /**
     * Same body as navigateBack: it refreshes the submit state and, when the configuration
     * requires a summary, the projection.
     */
    override fun showImagePicker() {
        updateSubmitState()

        if (configuration.isSummaryRequired()) {
            updateTargetAmountUi()
        }
    }

    /**
     * Parses the text to cents. A valid amount clears the error; otherwise checkTargetAmount
     * chooses which error to show.
     */
    override fun isAmountValid(targetAmountText: String): Boolean {
        val targetAmount = parseCents(targetAmountText)

        return when {
            isTargetAmountValid(targetAmount) -> {
                view?.clearAmountError()
                true
            }
            else -> {
                checkTargetAmount(targetAmount)
                false
            }
        }
    }

    /**
     * Zero is checked first so an empty field reports "required", not "too small". An amount the
     * configuration rejects for any other reason matches no branch, and no message is shown.
     */
    private fun checkTargetAmount(targetAmount: Cents) {
        when {
            targetAmount.isZero() -> view?.showAmountRequired()
            targetAmount.isLessThan(configuration.minAmount) -> view?.showAmountTooSmall(configuration.minAmount)
            targetAmount.isGreaterThan(configuration.maxAmount) -> view?.showAmountTooLarge()
        }
    }

    override fun navigateBack() {
        updateSubmitState()

        if (configuration.isSummaryRequired()) {
            updateTargetAmountUi()
        }
    }

    /**
     * The toggle value is stored in isJoint and echoed to the view together with the current
     * computed contribution.
     */
    override fun setSaveEnabled(isAutoSaveEnabled: Boolean) {
        isJoint = isAutoSaveEnabled
        view?.setAutoSave(isAutoSaveEnabled, targetAmount)
    }

    /**
     * Resets the date on the view, then reruns validation and projection, since the date feeds
     * both.
     */
    override fun clearInputs() {
        view!!.resetTargetDate()

        navigateBack()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        shareWithGroup = isRefreshing
    }

    /**
     * Resizes, then compresses on the io scheduler. The view is cleared at subscription time, and
     * the result becomes the selected image.
     */
    override fun setGoalImage(image: File) {
        imageHandler.resizeImage2(image)
            .switchMap { imageHandler.compressImage2(it) }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .doOnSubscribe { view?.clearImage() }
            .subscribe { setSelectedImage(it) }
            .addTo(disposables_)
    }

    /**
     * Downloads and resizes a search result. Any error is replaced by the observable from
     * view.getErrorDialog. Nothing happens when no view is attached.
     */
    override fun onWebImageUrl(imageUrl: String) {
        view?.let { view ->
            view.clearImage()

            imageHandler.downloadPhoto(imageUrl)
                .switchMap { file -> imageHandler.resizeImage2(file) }
                .subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .onErrorResumeNext(Function { view.getErrorDialog(it) })
                .subscribe { setSelectedImage(it) }
                .addTo(disposables_)
        }
    }

    /**
     * Opens the support or upsell screen for the flow type. Every other flow type throws
     * UnsupportedOperationException.
     */
    override fun showProgress() {
        when (configuration.flowType) {
            RenvoNorFlowType.JOINT -> view?.openSupport()
            RenvoNorFlowType.INVEST -> view?.openInvestUpsell()
            RenvoNorFlowType.RETIREMENT -> view?.openRetirementUpsell()
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Cancels a pending search and empties the cached results, so the next hideProgress runs a
     * fresh search.
     */
    override fun showEmptyState() {
        imageSearchDisposable?.dispose()

        bingImages = listOf()

        updateSubmitState()
    }

    /**
     * Cycles goal images. With no cached results and a non-empty name it searches; otherwise it
     * shows the next cached image, which does nothing if the cache is empty.
     */
    override fun hideProgress() {
        imageSearchDisposable?.dispose()

        val searchText = view?.getGoalName()

        // Only fetch when needed
        if (bingImages.isEmpty() && searchText.isNullOrEmpty().not()) {
            // The query is the goal name plus " #unsplash", for example "Vacation #unsplash", with
            // offset 0 and count 100. The result is cached by onBingImagesLoaded.
            imageSearchDisposable = bingApi.searchImages("$searchText #unsplash", 0, 100)
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(::onBingImagesLoaded)
        } else {
            showNextImage()
        }
    }

    /**
     * Submits without the validation and image prompt that showDatePicker applies.
     */
    override fun finishScreen() = submitGoal()

    /**
     * Runs after the field initializers above. Inside this block a bare view is the non-null
     * constructor parameter, while this.view is the nullable field.
     */
    init {
        if (goal == null) {
            if (suggestedGoalData != null) {
                this.view?.showGoalName(suggestedGoalData.name ?: "")
                this.view?.setTargetAmount(suggestedGoalData.amount?.formatDollarsOption(false) ?: "")

                // An explicit date wins. Otherwise a positive suggestedTimeHorizon is added as
                // years to today, for example 5 gives today plus 5 years; zero or null leaves the
                // date unset.
                val targetDate = suggestedGoalData.targetDate
                if (targetDate != null && this.view != null) {
                    this.view?.setTargetDate(targetDate.toLocalDate())
                } else {
                    suggestedGoalData.suggestedTimeHorizon
                        ?.takeIf { it > 0 }
                        ?.let { LocalDate.now().plusYears(it) }
                        ?.let { this.view?.setTargetDate(it) }
                }

                // Validation and projection run after prefilling, so the submit state reflects the
                // suggested values.
                updateSubmitState()

                if (configuration.isSummaryRequired()) {
                    updateTargetAmountUi()
                } else {
                    resetTargetFields()
                }
            }

            // New JOINT flows start as joint; setSaveEnabled can change it later.
            isJoint = configuration.flowType == RenvoNorFlowType.JOINT
        } else {
            bindGoal(goal)
        }

        // Only the first present profile is taken, so a later profile change does not update
        // isDda.
        customerRepository.customerProfile().observeDisk().filterPresentFlowable()
            .take(1)
            .toObservable()
            .subscribe(::onCustomerInfo)
            .addTo(disposables_)

        // Skipped when suggestedGoalData is null, since each comparison is then false.
        if (suggestedGoalData?.renvoNorFlowType == RenvoNorFlowType.SAVINGS ||
            suggestedGoalData?.renvoNorFlowType == RenvoNorFlowType.INVEST ||
            suggestedGoalData?.renvoNorFlowType == RenvoNorFlowType.DEFAULT
        ) {
            // Shows the first member of the user's group, if any
            groupMemberJob = coroutineScope.launch {
                // Uses the constructor view parameter, not the field. The member is shown only
                // when the fetched group has at least one member.
                asyncHelper(
                    block = { userGroupRepository.createGroupSyncUseCase().fetchFromApi() },
                    onSuccess = { group ->
                        group?.groupMembers?.firstOrNull()?.let { member ->
                            view.setContribution(member.firstName, member.initials, member.avatarUrl)
                        }
                    },
                    view = view,
                    errorMessage = DialogMessage.ErrorMessage()
                )
            }
        }
    }

    /**
     * The DEFAULT, non-joint path. A missing amount is sent as zero. The response is zipped with
     * pleaseWaitDialog, so handling waits until both have emitted.
     */
    private fun checkInvestEligibility() {
        val view = view ?: return
        val goalInfo = buildGoalInfo(view)

        eligibilitySubscription?.dispose()

        savingsGoalsRepository.createInvestEligibilityCheck(
            goalInfo.savingsGoalId,
            targetAmount = goalInfo.targetAmount ?: Cents.zero,
            targetDate = goalInfo.targetDate
        )
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { rsp, _ -> rsp }
            .subscribe { onEligibilityChecked(view, goalInfo, it) }
            .also { eligibilitySubscription = it }
    }

    /**
     * An eligible goal shows the criteria and the share flag. An ineligible one falls back to
     * creating a plain savings goal.
     */
    private fun onEligibilityChecked(
        view: InvestGoalView,
        commonGoalInfo: CommonGoalInfo,
        it: InvestEligibilityResponse
    ) {
        if (it.eligible) {
            view.showEligibility(commonGoalInfo, it.criteria, shareWithGroup)
        } else {
            createSavingsGoal()
        }
    }

    /**
     * INVEST creation. Onboarding yields DalreTorData, and its investmentGoalId is used to read
     * the goal overview from disk. The goal and data travel as a pair until the share-or-navigate
     * choice.
     */
    private fun createInvestmentFlow() {
        val view = view ?: return
        val goalInfo = buildGoalInfo(view)

        goalSubscription?.dispose()

        goalCreationFactory.startInvestmentOnboarding(goalInfo)
            .flatMap { dalreTorData ->
                investmentRepository.createGoalOverview(dalreTorData.investmentGoalId)
                    .observeDisk()
                    .filterPresentFlowable()
                    .map { it to dalreTorData }
                    .toObservable()
            }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { investment, _ -> investment }
            .subscribe {
                val (investmentGoal, onboardingData) = it
                if (shareWithGroup) {
                    shareWithGroup(investmentGoal, onboardingData)
                } else {
                    onInvestmentShared(onboardingData)
                }
            }
            .also { goalSubscription = it }
    }

    /**
     * Used for the JOINT flow and for joint DEFAULT goals. It creates a savings goal, then an
     * invite link for it. Errors from either step become the view's error dialog, typed to the
     * same pair.
     */
    private fun createRetirementOrJointGoal() {
        val view = view ?: return

        val goalInfo = buildGoalInfo(view)

        goalSubscription?.dispose()

        goalCreationFactory.addSavingsGoal(goalInfo)
            .subscribeOn(view.ioScheduler)
            .flatMap { savingsGoal ->
                branch.createInviteSaverLink(savingsGoal).map { Pair(savingsGoal, it) }
            }
            .onErrorResumeNext(Function { throwable ->
                this.view?.getErrorDialog<Pair<SavingsGoal, String>>(throwable)
            })
            .observeOn(view.mainThreadScheduler)
            .zipWith(this.view!!.pleaseWaitDialog) { link, _ -> link }
            .subscribe {
                val (savingsGoal, inviteSaverLink) = it

                tracking.logGoalCreatedOnboarding()

                this.view?.showGoalUpdated(savingsGoal, inviteSaverLink)
            }
            .also { goalSubscription = it }
    }

    /**
     * RETIREMENT flow, also reached while editing. It sends only name and image data through
     * buildBasicGoalInfo, then navigates by isDda.
     */
    private fun createInvestmentGoal() {
        val view = view ?: return

        val goalInfo = buildBasicGoalInfo(view)

        goalSubscription?.dispose()

        goalCreationFactory.startRetirementOnboarding(goalInfo)
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { investment, _ -> investment }
            .subscribe {
                tracking.logGoalCreatedOnboarding()
                if (isDda) {
                    view.showInvestConfirmation(it)
                } else {
                    view.openRetirementOnboarding(it)
                }
            }
            .also { goalSubscription = it }
    }

    /**
     * The savings goal is shared first when shareWithGroup is set; otherwise it goes straight to
     * onSavingsGoalSaved.
     */
    private fun createSavingsGoal() {
        val view = view ?: return

        val goalInfo = buildGoalInfo(view)

        goalSubscription?.dispose()

        goalCreationFactory.addSavingsGoal(goalInfo)
            .map { it }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { goal, _ -> goal }
            .subscribe { goal ->
                if (shareWithGroup) {
                    shareWithGroup(goal, null)
                } else {
                    onSavingsGoalSaved(goal = goal)
                }
            }
            .also { goalSubscription = it }
    }

    /**
     * Cancels an earlier share job. Without a group, the block returns null and no settings update
     * is made. onSuccess navigates by goal type; an investment goal needs non-null dalreTorData,
     * which createInvestmentFlow always passes.
     */
    private fun shareWithGroup(goal: Goal, dalreTorData: DalreTorData?) {
        submitJob?.cancel()
        submitJob = coroutineScope.launch {
            asyncHelper(
                block = {
                    val userGroup = userGroupRepository.createGroupSyncUseCase().fetchFromApi()
                    if (userGroup == null) {
                        null
                    } else {
                        buildSharedGoalSettings(userGroup.groupId, goal.goalId).updateSettings()
                    }
                },
                onSuccess = {
                    when (goal.goalType) {
                        GoalType.SAVINGS_GOAL -> onSavingsGoalSaved(goal as SavingsGoal)
                        GoalType.INVESTMENT_GOAL -> onInvestmentShared(dalreTorData!!)
                        GoalType.UNKNOWN -> throw IllegalArgumentException("goalId must be of type SAVINGS or INVESTMENT")
                    }
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    private fun onCustomerInfo(customerInfo: CustomerInfo) {
        isDda = customerInfo.isDDA
    }

    /**
     * Logs creation, then opens the summary for DDA customers and the DalreTor screen otherwise.
     */
    private fun onInvestmentShared(data: DalreTorData) {
        tracking.logGoalCreatedOnboarding()
        if (isDda) {
            view?.openInvestSummary(data)
        } else {
            view?.openDalreTor(data)
        }
    }

    /**
     * Order sets priority: the session toggle wins, then a suggested rule, and only then the
     * success screen.
     */
    private fun onSavingsGoalSaved(goal: SavingsGoal) {
        tracking.logGoalCreatedOnboarding()
        when {
            appSessionState.isEnabled() ->
                view?.openSuggestedStartingRule()
            suggestedGoalData?.suggestedRule != null && view != null ->
                view?.openCreateRule(goal, suggestedGoalData!!.suggestedRule!!)
            else ->
                view?.showSuccessGoal(goal)
        }
    }

    /**
     * The name and amount come from the form, but the date is the goal's existing targetDate.
     * requireNotNull throws IllegalArgumentException if the view returns no amount text.
     */
    private fun updateInvestmentGoal() {
        val view = view ?: return
        val goal = goal as InvestmentGoal

        val name = view.getGoalName()
        val targetAmount = parseCents(requireNotNull(view.getTargetAmount()))
        val targetDate = goal.targetDate

        val request = InvestmentGoalRequest(name, targetAmount, targetDate)

        goalSubscription?.dispose()

        goalCreationFactory.editInvestmentGoal(
            goal.id,
            request,
            imageFile,
            imageUrl,
            goalImage.id
        )
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { goal, _ -> goal }
            .subscribe { view.finishActivity() }
            .also { goalSubscription = it }
    }

    /**
     * Copies the loaded goal with the new name and amount. Empty-field null text becomes a null
     * targetAmount rather than zero.
     */
    private fun updateSavingsGoal() {
        val view = view ?: return

        val goal = goal as SavingsGoal
        val goalName = view.getGoalName()
        val targetAmount = view.getTargetAmount()

        val updatedGoal = goal.copy(name = goalName, targetAmount = targetAmount?.let { parseCents(it) })

        goalSubscription?.dispose()

        goalCreationFactory.editSavingsGoal(updatedGoal, imageFile, imageUrl, goalImage.id)
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { goal, _ -> goal }
            .subscribe { view.finishWizard() }
            .also { goalSubscription = it }
    }

    /**
     * Snapshot of the form and image state at submit time. savingsGoalId is set only when the goal
     * being edited is a savings goal, so it is null for every create path.
     */
    private fun buildGoalInfo(view: InvestGoalView): CommonGoalInfo {
        return CommonGoalInfo(
            goalName = view.getGoalName(),
            targetAmount = view.getTargetAmount()?.let { parseCents(it) },
            targetDate = view.getTargetDate(),
            goalImageId = goalImage.id,
            image = imageFile,
            backgroundColor = imageUrl,
            suggestedRuleType = suggestedGoalData?.suggestedRule,
            savingsGoalId = if (goal?.goalType == GoalType.SAVINGS_GOAL) {
                goal.goalId as GoalId.SavingsGoalId
            } else {
                null
            }
        )
    }

    /**
     * Builds a settings update with one shared=true entry, placed in the list that matches the
     * goal type. The other lists are empty and the two nullable arguments are null.
     */
    private fun buildSharedGoalSettings(groupId: Long, goalId: GoalId): UpdateShareSettingsBuilder {
        return when (goalId.type) {
            GoalType.SAVINGS_GOAL -> userGroupRepository.createGroupSettingsUseCase(
                groupId,
                null,
                null,
                emptyList(),
                listOf(SharedSavingsGoalSettings(goalId as GoalId.SavingsGoalId, true)),
                emptyList()
            )

            GoalType.INVESTMENT_GOAL -> userGroupRepository.createGroupSettingsUseCase(
                groupId,
                null,
                null,
                emptyList(),
                emptyList(),
                listOf(SharedInvestmentGoalSettings(goalId as GoalId.InvestmentGoalId, true))
            )

            GoalType.UNKNOWN -> throw IllegalArgumentException("goalId must be of type SAVINGS or INVESTMENT")
        }
    }

    /**
     * Variant for RETIREMENT: no amount, date or savings goal id.
     */
    private fun buildBasicGoalInfo(view: InvestGoalView) = CommonGoalInfo(
        goalName = view.getGoalName(),
        targetAmount = null,
        targetDate = null,
        goalImageId = goalImage.id,
        image = imageFile,
        backgroundColor = imageUrl,
        suggestedRuleType = suggestedGoalData?.suggestedRule,
        savingsGoalId = null
    )

    /**
     * Only INVEST and SAVINGS support editing. Any other flow type throws here, from init.
     */
    private fun bindGoal(goal: Goal) {
        when (configuration.flowType) {
            RenvoNorFlowType.INVEST -> loadInvestmentGoal(goal)
            RenvoNorFlowType.SAVINGS -> loadSavingsGoal(goal)
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Every present disk emission rebinds the form, and the subscription lives until detachView.
     */
    private fun loadInvestmentGoal(goal: Goal) {
        investmentRepository.createGoalOverview(goal.goalId as GoalId.InvestmentGoalId)
            .observeDisk()
            .filterPresentFlowable()
            .subscribe { bindInvestmentGoal(it) }
            .addTo(disposables_)
    }

    /**
     * Fetches from the API through the default error transformer and binds each present result.
     */
    private fun loadSavingsGoal(goal: Goal) {
        savingsGoalsRepository.createSavingsGoalDetails(goal.goalId as GoalId.SavingsGoalId)
            .observeApi(ErrorHandlingTransformer.createDefault())
            .filterPresent()
            .subscribe { bindSavingsGoal(it) }
            .addTo(disposables_)
    }

    private fun bindInvestmentGoal(goal: InvestmentGoal) {
        view?.let {
            it.showGoalName(goal.name)
            it.setTargetAmount(goal.targetAmount.formatDollarsOption(false))

            val targetDate = goal.targetDate.toLocalDate()

            it.setTargetDate(targetDate)

            updateSubmitState()

            if (configuration.isSummaryRequired()) {
                updateTargetAmountUi()
            } else {
                resetTargetFields()
            }
        }
    }

    /**
     * Unlike the investment binder, it sets no target date on the view.
     */
    private fun bindSavingsGoal(goal: SavingsGoal) {
        view?.let {
            it.showGoalName(goal.name)
            it.setTargetAmount(goal.targetAmount?.formatDollarsOption(false))

            updateSubmitState()

            if (configuration.isSummaryRequired()) {
                updateTargetAmountUi()
            } else {
                resetTargetFields()
            }
        }
    }

    /**
     * Routing table. JOINT and DEFAULT require !isEditing and throw IllegalStateException
     * otherwise. RETIREMENT always creates, and flow types not listed do nothing.
     */
    private fun submitGoal() {
        when (configuration.flowType) {
            RenvoNorFlowType.JOINT -> {
                check(!isEditing)
                createRetirementOrJointGoal()
            }
            RenvoNorFlowType.DEFAULT -> {
                check(!isEditing)
                when {
                    isJoint -> {
                        createRetirementOrJointGoal()
                    }
                    else -> {
                        checkInvestEligibility()
                    }
                }
            }
            RenvoNorFlowType.INVEST -> {
                when {
                    isEditing -> updateInvestmentGoal()
                    else -> {
                        createInvestmentFlow()
                    }
                }
            }
            RenvoNorFlowType.RETIREMENT -> createInvestmentGoal()
            RenvoNorFlowType.SAVINGS -> {
                when {
                    isEditing -> updateSavingsGoal()
                    else -> createSavingsGoal()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Post-increment walks the cache in order. With 3 images, calls use indices 0, 1, 2, 0, and so
     * on.
     */
    private fun showNextImage() {
        if (bingImages.isNotEmpty()) {
            val size = bingImages.size
            val index = imageIndex++ % size
            onWebImageUrl(bingImages[index].contentUrl)
        }
    }

    /**
     * Records the processed file for buildGoalInfo and the edit calls, and marks an image as
     * chosen.
     */
    private fun setSelectedImage(file: File) {
        imageFile = file
        imageSelected = true

        view?.showPicture(file)
    }

    /**
     * Calls showLoading when the form is valid and hideLoading otherwise.
     */
    private fun updateSubmitState() {
        val view = view ?: return

        when {
            isFormValid() -> view.showLoading()
            else -> view.hideLoading()
        }
    }

    /**
     * Checks name, amount, then date, stopping at the first failure. It is false when detached.
     */
    private fun isFormValid(): Boolean {
        val view = view ?: return false
        val goalName = view.getGoalName()
        val targetAmount = view.getTargetAmount()?.let { parseCents(it) }
        val targetDate = view.getTargetDate()

        return when {
            !isGoalNameValid(goalName) -> false
            !isTargetAmountValid(targetAmount) -> false
            !isTargetDateValid(targetDate) -> false
            else -> true
        }
    }

    /**
     * years is the calendar-year difference, so a date in January of next year counts as 1 even if
     * it is only days away. A missing date hides both projection and warning.
     */
    private fun updateTargetAmountUi() {
        val view = view ?: return

        val targetAmount = view.getTargetAmount()?.let { parseCents(it) }
        val targetDate = view.getTargetDate()
        val years = targetDate?.let { it.year - LocalDate.now().year }

        if (years == null) {
            view.hideProjection()
            view.hideWarning()
            return
        }

        when {
            // Invalid input, including a date in the current year (years 0), zeroes the stored
            // contribution and hides the projection.
            !isContributionValid(years, targetAmount) -> {
                this.targetAmount = Cents.zero

                view.hideProjection()
                view.hideWarning()
            }

            else -> {
                val minDurationYears = configuration.minDurationYears

                // targetAmount is non-null here because isContributionValid returned true.
                this.targetAmount = calculateMonthlyContribution(requireNotNull(targetAmount), years)

                view.showAmount(minDurationYears, this.targetAmount)

                when {
                    // With contributions supported the view's showAmountError is shown; otherwise
                    // the warning is hidden.
                    configuration.supportsContributions() -> view.showAmountError()
                    else -> view.hideWarning()
                }
            }
        }
    }

    /**
     * Both branches start from a zero balance. INVEST also passes minDurationYears as a Double to
     * weeklyDepositToReach, and every other flow uses weeklyContributionNeeded.
     */
    private fun calculateMonthlyContribution(targetAmount: Cents, years: Int): Cents {
        return when (configuration.flowType) {
            RenvoNorFlowType.INVEST -> GoalCalculator.weeklyDepositToReach(
                targetAmount,
                Cents.zero,
                configuration.minDurationYears.toDouble(),
                years
            )
            else -> GoalCalculator.weeklyContributionNeeded(
                targetAmount,
                Cents.zero,
                years
            )
        }
    }

    /**
     * Used when no summary is required: it zeroes the contribution and hides projection and
     * warning.
     */
    private fun resetTargetFields() {
        targetAmount = Cents.zero

        view?.hideProjection()
        view?.hideWarning()
    }

    /**
     * Requires a future year, a non-null positive amount and an amount the configuration accepts.
     */
    private fun isContributionValid(years: Int, targetAmount: Cents?): Boolean {
        return years > 0 &&
            targetAmount != null && targetAmount.isGreaterThanZero() &&
            isTargetAmountValid(targetAmount)
    }

    /**
     * isEditing is passed through so the configuration sees whether an existing goal is being
     * changed.
     */
    private fun isTargetDateValid(targetDate: LocalDate?): Boolean {
        return configuration.isValidTargetDate(targetDate, isEditing)
    }

    private fun isGoalNameValid(name: String): Boolean {
        return configuration.isValidGoalName(name)
    }

    private fun isTargetAmountValid(targetAmount: Cents?): Boolean {
        return configuration.isValidTargetAmount(targetAmount)
    }

    /**
     * Dollar text goes through MoneyFormatter.parseDollars, then converts to Cents.
     */
    private fun parseCents(amountText: String): Cents = Cents.fromDollars(MoneyFormatter.parseDollars(amountText))

    /**
     * Replaces the cache and shows an image at the current imageIndex modulo the new size, not
     * necessarily the first.
     */
    private fun onBingImagesLoaded(result: BingImageSearchResponse) {
        bingImages = result.values

        showNextImage()
    }

    /**
     * Any length other than 9, such as a 7-character "#RRGGBB", is returned unchanged.
     */
    private fun normalizeColorHex(backgroundColorHex: String): String = when {
        // Drops the alpha channel from a #AARRGGBB value
        backgroundColorHex.length == 9 -> "#${backgroundColorHex.substring(3)}"
        else -> backgroundColorHex
    }
}
