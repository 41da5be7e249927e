/*
 * Backs a goal edit screen. It validates the typed name, target amount and target date, manages a
 * goal photo, and submits the edited goal into investment onboarding. A photo arrives as a local
 * file, which is resized and then compressed, or as a web URL, which is downloaded and then
 * resized. Both paths end in setImage, which records the file and sets imageChanged. Saving
 * (showPhotoPicker) uploads that file only when imageChanged is set, otherwise it reuses the
 * goal's stored image; it then builds CommonGoalInfo, starts onboarding, reads the cached customer
 * and routes on isDDA. Subscriptions are kept in fields or the CompositeDisposable, and detachView
 * disposes them and clears the view, so paths that use view!! must run before it.
 */
package app.home

import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.investments.models.DalreTorData
import app.image.ImageHandler
import app.common.errors.ErrorHandlingTransformer
import app.di.providers.SavingsGoalUseCaseFactory
import app.common.rxutils.filterPresent
import app.common.rxutils.formatDollars
import renvonor.InvestRenvoNor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.goals.overview.DalreTorScreen
import app.goals.overview.GoalEditScreen
import money.MoneyFormatter
import org.joda.time.LocalDate
import app.goals4.GoalCreator
import app.customer.CustomerUseCases
import java.io.File

/**
 * Collaborators are injected once. The screen is copied into a nullable field so detachView can
 * release it while the presenter object lives on.
 */
