/*
 * Robolectric tests of an ItemAdapter built with AdapterFactory.create(). The first test checks
 * that replacing the items of an ObservableDiffList section reaches the adapter as insert and
 * remove notifications, with view types that follow. The other tests create and bind a row on a
 * themed parent and inspect its views. show is the shared helper that creates one holder for one
 * item, binds it and runs the main looper. bannerCard builds a priority banner model in which only
 * the icon varies between calls.
 */
package adapters

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.card.ActionBannerCardViewModel
import app.banner.card.BannerType
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.listitems.StepProgressViewModel
import app.referral2.ReferralMenuItem
import app.soltevio.model.BindableListItem
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import app.viewmodel.DividerLineViewModel
import app.viewmodel.FlatButtonViewModel
import com.torrevik.R
import com.torrevik.design.widgets.OnboardingBannerCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.views

/** A list section replaced through setItems reaches the adapter as the rows that changed; items are shown in their rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemAdapterTest {

    @Test
    fun adapterFollowsTheChangesOfItsDiffList() {
        val section = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
        val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
        // The adapter is given the section while it is empty, so every later setItems on the
        // section is seen as a change.
        adapter.setItems(section)
        val events = mutableListOf<String>()
        // Only inserts and removes are recorded; any other notification is left out of events.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart $itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart $itemCount"
            }
        })
        val divider = DividerLineViewModel()
        val button = FlatButtonViewModel("Done", null)

        // From empty to two items: this shows up as one insert of two at position 0, and each
        // position's view type is its layout id.
        section.setItems(listOf(divider, button))
        assertEquals(2, adapter.itemCount)
        assertEquals(R.layout.viewmodel_divider_line, adapter.getItemViewType(0))
        assertEquals(R.layout.viewmodel_flat_button, adapter.getItemViewType(1))

        // Dropping the divider at the head shows up as one removal at 0; the button is kept, so no
        // second insert appears.
        section.setItems(listOf(button))
        // The whole history: one insert from the first setItems, one removal from the second.
        assertEquals(listOf("inserted 0 2", "removed 0 1"), events)
        assertEquals(1, adapter.itemCount)
        assertEquals(R.layout.viewmodel_flat_button, adapter.getItemViewType(0))
    }

    /**
     * Creates one holder for the item's view type and binds it at position 0; the parent's context
     * carries AppTheme, so the inflated layout can resolve the theme's attributes.
     */
    private fun show(item: BindableListItem): View {
        val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
        adapter.setItems(listOf(item))
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Runs the tasks posted to the main looper during binding before the view is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return holder.itemView
    }

    /** A priority banner card with the given icon. */
    private fun bannerCard(icon: ImageSource?) = object : ActionBannerCardViewModel() {
        // The texts stay fixed so that a test can look for the title; only the icon differs
        // between calls.
        override val type = BannerType.PriorityBanner
        override val iconImage = icon
        override val title = "Finish setting up"
        override val subtitle = "Two steps left"
        override var primaryClickListener: View.OnClickListener? = null
        override var secondaryClickListener: View.OnClickListener? = null
        override val backgroundColor = 0
        override val textColor = 0
        override val cardAction: StepProgressViewModel? = null
    }

    @Test
    fun actionBannerCardIsShownWithItsTitle() {
        // The card holds a Fresco image view.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        // The cast also asserts that the adapter inflates an OnboardingBannerCard for this model.
        val row = show(bannerCard(null)) as OnboardingBannerCard
        // The card's own binding waits for a window; the row is not in one here.
        row.binding.executePendingBindings()
        // Collects the text of every TextView that views(row) yields; the failure message lists
        // them.
        val texts = views(row).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Finish setting up" in texts)
    }

    /**
     * One holder is bound first to a card without an icon, then to a card with one; the icon view
     * must end up visible, so whatever the first bind set must not stick.
     */
    @Test
    fun bannerCardRowShowsTheIconOfACardBoundAfterOneWithout() {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
        // The test relies on both cards having the view type of position 0, so that one holder can
        // take either card.
        adapter.setItems(listOf(bannerCard(null), bannerCard(ImageSource.ResImage(R.drawable.ic_question_mark))))
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        val row = holder.itemView as OnboardingBannerCard
        // The row of the card without an icon is reused for the card with one.
        for (position in 0..1) {
            // Each bind is followed by idling the looper and running the card's pending bindings,
            // as for a row that is rebound.
            adapter.onBindViewHolder(holder, position)
            shadowOf(Looper.getMainLooper()).idle()
            row.binding.executePendingBindings()
        }
        // single() also fails the test if the card holds no SimpleDraweeView or more than one.
        val icon = views(row).filterIsInstance<SimpleDraweeView>().single()
        assertEquals(View.VISIBLE, icon.visibility)
    }

    @Test
    fun referralMenuItemIsBoundToTheReferralBanner() {
        // Bound through show, so the row is created and bound but not put in a window.
        val row = show(ReferralMenuItem())
        // Both the referral banner image and a click listener must be present on the row.
        assertTrue(row.findViewById<View>(R.id.referral_banner_image) != null && row.hasOnClickListeners())
    }
}
