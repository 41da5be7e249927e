/*
 * A centred text view for one passcode box, showing a bullet or given text when activated and
 * blank otherwise. The constructor sets font, colour and a text size of 48, then forces its layout
 * params to a square size from resources. It does this at once if the view is already laid out, or
 * else after the first layout pass through a one-shot listener. setState swaps background, enabled
 * flag and text for each state. setActivatedText lowers the size to 24 and replaces the activated
 * text, showing it at once only in the ACTIVATED state.
 */
package com.torrevik.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.content.res.ResourcesCompat as FontLoader
import com.torrevik.R
import app.common.rxutils.exhaustive

class PasscodeSquareView : AppCompatTextView {

    enum class SquareState {
        ACTIVATED,
        FOCUSED,
        DISABLED
    }

    private var state: SquareState = SquareState.DISABLED
    private var activatedText: String = ""

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        typeface = FontLoader.getFont(context, R.font.funkisqtext_regular)
        activatedText = context.getString(R.string.bullet)
        setTextColor(ContextCompat.getColor(context, R.color.torrevik_black))
        textSize = 48F
        gravity = Gravity.CENTER
        // The square size needs layoutParams to exist, so it is applied here only when the view is
        // already laid out with no layout pending; otherwise it waits for the first layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            requestSquareLayout(this)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the size is applied only once; setting layoutParams
                    // requests another layout, which would otherwise call this listener again.
                    view.removeOnLayoutChangeListener(this)
                    requestSquareLayout(this@PasscodeSquareView)
                }
            })
        }
    }

    private fun requestSquareLayout(view: PasscodeSquareView) {
        view.applySquareSize()
    }

    private fun applySquareSize() {
        // getDimensionPixelOffset converts the dimension to whole pixels by truncating.
        val size = resources.getDimensionPixelOffset(R.dimen.passcode_square_size)
        layoutParams.also {
            it.height = size
            it.width = size
        }.also {
            // Reassigning the same params object is what requests a new layout with the changed
            // size.
            layoutParams = it
        }
    }

    fun setState(state: SquareState) {
        this.state = state
        when (state) {
            SquareState.ACTIVATED -> {
                this.setBackgroundResource(R.drawable.background_passcode_default)
                this.setEnabled(true)
                this.setText(activatedText)
            }
            SquareState.FOCUSED -> {
                this.setBackgroundResource(R.drawable.background_passcode_focused)
                // FOCUSED and DISABLED both clear the text and disable the view; they differ only
                // in background.
                this.setEnabled(false)
                this.setText("")
            }
            SquareState.DISABLED -> {
                this.setBackgroundResource(R.drawable.background_passcode_disabled)
                this.setEnabled(false)
                this.setText("")
            }
        }.exhaustive
    }

    fun setActivatedText(text: String) {
        // The smaller size stays in effect for every later state as well.
        this.textSize = 24F
        activatedText = text
        // In other states the text is only stored, and it is shown on the next
        // setState(ACTIVATED).
        if (state == SquareState.ACTIVATED) {
            this.setText(text)
        }
    }
}
