/*
 * Shows a bottom sheet that lists items as checkbox cells, lets the user toggle any number of
 * them, and hands the list back on submit. The constructor inflates the binding, binds the dialog
 * itself as the view model, fills the RecyclerView adapter with one cell per item and sets the
 * content view. onCreate then restyles and expands the sheet. Selection lives on the items
 * themselves, so each toggle mutates the caller's objects, and submitSelection passes that same
 * list.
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
import app.databinding.MultiSelectBottomSheetBinding
import app.goals4.StatusBarUtils
import app.image2.ImageSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.PresentableAndSelectable
import com.torrevik.data.models.rules.AllowedValue
import com.torrevik.design.qdl2.nonapproved.ListCellImageCheckboxComponent
import com.torrevik.design.qdl2.nonapproved.ListCellImageSubCheckboxComponent
import ui.coordinators.ListCellImageCheckboxCoordinator
import ui.coordinators.ListCellImageSubCheckboxCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

class MultiSelectDialog<T : PresentableAndSelectable>(
    qActivity: BaseActivity,
    private val title: String,
    placeholderIcon: Int?,
    private val items: List<T>,
    private val callback: (List<T>) -> Unit
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    /**
     * Inflated with a null parent; the dialog places the root into its sheet through
     * setContentView in init.
     */
    private val binding = MultiSelectBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        // The layout binding receives this dialog itself as its view model.
        binding.setViewModel(this)
        binding.recyclerView.adapter = ItemAdapter(
            AdapterFactory.create()
        ).apply {
            setItems(buildCells(
                items = this@MultiSelectDialog.items,
                placeholderIcon = placeholderIcon
            ))
        }
        setContentView(binding.root)
    }

    /**
     * Maps each item to one cell view model. A non-null placeholderIcon wraps the image URL as
     * UrlPlaceholderImage; otherwise it is a plain UrlImage. Either is drawn through a squircle
     * coordinator.
     */
    private fun buildCells(items: List<T>, placeholderIcon: Int?) = items.map { presentable ->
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

        val itemClickListener = View.OnClickListener { toggleSelection(presentable, it) }

        // A subtitle that is empty or only whitespace picks the single-line cell; any other
        // subtitle picks the cell that shows it.
        if (presentable.displaySubtitle.isBlank()) {
            val coordinator = ListCellImageCheckboxCoordinator(
                squircleImageCoordinator = image,
                title = presentable.displayTitle,
                onClickListener = itemClickListener,
                isChecked = presentable.isSelected()
            )
            ListCellImageCheckboxComponent(context = context, coordinator = coordinator)
                .createViewModel()
        } else {
            val coordinator = ListCellImageSubCheckboxCoordinator(
                squircleImageCoordinator = image,
                title = presentable.displayTitle,
                subtitle = presentable.displaySubtitle,
                clickListener = itemClickListener,
                isChecked = presentable.isSelected()
            )
            ListCellImageSubCheckboxComponent(context = context, coordinator = coordinator)
                .createViewModel()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun toggleSelection(presentable: PresentableAndSelectable, v: View) {
        // This flips only the item's own flag. The change stays on the caller's object even if the
        // sheet is dismissed without submitting.
        presentable.setSelected(!presentable.isSelected())
    }

    /**
     * Returns every item, selected or not.
     */
    fun getItems() = items

    fun getTitle() = title

    /**
     * The callback receives all items, so the receiver must filter by isSelected. The dialog is
     * dismissed only after the callback returns.
     */
    fun submitSelection() {
        callback(items)
        dismiss()
    }

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root's parent is the sheet container that setContentView wrapped it in. The parent
        // can only be read after super.onCreate.
        val bottomSheet = binding.root.parent as View
        bottomSheet.background =
            ContextCompat.getDrawable(bottomSheet.context, R.drawable.bottom_sheet_background)
        // Forces the sheet fully open instead of its default peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
        StatusBarUtils.updateStatusBar(binding.root.rootView, window)
    }

}
