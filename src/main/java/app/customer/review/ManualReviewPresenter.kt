/*
 * Drives a document upload screen for manual review. openCamera or pickFromGallery sets the
 * document type. A later showDocument or showImagePreview call then uploads the file under that
 * type in a main-scope coroutine and fetches the manual review status. The new ID and address
 * states and rejection reasons are pushed to the view. The type survives recreation through
 * saveState and restoreState.
 */
package app.customer.review

import android.net.Uri
import android.os.Bundle
import app.analytics2.AnalyticsTracker
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.customer.provider.CustomerUseCaseFactory
import app.onboarding.view.DocumentPickerView
import app.onboarding.view.DocumentUploadView
import com.torrevik.data.models.preferences.customer.CustomerDocument
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ManualReviewPresenter constructor(
  view: DocumentUploadView,
  private val customerRepository: CustomerUseCaseFactory,
  private val tracking: AnalyticsTracker,
  idState: CustomerDocument.State?,
  addressState: CustomerDocument.State?,
  idMessage: String?,
  addressMessage: String?
) : DocumentPickerView {

  private var view: DocumentUploadView? = view
  private val scope = MainScope()
  /**
   * Cancelled before each new upload and on detach.
   */
  private var uploadJob: Job? = null
  /**
   * Must be set by openCamera, pickFromGallery or restoreState before any upload, uploadImage or
   * removeDocument call, since those read it with !! and throw on null.
   */
  private var documentType: CustomerDocument.Type? = null

  /**
   * Bank statements and utility bills share one analytics event; other types log nothing.
   */
  private fun trackDocumentType(type: CustomerDocument.Type) {
    when (type) {
      CustomerDocument.Type.drivers_license ->
        tracking.logDriversLicenseUploadViewed()

      CustomerDocument.Type.bank_statement,
      CustomerDocument.Type.utility_bill ->
        tracking.logBankStatementUploadViewed()
      else -> {}
    }
  }

  // Uploads the picked file, then reloads the document states
  private fun uploadFile(
    uri: Uri,
    mimeType: String
  ) {
    uploadJob?.cancel()
    uploadJob = scope.launch {
      view?.setDocumentRequired(true, documentType)
      view?.showDocumentType(documentType)
      asyncHelper(
        {
          // Reading, uploading and fetching the status run in order in this block; the status it
          // returns is passed to the next block.
          val name = view!!.readDocumentName(uri)
          val type = documentType!!
          val data = view!!.readDocumentBytes(uri)!!
          val upload = customerRepository.createCustomerDocumentUpload(
            name,
            mimeType,
            type,
            data
          )
          upload.upload()
          customerRepository.createManualReviewStatus().manualReviewStatus()
        },
        { status ->
          val idDocument = status?.idDocument
          val addressDocument = status?.addressDocument
          val idState = idDocument?.state
          val idMessage = idDocument?.rejectedReason
          val addressState = addressDocument?.state
          val addressMessage = addressDocument?.rejectedReason

          view?.showDocumentStateChange(
            idState,
            addressState,
            idMessage,
            addressMessage
          )
          view?.setDocumentRequired(false, documentType)
          trackDocumentType(documentType!!)

          // The picked document is cleared only when both are pending; for example, ID pending
          // with address rejected keeps it.
          if (idState == CustomerDocument.State.pending && addressState == CustomerDocument.State.pending) {
            view?.clearDocument()
          }
        },
        view = view,
        loadingMessage = DialogMessage.PleaseWaitMessage(),
        errorMessage = DialogMessage.ErrorMessage()
      )
    }
  }

  /**
   * Both entry points upload and differ only in the MIME type passed.
   */
  override fun showDocument(uri: Uri) =
    uploadFile(uri, "image/jpg")

  override fun showImagePreview(uri: Uri) =
    uploadFile(uri, "application/pdf")

  override fun openCamera() {
    documentType = CustomerDocument.Type.drivers_license
  }

  override fun pickFromGallery() {
    documentType = CustomerDocument.Type.utility_bill
  }

  override fun restoreState(savedInstanceState: Bundle) {
    documentType = savedInstanceState.getSerializable(DOCUMENT_TYPE_KEY) as CustomerDocument.Type?
  }

  override fun saveState(outState: Bundle) {
    outState.putSerializable(DOCUMENT_TYPE_KEY, documentType)
  }

  override fun uploadImage(uri: Uri) =
    view?.uploadDocument(uri, documentType!!, true) ?: Unit

  override fun removeDocument(uri: Uri) =
    view?.uploadDocument(uri, documentType!!, false) ?: Unit

  override fun detachView() {
    uploadJob?.cancel()
    uploadJob = null
    this.view = null
  }

  companion object {
    private const val DOCUMENT_TYPE_KEY = "com.torrevik.review.Type"
  }

  init {
    // The screen first shows the states it was created with, before any upload.
    view.showDocumentStateChange(idState, addressState, idMessage, addressMessage)
  }
}
