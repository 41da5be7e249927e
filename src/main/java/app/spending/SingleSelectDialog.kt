/*
 * Shows a bottom sheet that lists items as radio cells and finishes on the first tap. The tapped
 * item becomes the only selected one, is passed to the callback, and the sheet closes. The
 * constructor inflates the binding, binds the dialog as the view model, fills the RecyclerView
 * adapter with one cell per item and sets the content view; onCreate then restyles and expands the
 * sheet. Items and callback are not kept as fields, because each cell's click listener captures
 * them.
 */
package app.spending

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import androidx.core.content.ContextCompat
import app.component.DelegatingBottomSheetDialog
import app.databinding.SingleSelectBottomSheetBinding
import app.goals4.StatusBarUtils
import app.image2.ImageSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.PresentableAndSelectable
import com.torrevik.data.models.rules.AllowedValue
import com.torrevik.design.qdl2.nonapproved.ListCellImageRadioComponent
import com.torrevik.design.qdl2.nonapproved.ListCellImageSubRadioComponent
import ui.coordinators.ListCellImageRadioCoordinator
import ui.coordinators.ListCellImageSubRadioCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

class SingleSelectDialog<T : PresentableAndSelectable>(
    qActivity: BaseActivity,
    private val title: String,
    placeholderIcon: Int?,
    items: List<T>,
    callback: (T) -> Unit
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    private var binding = SingleSelectBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        binding.setViewModel(this)
        binding.recyclerView.adapter = ItemAdapter(
            AdapterFactory.create()
        ).apply {
            setItems(buildCells(
                items = items,
                placeholderIcon = placeholderIcon,
                callback = callback
            ))
        }
        setContentView(binding.root)
    }

    /**
     * Builds the images the same way as the multi-select sheet. A non-null placeholderIcon wraps
     * the URL as UrlPlaceholderImage, otherwise it is a UrlImage. AllowedValue items get no image.
     */
    private fun buildCells(
        items: List<T>,
        placeholderIcon: Int?,
        callback: (T) -> Unit
    ) = items.map { presentable ->
        // Allowed values are shown without an image
        val image = if (presentable !is AllowedValue) {
            (placeholderIcon?.let { ImageSource.UrlPlaceholderImage(presentable.displayImageUrl, it) }
                ?: ImageSource.UrlImage(presentable.displayImageUrl)).let { imageSource ->
                SquircleImageCoordinator(
                    image = imageSource,
                    shape = ImageShape.Squircle()
                )
            }
        } else null

        // In these lambdas, this is still the dialog, so a tap closes the sheet it came from.
        val itemClickListener = View.OnClickListener {
            selectSingle(
                items = items,
                presentable = presentable,
                callback = callback,
                dialog = this
            )
        }

        // A blank subtitle, empty or whitespace only, selects the single-line radio cell.
        if (presentable.displaySubtitle.isBlank()) {
            val coordinator = ListCellImageRadioCoordinator(
                squircleImageCoordinator = image,
                title = presentable.displayTitle,
                onClickListener = itemClickListener,
                isChecked = presentable.isSelected()
            )
            ListCellImageRadioComponent(context = context, coordinator = coordinator)
                .createViewModel()
        } else {
            val coordinator = ListCellImageSubRadioCoordinator(
                squircleImageCoordinator = image,
                title = presentable.displayTitle,
                subtitle = presentable.displaySubtitle,
                clickListener = itemClickListener,
                isChecked = presentable.isSelected()
            )
            ListCellImageSubRadioComponent(context = context, coordinator = coordinator)
                .createViewModel()
        }
    }

    private fun selectSingle(
        items: List<T>,
        presentable: T,
        callback: (T) -> Unit,
        dialog: SingleSelectDialog<T>
    ) {
        // Clears every item first so that exactly one stays selected. For example, if A was
        // selected and B is tapped, only B remains selected.
        items.forEach { item ->
            item.setSelected(false)
        }
        presentable.setSelected(true)
        // The callback runs before dismiss, while the dialog is still showing.
        callback(presentable)
        dialog.dismiss()
    }

    fun getTitle() = title

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent is the sheet container that setContentView wrapped the root in, and it exists
        // after super.onCreate.
        val bottomSheet = binding.root.parent as View
        bottomSheet.background =
            ContextCompat.getDrawable(bottomSheet.context, R.drawable.bottom_sheet_background)
        // Opens the sheet fully instead of at its peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
        StatusBarUtils.updateStatusBar(binding.root.rootView, window)
    }

}
