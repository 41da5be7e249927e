/*
 * A bottom-sheet dialog that previews a membership tier. On construction it inflates its binding,
 * binds itself as the view model, and fills a list with a spacer, the tier icon, the title, the
 * subtitle and each section's caption rows. The positive button text goes into listHelper, an
 * observable string the bound layout can reach. Confirming calls the callback and logs the chosen
 * tier; dismissing logs the dismissal and drops the callback. Dependencies are injected in
 * onCreate, and onStart styles the sheet's container and expands it.
 */
package membership2

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.MembershipPreview
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.design.qdl2.nonapproved.SpaceComponent
import ui.coordinators.SpaceCoordinator
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.analytics2.AnalyticsTracker
import app.component.DelegatingBottomSheetDialog
import app.databinding.FragmentMembershipPreviewBinding
import app.databinding.ObservableString
import app.goals4.StatusBarUtils
import app.image2.ImageSource
import app.listitems.CaptionAViewModel
import app.listitems.CaptionBViewModel
import app.listitems.ImageHead48ViewModel
import app.listitems.ParagraphBViewModel
import app.listitems.TitleAViewModel
import app.membership.provider.MembershipUseCaseFactory
import app.soltevio.model.BindableListItem
import javax.inject.Inject

class MembershipPreviewSheet(
    qActivity: BaseActivity,
    private val selectedMembershipType: MembershipType.Value,
    membershipPreview: MembershipPreview,
    callback: Callback
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    companion object {
        fun create(
            qActivity: BaseActivity,
            selectedMembershipType: MembershipType.Value,
            membershipPreview: MembershipPreview,
            callback: Callback
        ): MembershipPreviewSheet {
            return MembershipPreviewSheet(qActivity, selectedMembershipType, membershipPreview, callback)
        }
    }

    /**
     * Both fields are filled in by the application component in onCreate; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var analytics: MembershipUseCaseFactory
    @Inject lateinit var tracking: AnalyticsTracker

    /**
     * Nullable so that dismiss() can release the caller's callback; after that, confirm no longer
     * reaches it.
     */
    private var callback: Callback? = callback

    /**
     * Inflated with no parent; it only gets the dialog's container as its parent through
     * setContentView, and onStart relies on that parent.
     */
    private val binding = FragmentMembershipPreviewBinding.inflate(layoutInflater, null, false)

    val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())
    val listHelper = ObservableString()
    /**
     * The adapter is attached before populateItems assigns its items, and the content view is set
     * during construction, well before onStart looks up its parent.
     */
    init {
        binding.setViewModel(this)
        binding.list.adapter = adapter

        setContentView(binding.root)

        populateItems(membershipPreview, selectedMembershipType, qActivity)
    }

    private fun populateItems(
        membershipPreview: MembershipPreview,
        selectedMembershipType: MembershipType.Value,
        qActivity: BaseActivity
    ) {
        listHelper.set(membershipPreview.positiveButton)
        // Example: with one titled section of two items and one untitled section of one item, the
        // list is spacer, icon, title, subtitle, one caption A, then three caption B rows, eight
        // items in all.
        val items: MutableList<BindableListItem> = ArrayList()
        items.add(SpaceComponent(qActivity, SpaceCoordinator(R.dimen.default_margin)).createViewModel())
        items.add(ImageHead48ViewModel(ImageSource.ResImage(getTierIconRes(selectedMembershipType))))
        items.add(TitleAViewModel(membershipPreview.title))
        items.add(ParagraphBViewModel(membershipPreview.subTitle))
        membershipPreview.sections.forEach {
            it.title?.let { sectionTitle -> items.add(CaptionAViewModel(sectionTitle)) }
            // A missing right-hand text becomes an empty string, so every row gets both sides.
            val sectionItems = it.items.map { sectionItem -> CaptionBViewModel(sectionItem.left, sectionItem.right ?: "") }
            items.addAll(sectionItems)
        }
        // The adapter gets the finished list in a single assignment.
        adapter.items = items
    }

    @DrawableRes
    private fun getTierIconRes(membershipTypeValue: MembershipType.Value): Int {
        // Only TIER_1 to TIER_3 have icons. Any other value throws NotImplementedError, and
        // because populateItems runs in init, the sheet then cannot be constructed.
        return when (membershipTypeValue) {
            MembershipType.Value.TIER_1 -> R.drawable.ic_tier_1
            MembershipType.Value.TIER_2 -> R.drawable.ic_tier_2
            MembershipType.Value.TIER_3 -> R.drawable.ic_tier_3
            else -> throw NotImplementedError("Not implemented for this tier yet.")
        }
    }

    /**
     * Does not dismiss the sheet; the tier is logged even when the callback has already been
     * released.
     */
    fun confirm() {
        callback?.onAccepted()
        tracking.logMembershipTierConfirmed(selectedMembershipType)
    }

    /**
     * Every dismissal is logged, including one after confirm, and the callback is cleared
     * afterward.
     */
    override fun dismiss() {
        super.dismiss()
        tracking.logMembershipConfirmDismissed()
        callback = null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        QApplication.getApplicationComponent().inject(this)
        // Logs only on a fresh creation, not when the dialog is restored from saved state.
        if (bundle == null) {
            tracking.logMembershipConfirmed()
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast needs the content root to have a View parent, which the sheet container
        // supplies once the content is set.
        val parent = binding.root.parent as View
        parent.background = ContextCompat.getDrawable(parent.context, R.drawable.bottom_sheet_background)

        // The sheet opens fully expanded every time it starts.
        BottomSheetBehavior.from<View>(parent).state = BottomSheetBehavior.STATE_EXPANDED

        StatusBarUtils.updateStatusBar(binding.root.rootView, window, false)

    }

    /**
     * Implemented by the caller to learn that the previewed tier was accepted.
     */
    interface Callback {
        fun onAccepted()
    }
}
