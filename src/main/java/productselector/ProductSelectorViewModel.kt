/*
 * Builds the state for a membership product screen: a price text and an expandable list of paywall
 * features. Each PaywallInfo yields a header section and an initially empty details section. All
 * sections are merged in order into one list for the plans adapter. Tapping a header toggles its
 * details between the sub-items and nothing. The price is the free string for zero cents;
 * otherwise it is the monthly cost with its "/ MO" part restyled.
 */
package productselector

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import androidx.core.content.ContextCompat
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.PaywallInfo
import app.databinding.MergedObservableList
import app.databinding.ObservableSpannable
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.exhaustive
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.soltevio.model.BindableListItem
import adapters.AdapterFactory
import adapters.ItemAdapter
import java.util.Objects
import java.util.regex.Pattern

class ProductSelectorViewModel(
    private val context: Context,
    private val product: AvailableMembership,
) {

    /**
     * Set once in init by bindPrice and compared in equals and hashCode.
     */
    private val priceText: ObservableSpannable = ObservableSpannable()

    val plans: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    private val checkGreen: Drawable
    private val checkBlack: Drawable
    private val lockCircle: Drawable
    private val lockGrey: Drawable

    private val sections: List<ObservableDiffList<BindableListItem>>

    init {
        bindPrice()
        // Each !! throws if the drawable resource cannot be loaded.
        checkGreen = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_green)!!
        checkBlack = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_black)!!
        lockCircle = ContextCompat.getDrawable(context, R.drawable.ic_lock_circle)!!
        lockGrey = ContextCompat.getDrawable(context, R.drawable.ic_lock_grey)!!
        // Must follow the four drawable loads, because each header picks checkGreen or lockCircle
        // when it is built.
        sections = buildSections(product.paywallInfo)

        // addObservableList returns the list to keep, so the result is reassigned. The order stays
        // header1, details1, header2, details2 and so on.
        var items = MergedObservableList<BindableListItem>()
        for (section in sections) {
            items = items.addObservableList(section)
        }
        plans.setItems(items)
    }

    private fun buildSections(paywallInfoList: List<PaywallInfo>)
        : List<ObservableDiffList<BindableListItem>> {

        val sectionsList = mutableListOf<ObservableDiffList<BindableListItem>>()
        for (paywallInfo in paywallInfoList) {
            // Header and details are separate lists, so a toggle changes only the details while
            // the header row stays.
            val headerDiffList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
            val detailsListInternal = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

            val header = FeatureItem(
                title = paywallInfo.title,
                image = if (paywallInfo.available) checkGreen else lockCircle,
                style = R.style.QPrimaryText,
                listener = { expandSubItems(detailsListInternal, paywallInfo) },
            )

            val items: MutableList<BindableListItem> = ArrayList()
            headerDiffList.setItems(
                items.apply {
                    add(header)
                }
            )
            // For example, two PaywallInfo entries give four lists.
            sectionsList.addAll(listOf(headerDiffList, detailsListInternal))
        }
        return sectionsList
    }

    private fun expandSubItems(
        detailsListInternal: ObservableDiffList<BindableListItem>,
        paywallInfo: PaywallInfo,
    ) {
        // Toggles on emptiness: empty means fill, non-empty means clear. An entry with no subItems
        // stays empty on every tap.
        if (detailsListInternal.isEmpty()) {
            val detailsList: List<BindableListItem> = paywallInfo.subItems
                .map {
                    val icon = if (it.available) checkBlack else lockGrey
                    // Sub-items show checkBlack when available and lockGrey when not, in contrast
                    // to the header's green check or lock circle.
                    SubFeatureItem(image = icon, title = it.text)
                }

            detailsListInternal.setItems(detailsList)
        } else {
            detailsListInternal.setItems(emptyList())
        }
    }

    private fun buildPriceText(amount: Cents): SpannableString {
        val costPerMonth = context.getString(R.string.cost_per_month, amount.formatDollarsOption(false))
        val ssb = SpannableStringBuilder(costPerMonth)
        // The formatted cost_per_month string must contain the literal "/ MO"; otherwise the else
        // branch throws IllegalStateException.
        val matcher = Pattern.compile("/ MO").matcher(ssb.toString())
        if (matcher.find()) {
            // Color, half size and superscript all cover the same matched range, so only "/ MO" is
            // shrunk, raised and recolored.
            ssb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.torrevik_lumin_70)
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                RelativeSizeSpan(0.5f),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                SuperscriptSpan(),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            throw IllegalStateException("Check failed.")
        }
        return SpannableString.valueOf(ssb)
    }

    /**
     * Cents.zero shows the free string. Any other amount must be non-null to pass the !! before it
     * is formatted.
     */
    private fun bindPrice(): Unit = when (product.amount) {
        Cents.zero -> priceText.setText(context.getString(R.string.free))
        else -> priceText.set(buildPriceText(product.amount!!))
    }.exhaustive

    /**
     * Equality uses only product and priceText; the drawables, sections and adapter are ignored,
     * matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ProductSelectorViewModel
        if (product != other.product) return false
        if (priceText != other.priceText) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(product, priceText)
    }

}
