package app.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

abstract class BaseComponentView<C: Coordinator>: FrameLayout {

    abstract var coordinator: C

    @get:LayoutRes
    abstract val layoutRes: Int

    @get:LayoutRes
    abstract val viewModelLayoutRes: Int

    abstract fun bindView(view: View)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null,
                defStyleAttr: Int = 0, defStyleRes: Int = 0)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * This runs only for views inflated from XML. A view built in code must call inflate() itself.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate()
    }

    /**
     * Inflates the layout into this view, binds it and then calls [onViewBound]
     */
    fun inflate() {
        // The layout is attached to this view. bindView must run before onViewBound so that bound
        // references exist when it runs.
        val v = View.inflate(context, layoutRes, this)
        bindView(v)
        onViewBound()
    }

    protected abstract fun onViewBound()

    /*
        Creates a view model for use with data binding
     */
    fun createViewModel() = ComponentViewModel(this)

}
