/*
 * A number pad that inflates its key layout into itself and acts as the click listener for the ten
 * digit buttons and the clear button. onClick turns the tag of the clicked view into a
 * WidgetState. It then hands that state to the listener set through setOnNumPadClickListener.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class QNumPad @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), View.OnClickListener {

    interface OnNumPadClickListener {
        fun onNumPadKey(key: WidgetState)
    }

    init {
        // Passing this as root attaches the inflated keys to the pad, so lookups on view find
        // them.
        val view = View.inflate(context, LayoutRes.num_pad_internal, this)

        arrayOf<Button>(
            view.findViewById(ResourceIds.num_pad_button_0),
            view.findViewById(ResourceIds.num_pad_button_1),
            view.findViewById(ResourceIds.num_pad_button_2),
            view.findViewById(ResourceIds.num_pad_button_3),
            view.findViewById(ResourceIds.num_pad_button_4),
            view.findViewById(ResourceIds.num_pad_button_5),
            view.findViewById(ResourceIds.num_pad_button_6),
            view.findViewById(ResourceIds.num_pad_button_7),
            view.findViewById(ResourceIds.num_pad_button_8),
            view.findViewById(ResourceIds.num_pad_button_9),
        ).forEach {
            it.setOnClickListener(this)
        }

        view.findViewById<ImageButton>(ResourceIds.num_pad_button_clear).setOnClickListener(this)
    }

    private var listener: OnNumPadClickListener? = null

    fun setNumpadBackgroundColor(color: Int) {
        findViewById<View>(ResourceIds.keypad).setBackgroundColor(color)
    }

    fun setOnNumPadClickListener(listener: OnNumPadClickListener?) {
        // Passing null stops delivery of key events.
        this.listener = listener
    }

    override fun onClick(v: View) {
        // Keys are told apart by their tag, not their id, so each key's tag must be a digit,
        // "clear" or "dot". A null tag reads as "null" and, like any other unknown tag, returns
        // without notifying the listener.
        val eventToSend = when (v.tag.toString()) {
            "0" -> WidgetState.RawNumber(0)
            "1" -> WidgetState.RawNumber(1)
            "2" -> WidgetState.RawNumber(2)
            "3" -> WidgetState.RawNumber(3)
            "4" -> WidgetState.RawNumber(4)
            "5" -> WidgetState.RawNumber(5)
            "6" -> WidgetState.RawNumber(6)
            "7" -> WidgetState.RawNumber(7)
            "8" -> WidgetState.RawNumber(8)
            "9" -> WidgetState.RawNumber(9)
            "clear" -> WidgetState.EmptyState
            "dot" -> WidgetState.PlaceholderState
            else -> return
        }

        // With no listener set, the key press is dropped.
        this.listener?.onNumPadKey(eventToSend)
    }
}
