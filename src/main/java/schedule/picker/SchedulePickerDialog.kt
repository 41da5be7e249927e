/*
 * Shows a bottom sheet in which the user picks a pay schedule, either from the given list or by
 * walking through setup pages for weekly, every-other-week, twice-monthly and monthly schedules.
 * The inflated root switches between pages by `displayedChild`. The presenter drives which page
 * shows through `showStage`, `showDateRange`, `showSchedules` and `showSchedule`. Taps on buttons
 * and rows are sent back to the presenter. A finished schedule goes to
 * `onScheduleSelectedCallback`, after which the dialog dismisses itself and detaches the
 * presenter.
 */
package schedule.picker

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.BaseActivity
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonSecondaryCoordinator
import app.components.SmallCoordinator
import app.components.TitleCoordinator
import app.jalvotor.setup.ScheduleEditPresenter
import adapters.ItemAdapter
import adapters.AdapterFactory
import app.soltevio.model.BindableListItem
import app.ui.view.SpaceItemDecoration
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent
import com.torrevik.R
import app.databinding3.BottomSheetSchedulePickerBinding
import jalvotor.setup.DayChoice
import jalvotor.setup.MonthlyChoice
import jalvotor.setup.ScheduleListView
import jalvotor.setup.ScheduleView
import jalvotor.setup.SetupStage
import org.joda.time.LocalDate

/**
 * The activity is passed twice to the superclass constructor, and `onScheduleSelectedCallback`
 * runs once per `showSchedule` call, before the dialog dismisses.
 */
