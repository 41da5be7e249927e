/*
 * Renders one weekly insight card, with a top line, a title whose anchor tags become tappable
 * links, and an optional image, all taken from a WeeklyInsightCoordinator. Assigning a coordinator
 * calls onViewBound again, and the isInitialized checks skip any view that bindView has not yet
 * found. linkifyTitle removes the tags and then places a LinkClickableSpan over each link's text.
 * A tap on a link builds a view intent and passes it to the coordinator's onLinkClicked handler.
 */
package com.torrevik.elvevio.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.image2.ImageSource
import com.torrevik.R
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import ui.coordinators.SquircleImageCoordinator
import elvevio.details.WeeklyInsightCoordinator

class WeeklyInsightComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<WeeklyInsightCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, coordinator: WeeklyInsightCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    private lateinit var image: SquircleImageComponent
    private lateinit var topLineTextView: TextView
    private lateinit var titleTextView: TextView

    // Finds the anchor tags in the title and attaches a click span that opens the link's href.
    private fun linkifyTitle(title: String, coordinator: WeeklyInsightCoordinator): Spannable {
        // A tag matches only when it is written as <a href="..."> with double quotes and no other
        // attributes. The lazy groups stop at the first closing quote and the first </a>. Because
        // . does not match line breaks, an anchor that spans lines stays as raw text.
        val pattern = "<a href=\"(.*?)\">(.*?)</a>".toRegex()
        // For example, Tap <a href="u">here</a> becomes Tap here.
        val text = SpannableStringBuilder(title.replace(pattern) {
            it.groupValues[2]
        })

        pattern.findAll(title).forEach {
            // The link text is escaped so characters such as quotes, dots or slashes are
            // matched literally and not read as regex syntax.
            val before = Regex.escape(it.groupValues[2]).toRegex()
            // find returns the first match. In the example that gives "here" at positions 4 to 7,
            // and the span ends at 8 because setSpan's end is exclusive. If the same text also
            // appears earlier in the title, the span lands on that earlier occurrence.
            before.find(text)?.let { range ->
                text.setSpan(
                    LinkClickableSpan(coordinator, it),
                    range.range.first,
                    range.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return text
    }

    private class LinkClickableSpan(
        private val coordinator: WeeklyInsightCoordinator,
        private val link: MatchResult
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Nothing happens when the coordinator has no onLinkClicked handler. The href captured
            // in group 1 is parsed exactly as written.
            coordinator.onLinkClicked?.invoke(Intent(Intent.ACTION_VIEW, Uri.parse(link.groupValues[1])))
        }
    }

    override var coordinator = WeeklyInsightCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        image = view.findViewById(R.id.image)
        topLineTextView = view.findViewById(R.id.top_line)
        titleTextView = view.findViewById(R.id.title)
    }

    override fun onViewBound() {
        if (::topLineTextView.isInitialized) {
            topLineTextView.text = coordinator.topLine
        }
        if (::titleTextView.isInitialized) {
            titleTextView.text = linkifyTitle(coordinator.title, coordinator)
            // Taps reach the ClickableSpans only through a LinkMovementMethod, so without it the
            // links could not be clicked.
            titleTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        if (::image.isInitialized) {
            // A null imageUrl leaves the image with whatever coordinator it already had.
            coordinator.imageUrl?.let {
                image.coordinator = SquircleImageCoordinator(image = ImageSource.UrlImage(it))
            }
        }
    }

    override val layoutRes: Int get() = R.layout.component_weekly_insight

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_weekly_insight
}
