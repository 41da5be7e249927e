/*
 * Drives a document review screen. On creation it picks a review layout and an analytics event by
 * document type, then loads a scaled copy of the image off the main thread with a loading
 * indicator around it. Three toggle callbacks set hasFront, hasBack and hasSelfie. Each callback
 * then recomputes the utility-bill widgets and whether submit is enabled. dismiss shows a preview
 * only after the image has loaded.
 */
package app.customer.review

import android.net.Uri
import app.analytics2.AnalyticsTracker
import app.onboarding.view.CustomerDocumentView
import app.onboarding.view.SettingsToggleView
import app.review.ExpiredDocumentReview
import app.review.PhotoIdReview
import com.torrevik.data.models.preferences.customer.CustomerDocument
import io.reactivex.disposables.Disposable
import java.io.File

class DocumentUploadPresenter(
    view: CustomerDocumentView,
    uri: Uri,
    type: CustomerDocument.Type,
    tracking: AnalyticsTracker
) : SettingsToggleView {

    private val documentType = type
    private var view: CustomerDocumentView? = view
    private var imageUri: Uri? = null
    private var hasFront: Boolean = false
    private var hasBack: Boolean = false
    private var hasSelfie: Boolean = false
    private var imageSubscription: Disposable? = null

    init {
        // Only drivers_license gets PhotoIdReview. Every other type, utility_bill included, gets
        // ExpiredDocumentReview and the bank-statement event.
        if (documentType == CustomerDocument.Type.drivers_license) {
            view.showResult(PhotoIdReview())
            tracking.logReviewDriversLicenseViewed()
        } else {
            view.showResult(ExpiredDocumentReview())
            tracking.logReviewBankStatementViewed()
        }

        // The load errors go to an empty handler. doOnTerminate also runs on error, so the loading
        // indicator is still turned off.
        imageSubscription = view.loadScaledImage(uri, 1600, 1600)
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .doOnSubscribe { showLoading(view, it) }
            .doOnTerminate { hideLoading(view) }
            .subscribe({ file -> onImageReady(view, file) }, { })
    }

    override fun showPermissionRationale() {
        view!!.showDocumentTypeChooser(documentType)
    }

    /**
     * The flag is set before both updates so they read the new value. Like the other toggles, this
     * needs an attached view because of view!!.
     */
    override fun setNotificationsEnabled(enabled: Boolean) {
        hasFront = enabled
        updateUtilityBillState()
        updateSubmitState()
    }

    override fun setCameraEnabled(enabled: Boolean) {
        hasBack = enabled
        updateUtilityBillState()
        updateSubmitState()
    }

    override fun setStorageEnabled(enabled: Boolean) {
        hasSelfie = enabled
        updateUtilityBillState()
        updateSubmitState()
    }

    override fun dismiss() {
        // Before the image finishes loading, imageUri is null and dismiss does nothing.
        if (imageUri != null) {
            view!!.showPreview(imageUri!!)
        }
    }

    override fun detachView() {
        imageSubscription?.dispose()
        imageSubscription = null
        view = null
    }

    private fun showLoading(view: CustomerDocumentView, disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideLoading(view: CustomerDocumentView) {
        view.setLoading(false)
    }

    private fun onImageReady(view: CustomerDocumentView, file: File) {
        // Uri.fromFile gives a file-scheme URI, and its full string is what showFileName receives.
        imageUri = Uri.fromFile(file)
        view.showFileName(imageUri.toString())
        view.setRetryEnabled(true)
    }

    private fun updateSubmitState() {
        // Example: for drivers_license, hasFront true with the others false enables submit. Any
        // other type needs all three flags true.
        val enabled = if (documentType == CustomerDocument.Type.drivers_license) {
            hasFront
        } else {
            hasFront && hasBack && hasSelfie
        }
        view!!.setEnabled(enabled)
    }

    private fun updateUtilityBillState() {
        // For a utility bill, hasFront true and hasBack false makes the widget visible with agreed
        // false. Both true sets agreed true.
        if (documentType != CustomerDocument.Type.utility_bill) {
            return
        }
        view!!.setVisible(hasFront)
        view!!.setAgreed(hasFront && hasBack)
    }
}
