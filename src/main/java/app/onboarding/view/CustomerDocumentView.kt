package app.onboarding.view

import android.net.Uri
import app.awaits.BaseView
import app.review.ManualReviewItem
import com.torrevik.data.models.preferences.customer.CustomerDocument
import io.reactivex.Observable
import java.io.File

/**
 * loadScaledImage takes maxWidth and maxHeight as bounds and returns Observable<File>, so the scaled
 * result is a file. Visibility, enabled, loading, retry and agreement are set by separate Boolean
 * calls and can change independently.
 */
interface CustomerDocumentView : BaseView {

    /**
     * Called to show a document type selector.
     */
    fun showDocumentTypeChooser(documentType: CustomerDocument.Type)

    /**
     * Called to show a visibility change.
     */
    fun setVisible(isVisible: Boolean)

    /**
     * Called to show an enabled change.
     */
    fun setEnabled(isEnabled: Boolean)

    /**
     * Called to set a loading status change.
     */
    fun setLoading(isLoading: Boolean)

    /**
     * Called to set a retry enabled changed.
     */
    fun setRetryEnabled(isEnabled: Boolean)

    /**
     * Called to set an agreement change.
     */
    fun setAgreed(isAgreed: Boolean)

    /**
     * Called to show a preview of the image.
     */
    fun showPreview(imageUri: Uri)

    /**
     * Called to show the file name.
     */
    fun showFileName(fileName: String)

    /**
     * Called to show a [ManualReviewItem].
     */
    fun showResult(item: ManualReviewItem)

    /**
     * Called to load an image scaled to the given dimensions.
     */
    fun loadScaledImage(uri: Uri, maxWidth: Int, maxHeight: Int): Observable<File>
}
