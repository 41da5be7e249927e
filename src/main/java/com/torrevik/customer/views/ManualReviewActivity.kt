/*
 * Shows the manual-review screen, where a customer sees the review status of an ID document and an
 * address document and starts new uploads. onCreate reads both states and their rejection messages
 * from intent extras, then builds the image handler, the selector sheet and a
 * ManualReviewPresenter; the layout binds to the observable fields below. The presenter drives the
 * screen through the DocumentUploadView callbacks, which rewrite those fields. Image results come
 * back through onActivityResult, first to the image handler and then, for request code 5, to the
 * presenter. The presenter and the image handler both save and restore their state through the
 * activity bundle.
 */
package com.torrevik.customer.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import activitybase.ForwardIntentActivity
import app.image.ImageCaptureHandler
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.preferences.customer.CustomerDocument.State
import com.torrevik.data.models.preferences.customer.CustomerDocument.State.accepted
import com.torrevik.data.models.preferences.customer.CustomerDocument.State.pending
import com.torrevik.data.models.preferences.customer.CustomerDocument.State.rejected
import com.torrevik.data.models.preferences.customer.CustomerDocument.Type
import com.torrevik.data.models.preferences.customer.CustomerDocument.Type.drivers_license
import com.torrevik.data.models.preferences.customer.CustomerDocument.Type.utility_bill
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import app.databinding.ManualReviewBindingBase as ActivityManualReviewBinding
import app.databinding.ObservableString
import app.dialog.Dialogs
import app.goals4.FileUtils
import app.imagesearch.ImageSelectorSheet
import app.customer.provider.CustomerUseCaseFactory
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.customer.review.ManualReviewPresenter
import app.onboarding.view.DocumentPickerView
import app.onboarding.view.DocumentUploadView
import app.model.AccountMilestone.DOCUMENTS_SENT
import app.common.rxutils.exhaustive

class ManualReviewActivity : ForwardIntentActivity(), DocumentUploadView, ImageCaptureHandler.ImageCaptureCallback {

    /**
     * Created in onCreate and also used as the selector sheet's file provider; it receives every
     * activity result and saves its state with the activity.
     */
    private lateinit var resultHandler: ImageCaptureHandler
    /**
     * One sheet is shared by both upload rows, so each show method sets whether the gallery option
     * is offered before showing it.
     */
    private lateinit var bottomSheet: ImageSelectorSheet

    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    /**
     * Observable fields read by the layout through binding.setActivity(this); setting one updates
     * the view, so the callbacks below only need to change these values.
     */
    val headerText = ObservableString()
    val infoText = ObservableString()
    val idStatusText = ObservableString()
    val addressStatusText = ObservableString()
    val idUploadEnabled = ObservableBoolean()
    val addressUploadEnabled = ObservableBoolean()
    val idLoading = ObservableBoolean()
    val addressLoading = ObservableBoolean()
    val idStatusColor = ObservableInt()
    val addressStatusColor: ObservableInt = ObservableInt()

    /**
     * Assigned only in onCreate, as a ManualReviewPresenter given this activity as its view, the
     * injected factory, tracking and the initial states and messages.
     */
    private lateinit var presenter: DocumentPickerView
    /**
     * Holds the subscription of the info dialog currently shown, so it can be disposed when
     * another dialog opens or the activity is destroyed.
     */
    private var dialogDisposable: Disposable? = null

    /**
     * A null state means nothing has been uploaded yet, so the line asks for the bill; a rejected
     * state yields the reason text, which may be null.
     */
    private fun buildAddressStatusText(
        state: State?,
        message: String?
    ): String? {
        return when (state) {
            null -> getString(R.string.upload_status_waiting_bill)
            pending -> getString(R.string.upload_status_pending)
            accepted -> getString(R.string.upload_status_accepted)
            rejected -> getRejectionReasonText(state, message)
        }.exhaustive
    }

    /**
     * Returns a localized reason only for a rejected state with a known code. For example,
     * rejected with EXPIRED gives the expired text, while an unknown code, an empty reason or any
     * state other than rejected gives null and leaves the status line empty.
     */
    private fun getRejectionReasonText(state: State?,
                                       reason: String?) = if (reason.isNullOrEmpty() || rejected != state) null else {
        when (reason) {
            "EXPIRED" -> getString(R.string.customer_document_expired_text)
            "WRONG_DOC_TYPE" -> getString(R.string.customer_document_wrong_doctype_text)
            "UNREADABLE" -> getString(R.string.customer_document_unreadable_text)
            "INFO_MISMATCH" -> getString(R.string.customer_document_info_mismatch_text)
            else -> null
        }
    }

    /**
     * Same mapping as the address version, except that a null state asks for the ID document.
     */
    private fun buildIdStatusText(
        state: State?,
        message: String?
    ): String? {
        return when (state) {
            null -> getString(R.string.upload_status_waiting_id)
            pending -> getString(R.string.upload_status_pending)
            accepted -> getString(R.string.upload_status_accepted)
            rejected -> getRejectionReasonText(state, message)
        }.exhaustive
    }

