package app.customer.address

import android.content.Context
import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * The header row of a question screen: the "question N of M" title, the question itself and an
 * optional description below it. Not visible when the question needs no answer marker.
 */
class TitleViewModel(
    context: Context,
    val title: String,
    question: String,
    val body: String = "",
    val isVisible: Boolean = true
) : BindableListItem() {
    val subtitle: String = question

    /** Space below the question, in pixels. */
    val bottomSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.default_margin)

    override val layoutResId = R.layout.account_questions_header

    override val bindingVariableId = 12
}