class SchedulePickerDialog(qActivity: BaseActivity, schedules: List<Schedule>, private val onScheduleSelectedCallback: (Schedule) -> Unit) :
    DelegatingBottomSheetDialog(qActivity, qActivity), ScheduleListView {

    /**
     * Backs the list of existing schedules on page 0; its items are replaced as a whole on each
     * `showSchedules` call.
     */
    private val adapter = ItemAdapter(AdapterFactory.create())
    private val binding = BottomSheetSchedulePickerBinding.inflate(layoutInflater, null, false)
    /**
     * Typed as `ScheduleView` but built as a `ScheduleEditPresenter`; every user action in this
     * dialog is routed through it.
     */
    private val presenter: ScheduleView

    /**
     * Property initializers run before this block in declaration order, so `adapter` and `binding`
     * already exist here.
     */
    init {
        setContentView(binding.root)
        bindAllSections()
        // The presenter is created last, so any view callback it makes while being built finds
        // every section and the RecyclerView already bound.
        presenter = ScheduleEditPresenter(this, schedules)
    }

    companion object {
        fun newInstance(activity: BaseActivity, schedules: List<Schedule>, onScheduleSelectedCallback: (Schedule) -> Unit): SchedulePickerDialog {
            return SchedulePickerDialog(activity, schedules, onScheduleSelectedCallback)
        }
    }

    override fun onStart() {
        super.onStart()
        // The parent of the inflated root is the sheet container the dialog wraps it in; the cast
        // throws if that parent is null.
        val sheet = binding.root.parent as View
        sheet.background = ContextCompat.getDrawable(sheet.context, com.torrevik.R.drawable.bottom_sheet_background)
        behavior.setState(4)

        // The window flags change only when the window's view tree contains a view with the
        // `container` id; otherwise the window keeps its flags.
        if (binding.root.rootView.findViewById<View>(com.torrevik.R.id.container) != null) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * The callback runs while the dialog is still showing; `dismiss` then also detaches the
     * presenter.
     */
    override fun showSchedule(schedule: Schedule) {
        onScheduleSelectedCallback.invoke(schedule)
        dismiss()
    }

    /**
     * `super.dismiss()` runs first, and the presenter is detached after the dialog is closed, so
     * no later presenter call reaches this view.
     */
    override fun dismiss() {
        super.dismiss()
        presenter.detachView()
    }

    /**
     * Each schedule becomes one button in list order; an empty list clears the page.
     */
    override fun showSchedules(schedules: List<Schedule>) {
        adapter.setItems(schedules.mapToButtons())
    }

    /**
     * Builds both week-start buttons fresh on every call, so each button holds the date passed in
     * this call.
     */
    override fun showDateRange(firstSelection: LocalDate, secondSelection: LocalDate) {
        binding.weekStartButtonFirstSelection.coordinator = ButtonSecondaryCoordinator(
            formatWeekLabel(firstSelection),
            View.OnClickListener { onFirstSelectionClick(firstSelection, it) },
            com.torrevik.R.color.torrevik_lumin_60
        )
        binding.weekStartButtonSecondSelection.coordinator = ButtonSecondaryCoordinator(
            formatWeekLabel(secondSelection),
            View.OnClickListener { onSecondSelectionClick(secondSelection, it) },
            com.torrevik.R.color.torrevik_lumin_60
        )
        // Page with the week start choices
        binding.root.displayedChild = 4
    }

    /**
     * Index 4 is skipped because the week-start page is shown only by `showDateRange`; the monthly
     * page is therefore 5, not 4.
     */
    override fun showStage(displayState: SetupStage) {
        binding.root.displayedChild = when (displayState) {
            SetupStage.INITIAL -> 0
            SetupStage.WEEKLY_SETUP -> 1
            SetupStage.TWICE_MONTHLY_SETUP -> 2
            SetupStage.EVERY_OTHER_WEEK_SETUP -> 3
            SetupStage.MONTHLY_SETUP -> 5
        }
    }

    /**
     * Binds every page once, at construction; the pages are then only switched, never rebound.
     */
    private fun bindAllSections() {
        setupRecyclerView()
        bindWeeklySection()
        bindBiWeeklySection()
        bindTwiceMonthlySection()
        bindWeekStartSection()
        bindMonthlySection()
    }

    private fun bindMonthlySection() {
        binding.monthlyTitle.coordinator =
            TitleCoordinator(context.getString(R.string.schedule_picker_monthly_title))
        binding.monthlySubtitle.coordinator =
            SmallCoordinator(context.getString(R.string.schedule_picker_subtitle))

        // The monthly rows map in order to `MONTHLY_CHOICE_1`, `MONTHLY_CHOICE_2` and
        // `MONTHLY_CHOICE_3`.
        binding.firstOfMonthItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_monthly_1)
            container.setOnClickListener { onMonthlyChoice1Click(it) }
        }

        binding.midMonthItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_monthly_2)
            container.setOnClickListener { onMonthlyChoice2Click(it) }
        }

        binding.lastOfMonthItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_monthly_3)
            container.setOnClickListener { onMonthlyChoice3Click(it) }
        }
    }

    /**
     * The two date buttons of this page are set later by `showDateRange`, since their dates come
     * from the presenter.
     */
    private fun bindWeekStartSection() {
        binding.weekStartTitle.coordinator =
            TitleCoordinator(context.getString(R.string.schedule_picker_week_start_title))
        binding.weekStartSubtitle.coordinator =
            SmallCoordinator(context.getString(R.string.schedule_picker_week_start_subtitle))
    }

    /**
     * The two handlers differ only in the date they forward; both end in `selectStartDate`.
     */
    private fun onFirstSelectionClick(firstSelection: LocalDate, it: View) {
        presenter.selectStartDate(firstSelection)
    }

    private fun onSecondSelectionClick(secondSelection: LocalDate, it: View) {
        presenter.selectStartDate(secondSelection)
    }

    private fun bindTwiceMonthlySection() {
        binding.twiceMonthlyTitle.coordinator =
            TitleCoordinator(context.getString(R.string.schedule_picker_twice_monthly_title))
        binding.twiceMonthlySubtitle.coordinator =
            SmallCoordinator(context.getString(R.string.schedule_picker_subtitle))

        // The twice-monthly rows reuse the `bi_weekly` strings but send `DayChoice` values through
        // `selectTwiceMonthlyChoice`.
        binding.twiceMonthlyItem1.run {
            title.text = context.getString(R.string.jalvotor_calendar_bi_weekly_1)
            container.setOnClickListener { onTwiceMonthlyChoice1Click(it) }
        }

        binding.twiceMonthlyItem2.run {
            title.text = context.getString(R.string.jalvotor_calendar_bi_weekly_2)
            container.setOnClickListener { onTwiceMonthlyChoice2Click(it) }
        }

        binding.twiceMonthlyItem3.run {
            title.text = context.getString(R.string.jalvotor_calendar_bi_weekly_3)
            container.setOnClickListener { onTwiceMonthlyChoice3Click(it) }
        }
    }

    private fun bindBiWeeklySection() {
        binding.everyOtherWeekTitle.coordinator =
            TitleCoordinator(context.getString(R.string.schedule_picker_bi_weekly_title))
        binding.everyOtherWeekSubtitle.coordinator =
            SmallCoordinator(context.getString(R.string.schedule_picker_subtitle))

        // Every-other-week day taps go through selectDay (selectBiWeeklyDay), while the weekly
        // section uses pickWeekDay. Both sections show the same day strings, so keep their
        // handlers apart.
        binding.everyOtherWeekMondayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_mon)
            container.setOnClickListener { onMondayClick(it) }
        }

        binding.everyOtherWeekTuesdayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_tue)
            container.setOnClickListener { onBiWeeklyTuesdayClick(it) }
        }

        binding.everyOtherWeekWednesdayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_wed)
            container.setOnClickListener { onBiWeeklyWednesdayClick(it) }
        }

        binding.everyOtherWeekThursdayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_thu)
            container.setOnClickListener { onThursdayClick(it) }
        }

        binding.everyOtherWeekFridayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_fri)
            container.setOnClickListener { onFridayClick(it) }
        }
    }

    /**
     * The weekly rows send their day through `pickWeekDay`, so the presenter can treat the weekly
     * flow apart from the every-other-week flow.
     */
    private fun bindWeeklySection() {
        binding.weeklyTitle.coordinator =
            TitleCoordinator(context.getString(R.string.schedule_picker_weekly_title))
        binding.weeklySubtitle.coordinator =
            SmallCoordinator(context.getString(R.string.schedule_picker_subtitle))

        binding.mondayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_mon)
            container.setOnClickListener { onWeeklyMondayClick(it) }
        }

        binding.tuesdayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_tue)
            container.setOnClickListener { onWeeklyTuesdayClick(it) }
        }

        binding.wednesdayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_wed)
            container.setOnClickListener { onWeeklyWednesdayClick(it) }
        }

        binding.thursdayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_thu)
            container.setOnClickListener { onWeeklyThursdayClick(it) }
        }

        binding.fridayItem.run {
            title.text = context.getString(R.string.jalvotor_calendar_fri)
            container.setOnClickListener { onWeeklyFridayClick(it) }
        }
    }

    /**
     * Tapping an existing schedule does not finish directly; the presenter receives it through
     * `submitSchedule`.
     */
    private fun onScheduleItemClick(schedule: Schedule, view: View?) {
        submitSchedule(schedule)
    }

    private fun onMondayClick(view: View) {
        selectDay(Schedule.WeekDay.MONDAY)
    }

    private fun onBiWeeklyTuesdayClick(view: View) {
        selectDay(Schedule.WeekDay.TUESDAY)
    }

    private fun onBiWeeklyWednesdayClick(view: View) {
        selectDay(Schedule.WeekDay.WEDNESDAY)
    }

    private fun onThursdayClick(view: View) {
        selectDay(Schedule.WeekDay.THURSDAY)
    }

    private fun onFridayClick(view: View) {
        selectDay(Schedule.WeekDay.FRIDAY)
    }

    private fun onWeeklyMondayClick(view: View) {
        pickWeekDay(Schedule.WeekDay.MONDAY)
    }

    private fun onWeeklyTuesdayClick(view: View) {
        pickWeekDay(Schedule.WeekDay.TUESDAY)
    }

    private fun onWeeklyWednesdayClick(view: View) {
        pickWeekDay(Schedule.WeekDay.WEDNESDAY)
    }

    private fun onWeeklyThursdayClick(view: View) {
        pickWeekDay(Schedule.WeekDay.THURSDAY)
    }

    private fun onWeeklyFridayClick(view: View) {
        pickWeekDay(Schedule.WeekDay.FRIDAY)
    }

    private fun onTwiceMonthlyChoice1Click(it: View) {
        selectTwiceMonthlyChoice(DayChoice.TWICE_MONTHLY_CHOICE_1)
    }

    private fun onTwiceMonthlyChoice2Click(it: View) {
        selectTwiceMonthlyChoice(DayChoice.TWICE_MONTHLY_CHOICE_2)
    }

    private fun onTwiceMonthlyChoice3Click(it: View) {
        selectTwiceMonthlyChoice(DayChoice.TWICE_MONTHLY_CHOICE_3)
    }

    private fun onMonthlyChoice1Click(it: View) {
        selectMonthlyChoice(MonthlyChoice.MONTHLY_CHOICE_1)
    }

    private fun onMonthlyChoice2Click(it: View) {
        selectMonthlyChoice(MonthlyChoice.MONTHLY_CHOICE_2)
    }

    private fun onMonthlyChoice3Click(it: View) {
        selectMonthlyChoice(MonthlyChoice.MONTHLY_CHOICE_3)
    }

    /**
     * These forwarders are the only places where this dialog calls the presenter's selection
     * methods, which keeps each page's routing in one spot.
     */
    private fun pickWeekDay(weekDay: Schedule.WeekDay) {
        presenter.pickWeekDay(weekDay)
    }

    private fun selectDay(weekDay: Schedule.WeekDay) {
        presenter.selectBiWeeklyDay(weekDay)
    }

    private fun selectTwiceMonthlyChoice(twiceMonthlyChoice: DayChoice) {
        presenter.selectTwiceMonthlyChoice(twiceMonthlyChoice)
    }

    private fun selectMonthlyChoice(monthlyChoice: MonthlyChoice) {
        presenter.selectMonthlyChoice(monthlyChoice)
    }

    private fun submitSchedule(schedule: Schedule) {
        presenter.submitSchedule(schedule)
    }

    /**
     * Each button's label is the schedule's name, and its listener captures that same schedule, so
     * a tap submits the schedule it shows.
     */
    private fun createScheduleButton(schedule: Schedule): BindableListItem {
        return ButtonSecondaryComponent(context, ButtonSecondaryCoordinator(
            schedule.name, View.OnClickListener { onScheduleItemClick(schedule, it) }
        )).createViewModel()
    }

    /**
     * `map` keeps the input order, so buttons appear in the order the presenter supplies.
     */
    private fun List<Schedule>.mapToButtons(): List<BindableListItem> {
        return this.map(::createScheduleButton)
    }

    /**
     * The initial page's title is set here, next to the list it heads.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.run {
            binding.initialTitle.coordinator =
                TitleCoordinator(this@SchedulePickerDialog.context.getString(R.string.schedule_picker_initial_title))
            // The list's size does not change with its contents, which lets the RecyclerView skip
            // re-measuring itself on item changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because a bare `adapter` here would be the
            // RecyclerView's own property.
            adapter = this@SchedulePickerDialog.adapter
            addItemDecoration(SpaceItemDecoration(context.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_margin_small)))
        }
    }

    private fun formatWeekLabel(date: LocalDate): String {
        // Joda numbers the ISO week from Monday as 1 to Sunday as 7, and `withDayOfWeek` stays
        // within the current week. If today is a Wednesday (3), `thisWeek` is the Sunday four days
        // ahead and `nextWeek` the Sunday after that.
        val thisWeek = LocalDate.now().withDayOfWeek(7)
        val nextWeek = thisWeek.plusWeeks(1)
        // The first matching branch wins. A date that matches neither reference value gets the
        // generic label built from date.toString().
        return when {
            // `isEqual` compares calendar dates only, so the presenter's date must fall exactly on
            // one of these Sundays to get the this-week or next-week label.
            date.isEqual(thisWeek) -> {
                context.getString(R.string.schedule_picker_this_week)
            }
            date.isEqual(nextWeek) -> {
                context.getString(R.string.schedule_picker_next_week)
            }
            else -> {
                // Joda's `LocalDate.toString()` gives the ISO form year-month-day, which is
                // inserted into the generic label.
                context.getString(R.string.schedule_picker_week_x, date.toString())
            }
        }
    }
}
