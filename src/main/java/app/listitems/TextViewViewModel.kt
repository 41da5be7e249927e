/*
 * Holds a text block and its display settings for a bound list item and exposes them through
 * getters; in bind, it switches the bound TextView to link handling when containsLinks is set.
 * Equality, hash and toString cover the text and display settings but not defaultStyleRes or
 * layoutRes, which only feed bindingVariableId and layoutResId.
 */
package app.listitems

import android.text.method.LinkMovementMethod
import androidx.databinding.ViewDataBinding
import app.databinding2.TextItemBaseBinding
import app.soltevio.model.BindableListItem

class TextViewViewModel : BindableListItem() {
    /**
     * Because this is lateinit, getText, equals, hashCode and toString all throw if text has not
     * been assigned.
     */
    private lateinit var text: CharSequence
    private var gravity: Int = 0
    private var lineSpacingMultiplier: Float = 0.toFloat()
    private var textStyle: Int = 0
    private var containsLinks: Boolean = false
    private var textAppearance: Int = 0
    private var styleRes: Int = 0
    private var defaultStyleRes: Int = 0
    private var layoutRes: Int = 0

    fun getText(): CharSequence {
        return text
    }

    override fun bindingVariableId(): Int {
        return defaultStyleRes
    }

    override fun layoutResId(): Int {
        return layoutRes
    }

    fun getGravity(): Int {
        return gravity
    }
    fun getLineSpacingMultiplier(): Float {
        return lineSpacingMultiplier
    }

    fun getTextStyle(): Int {
        return textStyle
    }


    fun getTextAppearance(): Int {
        return textAppearance
    }


    /**
     * super.bind runs first. The movement method is then set on the inner text view only when the
     * binding is a TextItemBaseBinding and containsLinks is true, so clickable spans respond to
     * taps; other bindings are left as the parent bound them.
     */
    override fun bind(binding: ViewDataBinding) {
        super.bind(binding)

        if (binding is TextItemBaseBinding && containsLinks) {
            binding.text.textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TextViewViewModel) return false

        if (text != o.text) return false
        if (gravity != o.gravity) return false
        if (lineSpacingMultiplier != o.lineSpacingMultiplier) return false
        if (textStyle != o.textStyle) return false
        if (containsLinks != o.containsLinks) return false
        if (textAppearance != o.textAppearance) return false
        return styleRes == o.styleRes

    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + gravity
        // toBits turns the float into its Int bit pattern so it can join the 31-multiplier hash.
        result = 31 * result + lineSpacingMultiplier.toBits()
        result = 31 * result + textStyle
        // The Boolean adds 1 when true and 0 when false before the next multiply by 31.
        result = 31 * result + if (containsLinks) 1 else 0
        result = 31 * result + textAppearance
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "TextViewViewModel(text=$text, gravity=$gravity, lineSpacingMultiplier=$lineSpacingMultiplier, textStyle=$textStyle, containsLinks=$containsLinks, textAppearance=$textAppearance, styleRes=$styleRes)"
    }
}
