/*
 * Inflates shared layouts with a themed inflater and checks that their data-binding classes find
 * their views. One test constructs each listed binding class by reflection and walks its class
 * chain. Every View field must be non-null and must have had its tag cleared. The other tests bind
 * view models and check the effects: a click reaching its action, a bottom margin turned into
 * layout params, margins turned into padding, and guideline and text fields holding the views with
 * the matching ids.
 */
package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding2.FlexibilityInfoBinding
import app.ui.bindings.SearchAreaBinding
import app.viewmodel.TitleSubtitleImageViewModel
import app.viewmodel.TitleSubtitleViewModel
import app.wallet.FullscreenZeroStateViewModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.torrevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.views
import java.lang.reflect.Modifier

/** The shared layouts carry the tags and ids that their generated bindings map their views by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedLayoutBindingTest {

    /**
     * The inflater is wrapped in AppTheme so theme attributes in the layouts resolve.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    /**
     * Each layout is paired with the binding class that is built over it; several binding names do
     * not follow their layout names.
     */
    private val layouts = mapOf(
        R.layout.activity_maps to SearchAreaBinding::class.java,
        R.layout.toolbar to ToolbarBinding2::class.java,
        R.layout.viewmodel_upcoming_deposits_section_description to ActionRowBinding::class.java,
        R.layout.viewmodel_button to ButtonBinding::class.java,
        R.layout.activity_success_v2 to DialogHeaderBinding::class.java,
        R.layout.viewmodel_list_section_title to FrameBinding::class.java,
        R.layout.viewmodel_dialog_title to SingleTextBinding2::class.java,
        R.layout.title_b_internal to app.databinding2.TextViewBinding2::class.java,
        R.layout.paragraph_a_internal to app.databinding2.TitleItemBinding::class.java,
        R.layout.list_item_0101_a_internal to app.databinding2.TitleSubtitleBinding::class.java,
        R.layout.caption_b_internal to app.databinding2.TwoTextBindingImpl::class.java,
        R.layout.list_item_0200_a_internal to app.databinding2.TwoTextLayoutBinding::class.java,
    )

    @Test
    fun bindingsFindTheirViewsInTheirLayouts() {
        // The map screen's binding is checked separately, by the ids of the two views it holds.
        val mapRoot = inflater.inflate(R.layout.activity_maps, null)
        val search = SearchAreaBinding(null, mapRoot)
        assertSame(mapRoot.findViewById(R.id.search_this_area_button), search.actionButton)
        assertSame(mapRoot.findViewById(R.id.progress_bar), search.progressBar)

        for ((layout, bindingClass) in layouts) {
            val root = inflater.inflate(layout, null)
            // getConstructor throws unless the class has a public constructor taking a
            // DataBindingComponent and a View; null is given as the component.
            val binding = bindingClass.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding
            assertSame(root, binding.root)
            // Every view that the binding holds was found, and the tags it was found by are cleared.
            var type: Class<*>? = bindingClass
            // The walk stops before ViewDataBinding, so fields on the generated subclasses are
            // checked but the base class's own fields are not.
            while (type != null && type != ViewDataBinding::class.java) {
                // Only instance fields whose type is View or a subclass are checked; static fields
                // are skipped.
                type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }
                    .forEach { field ->
                        field.isAccessible = true
                        val view = field.get(binding) as View?
                        assertNotNull("${bindingClass.simpleName}.${field.name}", view)
                        assertNull("${bindingClass.simpleName}.${field.name}", view!!.tag)
                    }
                // Moving to the superclass also covers fields that a generated implementation
                // class inherits.
                type = type.superclass
            }
        }
    }

    @Test
    fun zeroStateButtonRunsItsAction() {
        val root = inflater.inflate(R.layout.viewmodel_fullscreen_zero_state, null)
        val binding = ZeroStateBinding(null, root)
        var tapped = false
        binding.setViewModel(FullscreenZeroStateViewModel("No accounts yet", "Set up your account to see it here.", "Try again") { tapped = true })
        // executePendingBindings applies the view model now instead of on the next frame, so the
        // click below finds the bound text and action.
        binding.executePendingBindings()
        // single fails unless exactly one TextView reads "Try again".
        views(root).filterIsInstance<TextView>().single { it.text.toString() == "Try again" }.performClick()
        assertTrue(tapped)
    }

    @Test
    fun titleSubtitleRowTakesItsBottomMarginAsItsBottomMargin() {
        // Inflating with a FrameLayout parent but attachToRoot false gives the root FrameLayout
        // margin layout params without attaching it.
        val binding = DataBindingUtil.inflate<AmountBinding>(inflater, R.layout.viewmodel_title_subtitle, FrameLayout(inflater.context), false)
        binding.setViewModel(TitleSubtitleViewModel.TitleSubtitleBuilder(inflater.context).setTitle("Help")
            .setBottomMargin(R.dimen.default_margin_large).build())
        binding.executePendingBindings()
        // The expected value is the dimension converted to pixels on this configuration.
        val large = inflater.context.resources.getDimensionPixelSize(R.dimen.default_margin_large)
        assertEquals(large, (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }

    @Test
    fun imageRowIsPaddedByItsTopAndBottomMargins() {
        // Fresco is initialized only when no earlier test in the same process has done so.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(inflater.context.applicationContext)
        val binding = DataBindingUtil.inflate<FundingItemBinding>(inflater, R.layout.viewmodel_title_subtitle_image, null, false)
        val row = TitleSubtitleImageViewModel.Builder(inflater.context).setTitleRes(R.string.add_new_recipient).build()
        // The top margin of 7 is expected to come out as exactly 7 pixels of top padding.
        row.marginTop.set(7)
        binding.setViewModel(row)
        binding.executePendingBindings()
        assertEquals(7, binding.root.paddingTop)
        // With no bottom margin set, the bottom padding is expected to equal default_margin in
        // pixels.
        assertEquals(inflater.context.resources.getDimensionPixelSize(R.dimen.default_margin), binding.root.paddingBottom)
    }

    @Test
    fun sendCheckIntroHoldsEachGuidelineUnderItsName() {
        // Each guideline field must be the same instance as the view with its id.
        val binding = DataBindingUtil.inflate<SendCheckIntroBinding>(inflater, R.layout.activity_send_check_intro, null, false)
        assertSame(binding.root.findViewById(R.id.guideline_start), binding.startGuideline)
        assertSame(binding.root.findViewById(R.id.guideline_end), binding.endGuideline)
    }

    @Test
    fun flexibilityInfoHoldsEachTextUnderItsName() {
        // Each of the six text fields must be the same instance as the view with the matching id.
        val binding = DataBindingUtil.inflate<FlexibilityInfoBinding>(inflater, R.layout.viewmodel_pwyw_about, null, false)
        assertSame(binding.root.findViewById(R.id.tv_help_us_help_you_header), binding.helpHeaderView)
        assertSame(binding.root.findViewById(R.id.tv_help_us_help_you_body), binding.helpBodyView)
        assertSame(binding.root.findViewById(R.id.tv_its_up_to_you_header), binding.upToYouHeaderView)
        assertSame(binding.root.findViewById(R.id.tv_its_up_to_you_body), binding.upToYouBodyView)
        assertSame(binding.root.findViewById(R.id.tv_its_flexible_header), binding.flexibleHeaderView)
        assertSame(binding.root.findViewById(R.id.tv_its_flexible_body), binding.flexibleBodyView)
    }
}
