/*
 * Hosts a data-binding layout inside a FrameLayout for a banner-card view model, and exposes
 * overridable accessors for a title, an h1 heading and an image view. onFinishInflate inflates the
 * layout into this view. setViewModel then sets the binding's viewModel variable, passing null
 * through so bound expressions see it. It calls onBindViewModel only when the model is non-null.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.banner.card.BannerCardViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.torrevik.BR

abstract class HeaderImageWidget<V : BannerCardViewModel, B : ViewDataBinding>
@JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attributes, defStyle) {

    private var title: TextView? = null
    private var h1: TextView? = null

    private var image: SimpleDraweeView? = null

    // These views are null unless a subclass overrides the getters.
    protected open val h1TextView: TextView?
        get() {
            return h1
        }

    protected open val imageItem: SimpleDraweeView?
        get() {
            return image
        }

    protected open val titleTextView: TextView?
        get() {
            return title
        }

    @get:LayoutRes
    abstract val layoutRes: Int

    private var attributes: AttributeSet? = null

    private var defStyle: Int = 0

    abstract val defStyleRes: Int

    init {
        this.attributes = attributes
        this.defStyle = defStyle
    }

    /**
     * Assigned only in onFinishInflate, so calling setViewModel on an instance whose XML inflation
     * has not finished throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = LayoutInflater.from(context)
        // Passing true for attachToParent adds the inflated root as a child of this FrameLayout,
        // and the binding wraps it.
        binding = DataBindingUtil.inflate(inflater, layoutRes, this, true)
    }

    fun setViewModel(viewModel: V?) {
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.let {
            onBindViewModel(it)
        }
    }

    protected open fun onBindViewModel(viewModel: V) {}

}
