/*
 * Builds a bottom-sheet dialog listing a user's referrals, with a footer giving the referral count
 * and the total earned. The init block inflates the layout, binds the sheet itself as the layout's
 * view model, and maps each referral to a list-item view model. Completed referrals get an item
 * without a subtitle, and all others show their status description. onStart then restyles the
 * sheet container and opens it fully expanded. close goes through the normal back-press path.
 */
package app.referral2

import activitybase.BaseActivity
import android.view.View
import androidx.core.content.ContextCompat
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.component.DelegatingBottomSheetDialog
import app.databinding.ReferralBottomSheetBinding
import app.image2.ImageSource
import app.listitems.ListItemFigure0101aViewModel
import app.listitems.ListItemFigure0201aViewModel
import app.security.ResourceUris
import app.soltevio.model.BindableListItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Referral
import adapters.AdapterFactory
import adapters.ItemAdapter

class ReferralBottomSheet(
    qActivity: BaseActivity,
    amountEarned: Cents,
    referrals: List<Referral>
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    private val binding: ReferralBottomSheetBinding

    init {
        val binding = ReferralBottomSheetBinding.inflate(qActivity.layoutInflater, null, false)
        // The layout variable is this sheet, so the layout can reach its public adapter and close.
        binding.setViewModel(this)
        this.binding = binding
        setContentView(binding.root)
        adapter.items = referrals.map {
            // Only COMPLETED maps to the 0101a item. Every other status gets the 0201a item with a
            // subtitle.
            when (it.status) {
                Referral.Status.COMPLETED -> ListItemFigure0101aViewModel(
                    image = when (val avatarUrl = it.avatarUrl) {
                        // A missing avatar falls back to the profile drawable's resource URI, so
                        // both branches yield a UrlImage.
                        null -> ImageSource.UrlImage(
                            ResourceUris.resourceUri(R.drawable.ic_profile).toString()
                        )
                        else -> ImageSource.UrlImage(avatarUrl)
                    },
                    title = it.displayName ?: "",
                    rightTitle = it.amount.formatAmount(),
                    styleRes = R.style.ReferralListItem
                )

                else -> ListItemFigure0201aViewModel(
                    image = when (val avatarUrl = it.avatarUrl) {
                        null -> ImageSource.UrlImage(ResourceUris.resourceUri(R.drawable.ic_profile).toString())
                        else -> ImageSource.UrlImage(avatarUrl)
                    },
                    title = it.displayName ?: "",
                    subtitle = it.statusDescription ?: "",
                    rightTitle = it.amount.formatAmount(),
                    styleRes = R.style.ReferralListItem
                )
            }
        }
        // referrals.size picks the plural form and is also the first format argument. With 3
        // referrals, for example, the quantity and the "3" in the text both come from it.
        binding.titleView.text = context.resources.getQuantityString(
            R.plurals.referral_footer_text,
            referrals.size,
            referrals.size,
            amountEarned.formatDollarsOption(useFractions = true)
        )
    }

    /**
     * A null amount gives an empty string. Otherwise "+ " is prefixed to the formatted dollars.
     */
    private fun Cents?.formatAmount(): String =
        this?.formatDollars()?.let { "+ $it" } ?: ""

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the content view already sits inside the dialog's sheet
        // container, which is its parent.
        val bottomSheetView = binding.root.parent as View
        bottomSheetView.background =
            ContextCompat.getDrawable(bottomSheetView.context, R.drawable.bottom_sheet_background)
        // Without this, the sheet opens in its default collapsed, peeking state.
        BottomSheetBehavior.from(bottomSheetView).state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    fun close() {
        // Uses the dialog's own back handling to dismiss it.
        onBackPressed()
    }
}