class GoalEditPresenter internal constructor(
    view: DalreTorScreen,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val customerRepository: CustomerUseCases,
    private val imageHandler: ImageHandler,
    private val savingsGoal: SavingsGoal,
    private val configuration: InvestRenvoNor,
    private val goalCreationFactory: GoalCreator
) : GoalEditScreen {

    /**
     * Null after detachView. Calls made through view?. then do nothing, while view!! throws.
     */
    private var view: DalreTorScreen? = view

    /**
     * Holds the photo resize and web download subscriptions. Once detachView has disposed it, a
     * CompositeDisposable disposes any disposable added later straight away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only by setImage, together with imageChanged, which is why loadImageForSave can assert
     * the file is non-null when imageChanged is true.
     */
    private var imageFile: File? = null
    private var imageChanged = false
    /**
     * Also added to disposables, but kept separately so showError can cancel the latest resize
     * without touching other subscriptions.
     */
    private var resizeDisposable: Disposable? = null
    private var imageDisposable: Disposable? = null
    private var onboardingDisposable: Disposable? = null

    /**
     * zipWith combiner for the save chain. It returns the customer and onboarding pair unchanged
     * and drops the dialog. Because zip pairs emissions, the result waits until pleaseWaitDialog
     * has emitted as well.
     */
    private class TargetDateZipper :
        BiFunction<Pair<CustomerInfo, DalreTorData>, MaterialDialog, Pair<CustomerInfo, DalreTorData>> {
        override fun apply(
            t1: Pair<CustomerInfo, DalreTorData>,
            t2: MaterialDialog
        ): Pair<CustomerInfo, DalreTorData> {
            return t1
        }
    }

    /**
     * Same role for the image upload: keeps the GoalImage and ignores the dialog value, so the
     * upload result is held until the dialog emission arrives.
     */
    private class GoalImageZipper : BiFunction<GoalImage, MaterialDialog, GoalImage> {
        override fun apply(
            t1: GoalImage,
            t2: MaterialDialog
        ): GoalImage {
            return t1
        }
    }

    /**
     * Parses the dollar text with MoneyFormatter, then converts that dollar value to Cents.
     */
    private fun parseCents(text: String) = Cents.fromDollars(MoneyFormatter.parseDollars(text))

    /**
     * Treats the receiver as whole years from today's local date. For example, 3 gives the same
     * calendar day three years from now.
     */
    private fun Int.toDateTime() = LocalDate.now().plusYears(this)

    /**
     * The when takes only the first matching branch, in this order: zero, then below minAmount,
     * then above maxAmount. A zero value therefore calls showEmptyView even when minAmount is
     * above zero, and a value inside the bounds triggers none of the calls.
     */
    private fun showAmountError(value: Cents) {
        when {
            value.isZero() -> view?.showEmptyView()
            value.isLessThan(configuration.minAmount) -> view?.setDepositAmount(configuration.minAmount)
            value.isGreaterThan(configuration.maxAmount) -> view?.dismiss()
        }
    }

    /**
     * Returns false with no view attached. Otherwise it returns the result of the three field
     * checks.
     */
    private fun isFormValid(): Boolean {
        return view?.let { view ->
            // every check runs so that each field updates its own validation state
            val nameValid = isValidGoalName(view.getSelectedName())
            val amountValid = isValidTargetAmount(view.getAmountText())
            val dateValid = validateTargetDate(view.getDaysRemaining())
            // The three results are already computed above, so the && here cannot skip any field's
            // view update.
            nameValid && amountValid && dateValid
        } ?: false
    }

    private fun processDownloadedImage(image: File): Observable<File> {
        return imageHandler.resizeImage2(image)
    }

    private fun onWebImageDownloaded(file: File) {
        setImage(file)
    }

    /**
     * Resizes the picked file and then compresses it off the main thread, delivering the result on
     * the main scheduler. switchMap drops an unfinished compression when a new resize value
     * arrives. On error the save button is only re-evaluated, so the previous image stays. view!!
     * throws if called after detachView.
     */
    override fun showPhotoPreview(file: File) {
        val disposable = imageHandler.resizeImage2(file)
            .switchMap { image ->
                compressImage(image)
            }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .doOnSubscribe { it: Disposable? -> showResizeProgress(it) }
            .subscribe({ file -> onImageResized(file) }, { updateSaveButton() })

        // Overwritten on each call, so showError can cancel only the most recent resize.
        resizeDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * Always throws UnsupportedOperationException whatever the uri is; the Nothing return type
     * tells callers it never returns.
     */
    fun unsupportedUri(uri: Uri?): Nothing = throw UnsupportedOperationException()

    /**
     * A gallery pick always ends in the exception from unsupportedUri.
     */
    override fun onGalleryPicked(uri: Uri?) {
        unsupportedUri(uri)
    }

    /**
     * Final step of a save. A customer for whom isDDA() is true goes to showDalreTor; every other
     * customer goes to showInvestConfirmation, each with the onboarding data.
     */
    private fun onGoalSaved(pair: Pair<CustomerInfo, DalreTorData>) {
        val customer = pair.first
        val onboarding = pair.second
        if (customer.isDDA()) {
            view?.showDalreTor(onboarding)
        } else {
            view?.showInvestConfirmation(onboarding)
        }
    }

    private fun createGoal(info: CommonGoalInfo) = goalCreationFactory.startInvestmentOnboarding(info)

    /**
     * Reads the stored customer profile once (take(1)) and pairs it with the onboarding data. If
     * no profile is present, filterPresent drops the value, nothing is emitted and onGoalSaved
     * never runs.
     */
    private fun fetchOnboardingCustomer(onboardingData: DalreTorData): Observable<Pair<CustomerInfo, DalreTorData>> {
        return customerRepository.customerProfile().observeDisk().take(1).toObservable()
            .filterPresent()
            .map { customer -> customer to onboardingData }
    }

    /**
     * Builds the [CommonGoalInfo] from the entered values and the goal's image.
     */
    private fun buildGoalInfo(
        view: DalreTorScreen,
        image: GoalImage
    ) = CommonGoalInfo(
        view.getSelectedName(),
        view.getAmountText()?.let { parseCents(it) },
        view.getDaysRemaining()?.toDateTime(),
        image.id,
        null,
        null,
        null,
        savingsGoal.goalId
    )

    /**
     * Uploads the file set by setImage. An upload error is swapped for the error dialog's
     * observable. The emitted GoalImage is held until pleaseWaitDialog emits, then delivered on
     * the main scheduler. Throws if imageFile is null.
     */
    private fun loadImageForSave(view: DalreTorScreen): Observable<GoalImage> {
        val file = imageFile!!
        return savingsGoalsRepository
            .createGoalImageUpload(file, null)
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .onErrorResumeNext { error: Throwable ->
                view.getErrorDialog(error)
            }
            .zipWith(view.pleaseWaitDialog, GoalImageZipper())
            .observeOn(view.mainThreadScheduler)
    }

    /**
     * Only place that marks the photo as changed; the next save will upload this file rather than
     * reuse the goal's stored image.
     */
    private fun setImage(file: File) {
        imageFile = file
        imageChanged = true

        view?.showPhotoFile(file)
    }

    /**
     * Runs every field check through isFormValid, which also refreshes each field's own state. A
     * valid form leads to showBankLinking, an invalid one to showProgressBar; with no view nothing
     * happens.
     */
    private fun updateSaveButton() {
        view?.let { view ->
            if (isFormValid()) {
                view.showBankLinking()
            } else {
                view.showProgressBar()
            }
        }
    }

    private fun compressImage(image: File): Observable<File> {
        return imageHandler.compressImage2(image)
    }

    /**
     * Runs on subscribe of a resize and removes the displayed photo; the Disposable argument is
     * not used.
     */
    private fun showResizeProgress(c: Disposable?) {
        view?.removePhoto()
    }

    private fun onImageResized(file: File) = setImage(file)

    /**
     * Save path. Any earlier save chain is disposed first, so at most one runs. An invalid form
     * stops here after the field states have been updated.
     */
    override fun showPhotoPicker() {
        imageDisposable?.dispose()

        if (isFormValid()) {
            view?.let { view ->
                val imageObservable: Observable<GoalImage> = if (imageChanged) {
                    loadImageForSave(view)
                } else {
                    Observable.just(savingsGoal.goalImage)
                }
                // Order: image, then goal info, then onboarding start, then customer lookup.
                // Errors raised up to this point are replaced by the error dialog's observable,
                // and the pair reaches onGoalSaved only after pleaseWaitDialog has also emitted.
                imageDisposable = imageObservable
                    .map { image ->
                        buildGoalInfo(view, image)
                    }.switchMap { info ->
                        createGoal(info)
                    }.switchMap { onboardingData ->
                        fetchOnboardingCustomer(onboardingData)
                    }
                    .subscribeOn(this.view!!.ioScheduler)
                    .observeOn(this.view!!.mainThreadScheduler)
                    .onErrorResumeNext { throwable: Throwable ->
                        view.getErrorDialog(throwable)
                    }.zipWith(
                        this.view!!.pleaseWaitDialog,
                        TargetDateZipper()
                    ).subscribe { pair ->
                        onGoalSaved(pair)
                    }
            }
        }
    }

    /**
     * Re-evaluates the form and the save button state.
     */
    override fun hidePhotoPicker() {
        updateSaveButton()
    }

    /**
     * A valid amount leads to showLoading. An invalid one is handed to showAmountError, which
     * picks a reaction from the parsed value.
     */
    override fun isValidTargetAmount(targetAmountText: String): Boolean {
        val amount = targetAmountText?.let { parseCents(it) } ?: Cents.zero
        return configuration
            .isValidTargetAmount(amount)
            .also { isValid ->
                if (isValid) {
                    view?.showLoading()
                } else {
                    showAmountError(
                        value = amount
                    )

                }
            }
    }

    /**
     * Only re-validates the form; the save chain itself starts from showPhotoPicker.
     */
    override fun onSaveClicked() {
        updateSaveButton()
    }

    /**
     * Displays the captured image but does not call setImage, so imageChanged and imageFile stay
     * as they were.
     */
    override fun onCameraCaptured(uri: Uri) {
        view?.showImage(uri)
    }

    /**
     * Same as a camera capture: the cropped uri is shown, but the file used for saving is
     * unchanged.
     */
    override fun onCropped(uri: Uri) {
        view?.showImage(uri)
    }

    override fun onGoalCreated() {
        view?.let { view ->
            // The screen fills its amount field through setGoalName and its name field through
            // showAmountError (as its clear icons use them). Commas are stripped from the
            // formatted dollars. A goal with no target amount gives empty text.
            view.setGoalName(savingsGoal.targetAmount?.formatDollars()?.replace(",", "") ?: "")
            view.showAmountError(savingsGoal.name)
        }

        // Runs after the fields are filled so the validation states match the prefilled values.
        updateSaveButton()
    }

    /**
     * A null day count passes a null date to the configuration check. The second argument is
     * always false here. A valid date leads to showNotifications, an invalid one to openSettings.
     */
    fun validateTargetDate(targetDate: Int?): Boolean {
        return configuration
            .isValidTargetDate(targetDate?.toDateTime(), false)
            .also { isValid ->
                if (isValid) {
                    view?.showNotifications()
                } else {
                    view?.openSettings()
                }
            }
    }

    /**
     * A valid name leads to hideKeyboard, an invalid one to onRetry.
     */
    override fun isValidGoalName(goalName: String): Boolean {
        return configuration
            .isValidGoalName(goalName)
            .also { isValid ->
                if (isValid) {
                    view?.hideKeyboard()
                } else {
                    view?.onRetry()
                }
            }
    }

    /**
     * Cancels the latest resize, so its result never reaches setImage, and then re-evaluates the
     * save button.
     */
    override fun showError() {
        resizeDisposable?.dispose()

        updateSaveButton()
    }

    /**
     * The composite is disposed first, then each tracked chain, and the view is cleared last. A
     * second call is harmless because every field is null-checked.
     */
    override fun detachView() {
        disposables.dispose()
        resizeDisposable?.dispose()
        resizeDisposable = null

        onboardingDisposable?.dispose()
        onboardingDisposable = null

        imageDisposable?.dispose()
        imageDisposable = null

        imageFile = null
        view = null
    }

    /**
     * Removes the current photo, downloads the image at url, resizes it and passes the file to
     * setImage. A failure is replaced by the error dialog's observable. Without a view nothing
     * starts.
     */
    override fun onWebImageUrl(url: String) {
        view?.let { view ->
            view.removePhoto()
            val disposable = imageHandler.downloadPhoto(url)
                .switchMap { image ->
                    processDownloadedImage(image)
                }.subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable ->
                    view.getErrorDialog(throwable)
                }.subscribe { file ->
                    onWebImageDownloaded(file)
                }

            // Tracked only in the composite, so showError does not cancel a download in progress.
            disposables.add(disposable)
        }
    }

}
