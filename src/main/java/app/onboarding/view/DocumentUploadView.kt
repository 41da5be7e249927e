package app.onboarding.view

import android.net.Uri
import app.awaits.DialogView
import com.torrevik.data.models.preferences.customer.CustomerDocument

/**
 * readDocumentName and readDocumentBytes are declared non-null. An implementation cannot report an
 * unreadable Uri with null; it must return a value or throw.
 */
interface DocumentUploadView : DialogView {

    /**
     * Called to show the upload confirmation.
     */
    fun showDocumentStateChange(idState: CustomerDocument.State?, addressState: CustomerDocument.State?,
                                idDocReason: String?, addressDocReason: String?)

    /**
     * Called to show a document type.
     */
    fun showDocumentType(type: CustomerDocument.Type?)

    /**
     * Called to set if the document is required.
     */
    fun setDocumentRequired(isRequired: Boolean, documentType: CustomerDocument.Type?)

    /**
     * Called to upload a document.
     */
    fun uploadDocument(content: Uri?, documentType: CustomerDocument.Type, back: Boolean)

    /**
     * Called to clear a document after use.
     */
    fun clearDocument()

    /**
     * Called to read a document.
     */
    fun readDocumentName(uri: Uri): String

    /**
     * Called to read a document in binary format.
     */
    fun readDocumentBytes(uri: Uri): ByteArray
}
