/*
 * Renders the header of a period detail page from an ElveVioDetailsHeaderCoordinator. bindView
 * looks up the chevrons and text views, and onViewBound copies the coordinator's state into them.
 * Assigning a coordinator calls onViewBound again, and each view is checked with isInitialized, so
 * a coordinator set before bindView (as in the secondary constructor) does not touch unbound
 * views. The chevrons show only when a neighbouring period exists. The date line labels the period
 * as this week or last week when today, or today a week ago, falls inside it.
 */
package com.torrevik.elvevio.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.component.BaseComponentView
import app.ui.view.setVisible
import com.torrevik.R
import org.joda.time.format.DateTimeFormat as DateFormats
import org.joda.time.DateTime
import org.joda.time.Interval
import elvevio.details.ElveVioDetailsHeaderCoordinator

class ElveVioDetailsHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ElveVioDetailsHeaderCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, coordinator: ElveVioDetailsHeaderCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    private lateinit var leftChevron: ImageView
    private lateinit var rightChevron: ImageView
    private lateinit var topTextTextView: TextView
    private lateinit var topLineTextView: TextView
    private lateinit var titleTextView: TextView

    override var coordinator = ElveVioDetailsHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        leftChevron = view.findViewById(R.id.chevron_left)
        rightChevron = view.findViewById(R.id.chevron_right)
        topTextTextView = view.findViewById(R.id.top_text)
        topLineTextView = view.findViewById(R.id.top_line)
        titleTextView = view.findViewById(R.id.title)
    }

    override fun onViewBound() {
        if (::leftChevron.isInitialized) {
            // Left is shown while a higher period exists; for example, period 2 of 4 shows it and
            // period 4 of 4 hides it.
            leftChevron.setVisible(coordinator.period < coordinator.totalPeriods)

            // Without a handler the background is removed, so the chevron gives no press feedback.
            // With a handler, the theme's selectableItemBackground is resolved and applied as the
            // press feedback.
            if (coordinator.onLeftClicked == null) {
                leftChevron.setBackgroundResource(0)
            } else {
                leftChevron.setOnClickListener(coordinator.onLeftClicked)

                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                leftChevron.setBackgroundResource(typedValue.resourceId)
            }
        }

        if (::rightChevron.isInitialized) {
            // Right is hidden on period 1, the lowest.
            rightChevron.setVisible(coordinator.period != 1)

            if (coordinator.onRightClicked == null) {
                rightChevron.setBackgroundResource(0)
            } else {
                rightChevron.setOnClickListener(coordinator.onRightClicked)

                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                rightChevron.setBackgroundResource(typedValue.resourceId)
            }
        }

        if (::topTextTextView.isInitialized) {
            coordinator.periodStartEnd?.let {
                var postfix: String = ""
                // Midnight at the start of the current day is the moment tested against the
                // period.
                val today = DateTime().withTimeAtStartOfDay()
                val interval = Interval(it.start.toDate().time, it.end.toDate().time)
                // Joda's Interval includes its start and excludes its end, so a moment equal to
                // the end instant counts as outside. When today is inside, the right chevron is
                // hidden here, overriding the visibility set earlier, which is why this block runs
                // after the chevron block.
                if (interval.contains(today)) {
                    postfix += context.getString(R.string.this_week_and_dot)
                    if (::rightChevron.isInitialized) {
                        rightChevron.setVisible(false)
                    }
                } else if (interval.contains(today.minusWeeks(1))) {
                    postfix += context.getString(R.string.last_week_and_dot)
                }

                // The pattern prints the short month name and day, such as "Mar 4", in the default
                // locale.
                val format = DateFormats.forPattern("MMM d")
                topTextTextView.text = context.getString(
                    R.string.weekly_insights_header_date,
                    postfix,
                    it.start.toString(format),
                    it.end.toString(format)
                )
            }
        }

        if (::topLineTextView.isInitialized) {
            topLineTextView.text = coordinator.topLine
        }
        if (::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }
    }

    override val layoutRes: Int get() = R.layout.component_weekly_insights_details_header

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_weekly_insights_details_header
}
