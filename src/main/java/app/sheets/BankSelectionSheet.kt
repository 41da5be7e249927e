/*
 * Shows a bottom sheet that lists bank types as funding cards. Each bank becomes a FundingCardItem
 * when the sheet is constructed. Tapping an enabled card passes its bank to the callback and then
 * closes the sheet. The binding is inflated in init, before onCreate runs. This matters because
 * onCreate uses the binding to style the sheet's container and expand it.
 */
package app.sheets

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.component.DelegatingBottomSheetDialog
import app.databinding.RuleFundingSelectBottomSheetBinding
import app.goals4.StatusBarUtils
import activitybase.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.rules.ZenleDor
import adapters.AdapterFactory
import adapters.ItemAdapter

class BankSelectionSheet(qActivity: BaseActivity,
                         val title: String,
                         items: List<ZenleDor.AvailableBankType>,
                         callback: (ZenleDor.AvailableBankType) -> Unit
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    private var binding: RuleFundingSelectBottomSheetBinding

    init {
        binding = RuleFundingSelectBottomSheetBinding.inflate(layoutInflater, null, false).also {
            // Exposes this sheet, including its title, to the layout's bindings.
            it.setViewModel(this)
            val adapter = ItemAdapter(AdapterFactory.create())
            adapter.setItems(createItems(items, callback))
            it.recyclerView.adapter = adapter
        }
        setContentView(binding.root)
    }

    private fun createItems(items: List<ZenleDor.AvailableBankType>, callback: (ZenleDor.AvailableBankType) -> Unit): List<FundingCardItem> {
        return items.map {
            val title = it.displayTitle
            val description = it.displaySubtitle
            val imageUrl = it.displayImageUrl
            val enabled = it.enabled
            // Disabled banks get a null listener, so their cards carry no click action.
            val listener = if (it.enabled) {
                View.OnClickListener() { viewIt ->
                    callback.invoke(it)
                    // The callback runs before the dismissal.
                    dismiss()
                }
            } else {
                null
            }
            return@map FundingCardItem(title, description, imageUrl, enabled, listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent is the dialog's sheet container. BottomSheetBehavior.from throws if that view
        // has no BottomSheetBehavior.
        binding.root.parent.let {
            (it as View).background = ContextCompat.getDrawable(
                it.context, R.drawable.bottom_sheet_background_dark
            )
            // Opens fully expanded rather than at the peek height.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        StatusBarUtils.updateStatusBar(binding.root.rootView, window)
    }


}
