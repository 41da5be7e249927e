/*
 * Bottom sheet for picking an image, configured through its Builder. The constructor copies the
 * builder's settings into an ImagePickerViewModel that is built with this sheet, binds it to the
 * inflated layout and sets the layout as content. The builder flags go to setters with other
 * names: isCapturePhotos to setFileOption, isFormatSet to setCameraOption and isDocumentsEnabled
 * to setCropEnabled. The activity is held only weakly. requestFile asks the FileProvider2 for a
 * target file, and capture mode requires that provider.
 */
package app.imagesearch

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevik.R
import activitybase.BaseActivity
import app.databinding.FourButtonBinding
import io.reactivex.Observable
import java.io.File
import java.lang.ref.WeakReference

class ImageSelectorSheet(builder: Builder) : BottomSheetDialog(builder.activity) {

    private val binding: FourButtonBinding
    /**
     * Weak, so the sheet does not keep the activity alive; requestFile dereferences it with !! and
     * throws if it has been cleared.
     */
    val activity: WeakReference<BaseActivity> = WeakReference(builder.activity)

    private val selector: ImagePickerViewModel
    private val jpeg: Boolean
    private val fileProvider: FileProvider2?

    init {
        fileProvider = builder.fileProvider
        jpeg = builder.isJpeg
        // Checked before any inflation, so build2() with capture enabled but no setFileProvider
        // throws IllegalArgumentException at once.
        if (builder.isCapturePhotos && builder.fileProvider == null) {
            throw IllegalArgumentException("To capture photos, image selector result handler must not be null.")
        }
        binding = DataBindingUtil.inflate(
            builder.activity.layoutInflater,
            R.layout.image_selector_bottom_sheet, null, false
        )
        selector = ImagePickerViewModel.Builder(this)
            .setFileOption(builder.isCapturePhotos)
            .setGalleryOption(builder.isGalleryEnabled)
            .setCameraOption(builder.isFormatSet)
            .setSearchQuery(builder.fileNamePrefix)
            .setCropEnabled(builder.isDocumentsEnabled)
            .build()
        binding.setViewModel(selector)
        setContentView(binding.root)
    }

    /**
     * Only forwards the query to the view model's search query; nothing is stored in the sheet.
     */
    fun deliverFile(query: String?) {
        selector.setSearchQuery(query)
    }

    fun requestFile(): Observable<File> {
        // fileProvider is guaranteed non-null only when capture was enabled; in other cases this
        // !! can throw.
        return fileProvider!!.createFile(activity.get()!!)
    }

    fun isJpeg(): Boolean {
        return jpeg
    }

    fun setGalleryEnabled(galleryEnabled: Boolean) {
        selector.setGalleryOption(galleryEnabled)
    }

    fun setDocumentsEnabled(documentsEnabled: Boolean) {
        // Sets the view model's cropEnabled value directly, the same setting the constructor fed
        // from isDocumentsEnabled.
        selector.cropEnabled.set(documentsEnabled)
    }

    interface FileProvider2 {
        fun createFile(context: Context): Observable<File>
    }

    override fun onStart() {
        super.onStart()
        val parent = binding.root.parent as View
        parent.background = ContextCompat.getDrawable(parent.context, R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Setters are private, so each flag changes only through the fluent methods below, and every
     * flag starts false.
     */
    class Builder(val activity: BaseActivity) {

        val fileNamePrefix: String? = null

        var isGalleryEnabled = false
            private set
        var isCapturePhotos = false
            private set
        var fileProvider: FileProvider2? = null
            private set
        var isJpeg = false
            private set
        var isFormatSet = false
            private set
        var isDocumentsEnabled = false
            private set

        fun enableGallery(): Builder {
            this.isGalleryEnabled = true
            return this
        }

        fun enableDocuments(): Builder {
            this.isDocumentsEnabled = true
            return this
        }

        fun enableCapturePhotos(): Builder {
            this.isCapturePhotos = true
            return this
        }

        /**
         * Goes through setJpeg, so it also marks the format as chosen, unlike leaving isJpeg at
         * its false default.
         */
        fun usePng(): Builder {
            return this.setJpeg(false)
        }

        fun setJpeg(jpeg: Boolean): Builder {
            this.isJpeg = jpeg
            // True after any explicit choice, so both setJpeg(false) and setJpeg(true) turn on the
            // camera option in the constructor.
            isFormatSet = true
            return this
        }

        fun setFileProvider(fileProvider: FileProvider2): Builder {
            this.fileProvider = fileProvider
            return this
        }

        /**
         * Runs the constructor, which performs the capture and file provider check.
         */
        fun build2(): ImageSelectorSheet {
            return ImageSelectorSheet(this)
        }
    }
}
