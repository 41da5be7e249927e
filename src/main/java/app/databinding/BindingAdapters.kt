/*
 * Collects Android data-binding adapters that let layout XML set margins, padding, tints,
 * listeners, adapters, images, sizes and animations on views. Generated binding code calls each
 * annotated method with the bound view and the attribute's value when it applies that binding.
 * Each method acts only on its own view, and the object holds no fields. Several adapters skip
 * null values, leaving the view's earlier setting in place rather than clearing it, while others
 * assign whatever they receive, null included.
 */
package app.databinding

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.annotation.AnimatorRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import adapters.ItemAdapter
import app.soltevio.model.BindableListItem

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.torrevik.investments.onboarding.views.InvestRiskProgressBar
import com.torrevik.widgets.CollapsibleCard
import com.torrevik.widgets.PasscodeSquareView
import jp.wasabeef.fresco.processors.BlurPostprocessor

object BindingAdapters {

    @BindingAdapter("bottomMargin")
    @JvmStatic
    fun setBottomMargin(view: View, bottomMargin: Int) {
        val params = view.layoutParams

        // The margin changes only when the parent supplies MarginLayoutParams; under any other
        // params type the attribute is silently ignored.
        if (params is ViewGroup.MarginLayoutParams) {
            params.bottomMargin = bottomMargin
            // Reassigning the same params object is what makes the view request a new layout;
            // mutating the fields alone would not re-measure it.
            view.layoutParams = params
        }
    }

    @BindingAdapter("rightMargin")
    @JvmStatic
    fun setRightMargin(view: View, rightMargin: Int) {
        val params = view.layoutParams

        if (params is ViewGroup.MarginLayoutParams) {
            params.rightMargin = rightMargin
            view.layoutParams = params
        }
    }