    /**
     * Waiting (null) and pending share the neutral text color; accepted and rejected each get
     * their own color.
     */
    private fun getStatusColor(state: State?): Int {
        return when (state) {
            null, pending -> ContextCompat.getColor(this, R.color.secondary_text)
            accepted -> ContextCompat.getColor(this, R.color.torrevik_seafoam)
            rejected -> ContextCompat.getColor(this, R.color.torrevik_rose)
        }
    }

    /**
     * Both handlers write into the same bundle that onCreate later hands back to their
     * restoreState calls.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        resultHandler.saveState(outState)
        presenter.saveState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image handler sees every result first, whatever its codes, and is given this
        // activity as its ImageCaptureCallback.
        resultHandler.onActivityResult(this, requestCode, resultCode, data)

        // 2 and 3 repeat the presenter calls made before showing the address and ID upload sheets
        when (resultCode) {
            // A successful result is acted on only when it came from the photo screen and carries
            // a URI; see handleUploadResult.
            RESULT_OK -> {
                handleUploadResult(requestCode, data)
            }
            2 -> {
                presenter.openCamera()
            }
            3 -> {
                presenter.pickFromGallery()
            }
            else -> Unit
        }.exhaustive
    }

    // 5 is the request code used when starting ManualReviewPhotoActivity
    private fun handleUploadResult(requestCode: Int, data: Intent?) {
        // Results without data or without a URI are ignored and leave the presenter unchanged.
        if (requestCode == 5 && data != null) {
            val uri = data.data
            if (uri != null) {
                presenter.showDocument(uri)
            }
        }
    }

    override fun readDocumentName(uri: Uri): String {
        return FileUtils.getFileNameFromUri(this, uri)
    }

    /**
     * Called by the presenter. It opens the success screen with the DOCUMENTS_SENT milestone and a
     * MainActivity intent, without finishing this screen.
     */
    override fun clearDocument() {
        startActivity(
                SuccessActivity
                        .createIntent(
                                this,
                                DOCUMENTS_SENT,
                                MainActivity.createIntent(this),
                        )
        )
    }

    /**
     * Unlike the intro screen, this always finishes, after first starting the forward intent when
     * there is one.
     */
    override fun onBackPressed() {
        val forward = forwardIntent
        if (forward != null) {
            startActivity(forward)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the presenter is built, because the presenter receives
        // customerRepository.
        QApplication.applicationComponent.inject(this)

        // Without extras, both states and messages stay null, the same as an omitted extra. The
        // keys read here must match those written by createIntentWithStatus.
        val extras = intent.extras
        val idDocState: State?
        val addressDocState: State?
        var idDocMessage: String? = null
        var addressDocMessage: String? = null
        if (extras == null) {
            idDocState = null
            addressDocState = null
        } else {
            idDocState = extras.getSerializable("com.torrevik.ManualReview.IdDocState") as State?
            addressDocState = extras.getSerializable("com.torrevik.ManualReview.AddressDocState") as State?
            idDocMessage = extras.getString("com.torrevik.ManualReview.IdDocMessage")
            addressDocMessage = extras.getString("com.torrevik.ManualReview.AddressDocMessage")
        }

        // Passing the activity to the binding lets the layout read the observable fields declared
        // above.
        val binding: ActivityManualReviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_manual_review)
        binding.setActivity(this)
        setupToolbar(binding.toolbarBinding.toolbar)
        // Replaces the navigation icon set up by setupToolbar with a close icon.
        binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_close)

        // The handler must exist before the sheet, which uses it as its file provider.
        resultHandler = ImageCaptureHandler(this)
        bottomSheet = ImageSelectorSheet.Builder(this)
                .setJpeg(true)
                .enableCapturePhotos()
                .enableGallery()
                .setFileProvider(resultHandler)
                .build2()

        // The presenter is built on every creation from the intent values. After a recreation,
        // restoreState then applies the saved state, and the view is tracked only on first
        // creation.
        presenter = ManualReviewPresenter(this, customerRepository, tracking, idDocState, addressDocState, idDocMessage, addressDocMessage)
        if (savedInstanceState == null) {
            tracking.logManualReviewUploadViewed()
        } else {
            presenter.restoreState(savedInstanceState)
            resultHandler.restoreState(savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view from the presenter and drops any open info-dialog subscription, so
        // neither calls back into a destroyed activity.
        presenter.detachView()
        dialogDisposable?.dispose()
        dialogDisposable = null
    }

    fun showAddressInfo() {
        // Disposing first means dialogDisposable holds at most one dialog subscription.
        dialogDisposable?.dispose()
        dialogDisposable = Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.manual_review_more_info_title_address)
                .setMessageRes(R.string.manual_review_more_info_content_address)
                .setPositiveButton(R.string.got_it)
                .show
                .subscribe()
    }

