/*
 * Runs an edit form for one suggested goal. It fills the view's fields from suggestedGoal or
 * originalSuggestedGoal and checks the name and amount against configuration. It also tracks an
 * image file from the camera or a web URL. Image work runs on the view's IO scheduler and is
 * delivered on its main scheduler, and those pipelines are held in disposables. On submit it
 * builds a copy of the goal and passes it, with the original, to showSuggestionDiff. The image is
 * uploaded only at that point, and only if it changed. After detachView the view is null and every
 * view call is skipped.
 */
package app.goals.suggested

import android.net.Uri
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.formatDollars
import app.di.providers.SavingsGoalUseCaseFactory
import app.image.ImageHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import renvonor.RenvoNor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import money.MoneyFormatter
import fentaza.GoalCreateView
import fentaza.SuggestedGoalDetailView
import java.io.File

internal class SavingsGoalFormPresenterImpl(
  view: SuggestedGoalDetailView,
  private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
  private val imageHandler: ImageHandler,
  private val suggestedGoal: SuggestedGoalV2,
  private val originalSuggestedGoal: SuggestedGoalV2?,
  private val configuration: RenvoNor
) : GoalCreateView {

  /**
   * Once detachView disposes this composite, any pipeline added later is disposed at once.
   */
  private val disposables = CompositeDisposable()
  private var imageFile: File? = null
  private var imageSubscription: Disposable? = null
  private var pendingSaveSubscription: Disposable? = null
  private var view: SuggestedGoalDetailView? = view
  private var imageChanged: Boolean = false
  /**
   * Image of the original suggestion, used on submit when no new image was chosen.
   */
  private var overrideImage: GoalImage? = null

  // Keeps the uploaded image and drops the dialog it was paired with
  class ImageDialogZipper : BiFunction<GoalImage, MaterialDialog, GoalImage> {
    override fun apply(t: GoalImage, u: MaterialDialog): GoalImage {
      return t
    }
  }

  private fun isFormValid(): Boolean {
    val view = view ?: return false

    val category = view.getCategory()
    // The view's category field holds the name and its goal-name field holds the amount text. Null
    // text gives a null amount, which isAmountValid then judges.
    val amountText = view.getGoalName()
    val targetAmount = amountText?.let { parseAmount(it) }
    return isNameValid(category) && isAmountValid(targetAmount)
  }


  private fun uploadGoalImage(view: SuggestedGoalDetailView): Observable<GoalImage> {
    // imageFile must be set: this runs only when imageChanged is true, and setImage3 sets that
    // flag together with a non-null file. Errors are replaced by whatever view.getErrorDialog
    // returns.
    return savingsGoalsRepository.createGoalImageUpload(imageFile!!, null)
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .onErrorResumeNext { e: Throwable -> view.getErrorDialog(e) }
            .zipWith(view.pleaseWaitDialog, ImageDialogZipper())
            .observeOn(view.mainThreadScheduler)
  }

  private fun setImage3(file: File) {
    imageFile = file
    // Makes the next submit upload this file instead of reusing overrideImage.
    imageChanged = true

    view?.showPhotoFile(file)
  }

  private fun updateSaveState() {
    if (isFormValid()) {
      view?.showDatePicker()
    } else {
      view?.showDiscardDialog()
    }
  }

  private fun isNameValid(name: String) =
          configuration.isValidGoalName(name)

  private fun isAmountValid(targetAmount: Cents?) =
          configuration.isValidTargetAmount(targetAmount)

  private fun parseAmount(amountText: String) =
          Cents.fromDollars(MoneyFormatter.parseDollars(amountText))

  private fun showAmountError(cents: Cents) {
    // Branches are checked in order, so zero counts as zero rather than below the minimum. With a
    // 100-cent minimum, 0 opens the keyboard and 50 sets the field to 100. Amounts in range that
    // still fail get no feedback.
    when {
      cents.isZero() -> view?.showKeyboard()
      cents.isLessThan(configuration.minAmount) -> view?.setTargetAmount(configuration.minAmount)
      cents.isGreaterThan(configuration.maxAmount) -> view?.showError()
    }
  }


  fun rejectUri(uri: Uri): Nothing? {
    throw UnsupportedOperationException()
  }

  override fun showCapturedImage(file: File) {
    // Needs an attached view, because both view!! reads throw otherwise. The dialog is dismissed
    // when the pipeline starts, and errors become the view's error dialog, or nothing once the
    // view is gone.
    imageHandler.resizeImage2(file)
            .switchMap { f -> imageHandler.compressImage2(f) }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .doOnSubscribe { view?.dismissDialog() }
            .onErrorResumeNext { e: Throwable -> view?.getErrorDialog(e) ?: Observable.empty() }
            .subscribe { file -> setImage3(file) }
            .addTo(disposables)
  }

  override fun showGalleryImage(file: File) {
    imageFile = file
    setImage3(file)
  }


  override fun isTargetAmountValid(targetAmountText: String): Boolean {
    // A valid amount shows save progress and returns true. Otherwise the error is chosen by the
    // overload that takes Cents.
    val targetAmount = parseAmount(targetAmountText)

    if (isAmountValid(targetAmount)) {
      view?.showSaveProgress()
      return true
    } else {
      showAmountError(targetAmount)
      return false
    }
  }


  override fun showAmountError() {
    updateSaveState()
  }

  override fun onCameraCaptured(uri: Uri) {
    view?.showImage(uri)
  }

  override fun showGoalTitle(name: String) {
    if (isNameValid(name)) {
      view?.hideSaveProgress()
    } else {
      view?.hideImage()
    }
  }

  override fun detachView() {
    // Disposes every pipeline before dropping the file and view, so no result arrives on a
    // detached presenter.
    disposables
            .dispose()

    imageSubscription?.dispose()
    imageSubscription = null

    pendingSaveSubscription?.dispose()
    pendingSaveSubscription = null

    imageFile = null
    view = null
  }

  override fun onCropped(uri: Uri) {
    view?.showImage(uri)
  }

  override fun hideKeyboard() {
    // Fills the fields from suggestedGoal. Commas are stripped from the formatted amount, for
    // example 1,500 becomes 1500, and a missing amount leaves the field empty.
    view?.apply {
      setCategory(suggestedGoal.name)
      setGoalName(suggestedGoal.recommendedTargetAmount?.formatDollars()?.replace(",", "") ?: "")
    }
    updateSaveState()
  }

  override fun showSaveButton() {
    // Does nothing without an original suggestion. Otherwise it also records that suggestion's
    // image, so a submit without a new image keeps it.
    originalSuggestedGoal?.let { suggestion ->
      view?.apply {
        setCategory(suggestion.name)
        setGoalName(suggestion.recommendedTargetAmount?.formatDollars()?.replace(",", "") ?: "")
        showSuggestedGoal(suggestion)
        overrideImage = suggestion.goalImage
      }

      updateSaveState()
    }
  }


  override fun closeScreen() {
    imageSubscription?.dispose()
    updateSaveState()
  }

  override fun onWebImageUrl(url: String) {
    // With no view the URL is ignored. The download is only resized here, while camera images are
    // resized and then compressed.
    val view = view ?: return
    view.dismissDialog()
    imageHandler.downloadPhoto(url)
            .switchMap { file -> imageHandler.resizeImage2(file) }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .onErrorResumeNext { e: Throwable -> view.getErrorDialog(e) }
            .subscribe { file -> setImage3(file) }
            .addTo(disposables)
  }

  override fun onGalleryPicked(uri: Uri) {
    rejectUri(uri)
  }

  override fun showCreateGoalScreen() {
    // Invalid forms do nothing. A changed image cancels any earlier pending upload and builds the
    // goal after the new upload finishes. Otherwise the goal takes overrideImage, or the suggested
    // goal's own image if there is none.
    if (isFormValid()) {
      view?.let { view ->
        if (imageChanged) {
          pendingSaveSubscription?.dispose()
          pendingSaveSubscription = uploadGoalImage(view)
                  .subscribe { goalImage ->
                    val updatedSuggestedGoal = suggestedGoal.copy(name = view.getCategory(),
                            goalImage = goalImage,
                            recommendedTargetAmount = view.getGoalName()?.let { parseAmount(it) })
                    view.showSuggestionDiff(updatedSuggestedGoal, originalSuggestedGoal)
                  }
        } else {
          val updatedSuggestedGoal = suggestedGoal.copy(name = view.getCategory(),
                  goalImage = overrideImage ?: suggestedGoal.goalImage,
                  recommendedTargetAmount = view.getGoalName()?.let { parseAmount(it) })
          view.showSuggestionDiff(updatedSuggestedGoal, originalSuggestedGoal)
        }
      }
    }
  }

}