    @BindingAdapter("leftMargin")
    @JvmStatic
    fun setLeftMargin(view: View, leftMargin: Int) {
        val params = view.layoutParams

        if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin = leftMargin
            view.layoutParams = params
        }
    }

    @BindingAdapter("topMargin")
    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        val params = view.layoutParams

        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = topMargin
            view.layoutParams = params
        }
    }

    @BindingAdapter("onSeekProgressChanged")
    @JvmStatic
    fun setSeekBarChangeListener(
        seekBarChange: SeekBar,
        listener: SeekBar.OnSeekBarChangeListener
    ) {
            // A SeekBar holds a single change listener, so this replaces any listener set earlier.
            seekBarChange.setOnSeekBarChangeListener(listener)
    }

    @BindingAdapter("android:paddingBottom")
    @JvmStatic
    fun setBottomPadding(view: View, bottomPadding: Int) {
        // The setPadding slots are left, top, right and bottom, and the current start and end
        // paddings are read back into the left and right slots.
        view.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, bottomPadding)
    }

    @BindingAdapter("android:paddingRight")
    @JvmStatic
    fun setRightPadding(view: View, rightPadding: Int) {
        view.setPadding(view.paddingStart, view.paddingTop, rightPadding, view.paddingBottom)
    }

    @BindingAdapter("android:paddingLeft")
    @JvmStatic
    fun setLeftPadding(view: View, leftPadding: Int) {
        view.setPadding(leftPadding, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    @BindingAdapter("android:paddingStart")
    @JvmStatic
    fun setStartPadding(view: View, startPadding: Int) {
        view.setPadding(startPadding, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    @BindingAdapter("android:paddingTop")
    @JvmStatic
    fun setTopPadding(view: View, topPadding: Int) {
        view.setPadding(view.paddingStart, topPadding, view.paddingEnd, view.paddingBottom)
    }

    @BindingAdapter("progressTint")
    @JvmStatic
    fun setProgressTint(seekBar: SeekBar, @ColorInt colorInt: Int) {
        // SRC_IN paints the drawable's shapes in colorInt while keeping their own alpha, so the
        // drawable shows one flat colour.
        seekBar.progressDrawable.colorFilter =
            PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }

    @BindingAdapter("progressLevel")
    @JvmStatic
    fun setProgressLevel(progressBar: InvestRiskProgressBar, progressLevel: Int) {
        progressBar.setProgressLevel(progressLevel)
    }

    @BindingAdapter("firstBaselineToTopHeight")
    @JvmStatic
    fun setFirstBaselineToTopHeight(view: TextView, baselineToTop: Int) {
        TextViewCompat.setTextAppearance(view, baselineToTop)
    }

    @BindingAdapter("thumbTint")
    @JvmStatic
    fun setThumbTint(seekBar: SeekBar, @ColorInt colorInt: Int) {
        // This uses the same SRC_IN tint as progressTint but applies it only to the thumb
        // drawable.
        seekBar.thumb.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }

    @BindingAdapter("onItemSelected")
    @JvmStatic
    fun setOnItemSelectedListener(spinner: Spinner, listener: AdapterView.OnItemSelectedListener) =
        spinner.setOnItemSelectedListener(listener)

    @BindingAdapter("android:onClick")
    @JvmStatic
    fun setClickListenerIfNotNull(view: View, listener: View.OnClickListener?) {
        // A null listener leaves any earlier click listener in place instead of clearing it.
        if (listener != null)
            view.setOnClickListener(listener)
    }

    @BindingAdapter("android:drawableTop")
    @JvmStatic
    fun setDrawableTop(view: TextView, @DrawableRes drawableTop: Int) =
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableTop, 0, 0)

    @BindingAdapter("mipmap")
    @JvmStatic
    fun setImageResourceId(view: ImageView, @DrawableRes resourceId: Int?) {
        // A null id clears the image, while a non-null id is resolved through the view's own
        // context.
        view.setImageDrawable(resourceId?.let { ContextCompat.getDrawable(view.context, it) })
    }

    @BindingAdapter("filters")
    @JvmStatic
    fun setFilters(view: TextView, filters: Array<InputFilter>?) {
        // A non-null array replaces all existing filters, including the length filter that
        // android:maxLength installs.
        filters?.let { view.filters = it }
    }

    @BindingAdapter("onClickRunnable")
    @JvmStatic
    fun setOnClickRunnable(view: View, runnable: Runnable) {
        // Each call installs a new click listener, so this and android:onClick compete for the
        // view's single click-listener slot.
        view.setOnClickListener { runnable.run() }
    }

    @BindingAdapter("activatedText")
    @JvmStatic
    fun setActivatedText(view: PasscodeSquareView, text: String?) {
        text?.let {
            view.setActivatedText(it)
        }
    }

    @BindingAdapter("keypadListener")
    @JvmStatic
    fun setKeypadListener(view: PasscodeSquareView, state: PasscodeSquareView.SquareState?) {
        // A null state leaves the view in its current state.
        state?.let { view.setState(it) }
    }

    @BindingAdapter("android:progress")
    @JvmStatic
    fun setProgress(progressBar: ProgressBar, progress: Int) {
        progressBar.progress = progress
    }

    @BindingAdapter("scrollListener")
    @JvmStatic
    fun setScrollListener(recyclerView: RecyclerView, listener: RecyclerView.OnScrollListener?) {
        // A null listener adds nothing.
        if (listener != null) {
            // Scroll listeners accumulate: a new listener is added beside earlier ones, and none
            // is removed here.
            recyclerView.addOnScrollListener(listener)
        }
    }

    @JvmStatic
    fun removeOnScrollListener(recyclerView: RecyclerView?, listener: RecyclerView.OnScrollListener?) {
        if (recyclerView != null && listener != null) {
            recyclerView.removeOnScrollListener(listener)
        }
    }

    @BindingAdapter("placeHolderImage")
    @JvmStatic
    fun setPlaceholderImage(view: SimpleDraweeView, drawable: Drawable?) {
        if (drawable != null) {
            // A null drawable keeps whatever placeholder the hierarchy already has.
            view.hierarchy.setPlaceholderImage(drawable)
        }
    }

    @BindingAdapter("spinnerAdapter")
    @JvmStatic
    fun setSpinnerAdapter(spinner: Spinner, adapter: SpinnerAdapter) {
        spinner.adapter = adapter
    }

    @BindingAdapter("cardTitle")
    @JvmStatic
    fun setTitle(view: CollapsibleCard, @StringRes title: Int) {
        view.setTitle(title)
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImageUrl(view: SimpleDraweeView, imageUrl: String?) {
        // A null or empty URL returns before any work, so the view keeps its current image and
        // controller.
        if (imageUrl.isNullOrEmpty()) return
        with(view) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            // Every image loaded this way passes through the blur postprocessor before it is
            // shown.
            val request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setPostprocessor(BlurPostprocessor(context, 4, 2))
                .build()
            // Passing the old controller lets Fresco reuse it for the new request instead of
            // building everything afresh.
            controller =
                Fresco
                    .newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(controller)
                    .build()
                    as PipelineDraweeController
        }
    }

    @BindingAdapter("recyclerAdapter")
    @JvmStatic
    fun <T : BindableListItem> setRecyclerAdapter(
        recyclerView: RecyclerView,
        adapter: ItemAdapter<T>?
    ) {
        // A null adapter detaches the current one and leaves the list empty.
        recyclerView.adapter = adapter
    }

    @BindingAdapter("viewPagerAdapter")
    @JvmStatic
    fun setViewPagerAdapter(viewPager: ViewPager, pagerAdapter: PagerAdapter) {
        viewPager.adapter = pagerAdapter
    }

    @BindingAdapter("viewPager2Adapter")
    @JvmStatic
    fun setViewPager2Adapter(
        viewPager2: ViewPager2,
        adapter: RecyclerView.Adapter<*>
    ) {
        // ViewPager2 pages come from a RecyclerView adapter, so any RecyclerView.Adapter type is
        // accepted.
        viewPager2.adapter = adapter
    }

    /**
     * The loaded animator is cast to AnimatorSet, so animatorRes must name a set resource or the
     * cast throws a ClassCastException.
     */
    @BindingAdapter("animator")
    @JvmStatic
    fun startAnimator(view: View, @AnimatorRes animatorRes: Int) {
        (AnimatorInflater.loadAnimator(
            view.context.applicationContext,
            animatorRes
        ) as AnimatorSet)
            .apply {
                // setTarget on a set passes the view to every child animation. The set then starts
                // at once, each time the binding applies the value.
                setTarget(view)
                start()
            }
    }

    @BindingAdapter("background")
    @JvmStatic
    fun setProgressBackgroundColor(
        swipeRefreshLayout: SwipeRefreshLayout,
        @ColorRes progressBackgroundColorRes: Int
    ) {
        // This takes a colour resource id rather than a colour int, and the layout resolves it
        // itself.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(progressBackgroundColorRes)
    }

    @BindingAdapter("android:color")
    @JvmStatic
    fun setColorSchemeColors(
        swipeRefreshLayout: SwipeRefreshLayout,
        @ColorRes colorRes: Int
    ) {
        // Passing a single colour means the refresh spinner shows that colour only, instead of
        // cycling through several.
        swipeRefreshLayout.setColorSchemeResources(colorRes)
    }

    @BindingAdapter("android:drawablePadding")
    @JvmStatic
    fun setDrawablePadding(view: TextView, paddingValue: Int) {
        view.compoundDrawablePadding = paddingValue
    }

    @BindingAdapter("height")
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        // The view must already have layoutParams, as it does once inflated inside a parent. The
        // new height is written and then reassigned so a relayout is requested.
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    @BindingAdapter("recyclerLayoutManager")
    @JvmStatic
    fun setRecyclerLayoutManager(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    @BindingAdapter("layoutManagerFactory")
    @JvmStatic
    fun setLayoutManagerFromFactory(
        recyclerView: RecyclerView,
        layoutManagerFactory: LayoutManagers.LayoutManagerFactory
    ) {
        // The factory receives the RecyclerView so it can build a manager around it, and each
        // binding pass creates a fresh manager.
        recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(recyclerView)
    }

    @BindingAdapter("android:lineSpacingMultiplier")
    @JvmStatic
    fun setLineSpacingMultiplier(view: TextView, distance: Float) {
        // setLineSpacing always sets both values, so the current extra spacing is passed back to
        // change only the multiplier.
        view.setLineSpacing(view.lineSpacingExtra, distance)
    }
}