    /**
     * Example: if both states are pending, the pending header appears. If the ID is accepted and
     * the address is rejected, the default header appears, ID upload is disabled and address
     * upload is enabled with the rejection text. Upload stays enabled only while a document is
     * missing or rejected.
     */
    override fun showDocumentStateChange(idState: State?, addressState: State?, idDocReason: String?, addressDocReason: String?) {
        if (pending == idState && pending == addressState) {
            headerText.set(getString(R.string.manual_review_header_pending))
            infoText.set(getString(R.string.manual_review_info_pending))
        } else {
            headerText.set(getString(R.string.manual_review_header))
            infoText.set(getString(R.string.manual_review_info))
        }

        idStatusText.set(buildIdStatusText(idState, idDocReason))
        idStatusColor.set(getStatusColor(idState))
        idUploadEnabled.set(idState == null || rejected == idState)
        addressStatusText.set(buildAddressStatusText(addressState, addressDocReason))
        addressStatusColor.set(getStatusColor(addressState))
        addressUploadEnabled.set(addressState == null || rejected == addressState)
    }

    fun showIdInfo() {
        // Same single-dialog rule as showAddressInfo, with the ID texts.
        dialogDisposable?.dispose()
        dialogDisposable = Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.manual_review_more_info_title_id)
                .setMessageRes(R.string.manual_review_more_info_content_id)
                .setPositiveButton(R.string.got_it)
                .show
                .subscribe()
    }

    fun showIdUploadSheet() {
        // The presenter is called before the sheet is shown; the ID sheet offers both gallery and
        // documents.
        presenter.pickFromGallery()
        bottomSheet.setGalleryEnabled(true)
        bottomSheet.setDocumentsEnabled(true)
        bottomSheet.show()
    }

    fun showAddressUploadSheet() {
        // The address sheet offers documents but not the gallery.
        presenter.openCamera()
        bottomSheet.setGalleryEnabled(false)
        bottomSheet.setDocumentsEnabled(true)
        bottomSheet.show()
    }

    override fun onCameraCaptured(uri: Uri) {
        // Each image-handler callback forwards the URI to the presenter: a captured photo goes to
        // uploadImage, a cropped image to showImagePreview and a gallery pick to removeDocument.
        presenter.uploadImage(uri)
    }

    override fun onCropped(uri: Uri) {
        presenter.showImagePreview(uri)
    }

    override fun onGalleryPicked(uri: Uri) {
        presenter.removeDocument(uri)
    }

    override fun readDocumentBytes(uri: Uri): ByteArray {
        return FileUtils.readBytes(this, uri)
    }

    override fun setDocumentRequired(loading: Boolean, type: Type?) {
        // A drivers_license type updates the ID row; any other type, including null, updates the
        // address row. While loading, the row shows the loading text and its loading flag;
        // otherwise it returns to its waiting text. Either way the color resets to neutral.
        if (drivers_license == type) {
            idStatusColor.set(ContextCompat.getColor(this, R.color.secondary_text))
            if (loading) {
                idStatusText.set(getString(R.string.manual_review_loading))
            } else {
                idStatusText.set(getString(R.string.upload_status_waiting_id))
            }
            idLoading.set(loading)
        } else {
            addressStatusColor.set(ContextCompat.getColor(this, R.color.secondary_text))
            if (loading) {
                addressStatusText.set(getString(R.string.manual_review_loading))
            } else {
                addressStatusText.set(getString(R.string.upload_status_waiting_bill))
            }
            addressLoading.set(loading)
        }
    }

    override fun showDocumentType(type: Type?) {
        // disable the upload button for this document type
        if (utility_bill == type) {
            addressUploadEnabled.set(false)
        } else if (drivers_license == type) {
            idUploadEnabled.set(false)
        }
    }

    override fun uploadDocument(uri: Uri?, typeToUpload: Type, showPreview: Boolean) {
        // The uri must not be null here, or the !! throws. The photo screen is started for a
        // result with request code 5, so that handleUploadResult picks up the URI it returns.
        ManualReviewPhotoActivity.createIntent(this, typeToUpload, uri!!, showPreview).let {
            startActivityForResult(
                it,
                5
            )
        }
    }

    /**
     * Web image URLs are not accepted by this screen; the declared Nothing return type matches a
     * callback that always throws.
     */
    override fun onWebImageUrl(url: String): Nothing {
        throw UnsupportedOperationException()
    }

    companion object {
        fun createIntent(context: Context, forwardIntent: Intent?): Intent {
            return newIntent(context, ManualReviewActivity::class.java, forwardIntent)
        }

        fun createIntentWithStatus(
            context: Context, idStatus: State?, addressStatus: State?,
            idDocMessage: String?, addressDocMessage: String?,
            forwardIntent: Intent?
        ): Intent {
            // Each value is put only when non-null. onCreate reads a missing extra back as null,
            // so omitting a value and passing null give the same screen.
            val intent = newIntent(context, ManualReviewActivity::class.java, forwardIntent)
            if (idStatus != null) {
                intent.putExtra("com.torrevik.ManualReview.IdDocState", idStatus)
            }
            if (addressStatus != null) {
                intent.putExtra("com.torrevik.ManualReview.AddressDocState", addressStatus)
            }
            if (idDocMessage != null) {
                intent.putExtra("com.torrevik.ManualReview.IdDocMessage", idDocMessage)
            }
            if (addressDocMessage != null) {
                intent.putExtra("com.torrevik.ManualReview.AddressDocMessage", addressDocMessage)
            }
            return intent
        }
    }
}
