/*
 * Holds the views of the bottom_sheet_schedule_picker layout, whose root is a ViewFlipper, as one
 * set of final fields. The views fall into groups that share a name prefix: weekly,
 * every-other-week, twice-monthly, monthly and week-start. Each group has a ConstraintLayout
 * container, a title and a subtitle. The first four groups also have row items, and the week-start
 * group has two buttons; an initial title and a RecyclerView stand apart. inflate creates the
 * layout and calls bind, which looks up every view and wraps each included row in its own
 * SectionDividerBinding. A single absent id stops binding with a NullPointerException, so a holder
 * exists only when the whole layout matches.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonSecondaryComponent;
import com.torrevik.design.qdl2.components.SmallComponent;
import com.torrevik.design.qdl2.components.TitleComponent;
import com.torrevik.R;

public final class BottomSheetSchedulePickerBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to ViewFlipper, so only a layout with a
   * ViewFlipper at the top can produce this holder.
   */
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Each group container pairs with a TitleComponent and a SmallComponent subtitle under the same
   * prefix, as with everyOtherWeekTitle and everyOtherWeekSubtitle.
   */
  @NonNull
  public final ConstraintLayout everyOtherWeekContainer;

  /**
   * Fields typed SectionDividerBinding hold a nested binding, not the view itself. bind creates
   * each one by calling SectionDividerBinding.bind on the view found under the matching id.
   */
  @NonNull
  public final SectionDividerBinding everyOtherWeekFridayItem;

  @NonNull
  public final SectionDividerBinding everyOtherWeekMondayItem;

  @NonNull
  public final SmallComponent everyOtherWeekSubtitle;

  @NonNull
  public final SectionDividerBinding everyOtherWeekThursdayItem;

  @NonNull
  public final TitleComponent everyOtherWeekTitle;

  @NonNull
  public final SectionDividerBinding everyOtherWeekTuesdayItem;

  @NonNull
  public final SectionDividerBinding everyOtherWeekWednesdayItem;

  /**
   * The monthly group has three rows, named for the first, middle and last of the month. The
   * twice-monthly group instead uses three numbered rows.
   */
  @NonNull
  public final SectionDividerBinding firstOfMonthItem;

  /**
   * The weekly rows run mondayItem, tuesdayItem, wednesdayItem, thursdayItem and fridayItem, with
   * no weekend entries. The every-other-week group repeats the same five weekdays under its own
   * ids.
   */
  @NonNull
  public final SectionDividerBinding fridayItem;

  /**
   * initialTitle has no container or subtitle field of its own, unlike the five grouped titles.
   */
  @NonNull
  public final TitleComponent initialTitle;

  @NonNull
  public final SectionDividerBinding lastOfMonthItem;

  @NonNull
  public final SectionDividerBinding midMonthItem;

  @NonNull
  public final SectionDividerBinding mondayItem;

  @NonNull
  public final ConstraintLayout monthlyContainer;

  @NonNull
  public final SmallComponent monthlySubtitle;

  @NonNull
  public final TitleComponent monthlyTitle;

  /**
   * The holder only exposes this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionDividerBinding thursdayItem;

  @NonNull
  public final SectionDividerBinding tuesdayItem;

  @NonNull
  public final ConstraintLayout twiceMonthlyContainer;

  @NonNull
  public final SectionDividerBinding twiceMonthlyItem1;

  @NonNull
  public final SectionDividerBinding twiceMonthlyItem2;

  @NonNull
  public final SectionDividerBinding twiceMonthlyItem3;

  @NonNull
  public final SmallComponent twiceMonthlySubtitle;

  @NonNull
  public final TitleComponent twiceMonthlyTitle;

  @NonNull
  public final SectionDividerBinding wednesdayItem;

  /**
   * The week-start group offers two secondary buttons. No listeners are attached here, so the
   * caller wires their clicks.
   */
  @NonNull
  public final ButtonSecondaryComponent weekStartButtonFirstSelection;

  @NonNull
  public final ButtonSecondaryComponent weekStartButtonSecondSelection;

  @NonNull
  public final ConstraintLayout weekStartContainer;

  @NonNull
  public final SmallComponent weekStartSubtitle;

  @NonNull
  public final TitleComponent weekStartTitle;

  @NonNull
  public final ConstraintLayout weeklyContainer;

  @NonNull
  public final SmallComponent weeklySubtitle;

  @NonNull
  public final TitleComponent weeklyTitle;

  /**
   * Parameters are ordered by field name and filled positionally by bind. Sixteen of them are
   * SectionDividerBinding, so swapping two of those still compiles but binds rows to the wrong
   * fields.
   */
  private BottomSheetSchedulePickerBinding(@NonNull ViewFlipper rootView,
      @NonNull ConstraintLayout everyOtherWeekContainer,
      @NonNull SectionDividerBinding everyOtherWeekFridayItem,
      @NonNull SectionDividerBinding everyOtherWeekMondayItem,
      @NonNull SmallComponent everyOtherWeekSubtitle,
      @NonNull SectionDividerBinding everyOtherWeekThursdayItem,
      @NonNull TitleComponent everyOtherWeekTitle,
      @NonNull SectionDividerBinding everyOtherWeekTuesdayItem,
      @NonNull SectionDividerBinding everyOtherWeekWednesdayItem,
      @NonNull SectionDividerBinding firstOfMonthItem, @NonNull SectionDividerBinding fridayItem,
      @NonNull TitleComponent initialTitle, @NonNull SectionDividerBinding lastOfMonthItem,
      @NonNull SectionDividerBinding midMonthItem, @NonNull SectionDividerBinding mondayItem,
      @NonNull ConstraintLayout monthlyContainer, @NonNull SmallComponent monthlySubtitle,
      @NonNull TitleComponent monthlyTitle, @NonNull RecyclerView recyclerView,
      @NonNull SectionDividerBinding thursdayItem, @NonNull SectionDividerBinding tuesdayItem,
      @NonNull ConstraintLayout twiceMonthlyContainer,
      @NonNull SectionDividerBinding twiceMonthlyItem1,
      @NonNull SectionDividerBinding twiceMonthlyItem2,
      @NonNull SectionDividerBinding twiceMonthlyItem3, @NonNull SmallComponent twiceMonthlySubtitle,
      @NonNull TitleComponent twiceMonthlyTitle, @NonNull SectionDividerBinding wednesdayItem,
      @NonNull ButtonSecondaryComponent weekStartButtonFirstSelection,
      @NonNull ButtonSecondaryComponent weekStartButtonSecondSelection,
      @NonNull ConstraintLayout weekStartContainer, @NonNull SmallComponent weekStartSubtitle,
      @NonNull TitleComponent weekStartTitle, @NonNull ConstraintLayout weeklyContainer,
      @NonNull SmallComponent weeklySubtitle, @NonNull TitleComponent weeklyTitle) {
    // Assignments only. The constructor makes no checks of its own and relies on bind to have
    // confirmed that every view exists.
    this.rootView = rootView;
    this.everyOtherWeekContainer = everyOtherWeekContainer;
    this.everyOtherWeekFridayItem = everyOtherWeekFridayItem;
    this.everyOtherWeekMondayItem = everyOtherWeekMondayItem;
    this.everyOtherWeekSubtitle = everyOtherWeekSubtitle;
    this.everyOtherWeekThursdayItem = everyOtherWeekThursdayItem;
    this.everyOtherWeekTitle = everyOtherWeekTitle;
    this.everyOtherWeekTuesdayItem = everyOtherWeekTuesdayItem;
    this.everyOtherWeekWednesdayItem = everyOtherWeekWednesdayItem;
    this.firstOfMonthItem = firstOfMonthItem;
    this.fridayItem = fridayItem;
    this.initialTitle = initialTitle;
    this.lastOfMonthItem = lastOfMonthItem;
    this.midMonthItem = midMonthItem;
    this.mondayItem = mondayItem;
    this.monthlyContainer = monthlyContainer;
    this.monthlySubtitle = monthlySubtitle;
    this.monthlyTitle = monthlyTitle;
    this.recyclerView = recyclerView;
    this.thursdayItem = thursdayItem;
    this.tuesdayItem = tuesdayItem;
    this.twiceMonthlyContainer = twiceMonthlyContainer;
    this.twiceMonthlyItem1 = twiceMonthlyItem1;
    this.twiceMonthlyItem2 = twiceMonthlyItem2;
    this.twiceMonthlyItem3 = twiceMonthlyItem3;
    this.twiceMonthlySubtitle = twiceMonthlySubtitle;
    this.twiceMonthlyTitle = twiceMonthlyTitle;
    this.wednesdayItem = wednesdayItem;
    this.weekStartButtonFirstSelection = weekStartButtonFirstSelection;
    this.weekStartButtonSecondSelection = weekStartButtonSecondSelection;
    this.weekStartContainer = weekStartContainer;
    this.weekStartSubtitle = weekStartSubtitle;
    this.weekStartTitle = weekStartTitle;
    this.weeklyContainer = weeklyContainer;
    this.weeklySubtitle = weeklySubtitle;
    this.weeklyTitle = weeklyTitle;
  }

  /**
   * Returns the ViewFlipper that bind was given; which child it shows is left to callers.
   */
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSchedulePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ViewFlipper itself rather than parent, which bind needs for
    // its cast; parent only lends layout parameters here.
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the returned root whether or not it was attached. An attached layout that is
    // missing a view is therefore already inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSchedulePickerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path. Because id
    // is assigned before each search, it always holds the id of the lookup that failed.
    missingId: {
      id = R.id.everyOtherWeekContainer;
      // Lookups search the views beneath rootView. They run in field-name order, so the first
      // missing id in that order is the one reported.
      ConstraintLayout everyOtherWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (everyOtherWeekContainer == null) {
        break missingId;
      }

      // Included rows use snake_case ids while their fields are camelCase; for example,
      // R.id.every_other_week_friday_item fills everyOtherWeekFridayItem. Search the layout by the
      // id, not by the field name.
      id = R.id.every_other_week_friday_item;
      // Rows are fetched as plain View and null-checked before wrapping, so a missing include is
      // reported under this id instead of reaching SectionDividerBinding.bind.
      View every_other_week_friday_item = ViewBindings.findChildViewById(rootView, id);
      if (every_other_week_friday_item == null) {
        break missingId;
      }
      // The nested binding is built immediately. If a later lookup fails, the nested bindings
      // already made are discarded when the exception is thrown. Any exception from
      // SectionDividerBinding.bind passes straight out of this method.
      SectionDividerBinding everyOtherWeekFridayItem = SectionDividerBinding.bind(every_other_week_friday_item);

      id = R.id.every_other_week_monday_item;
      View every_other_week_monday_item = ViewBindings.findChildViewById(rootView, id);
      if (every_other_week_monday_item == null) {
        break missingId;
      }
      SectionDividerBinding everyOtherWeekMondayItem = SectionDividerBinding.bind(every_other_week_monday_item);

      id = R.id.everyOtherWeekSubtitle;
      SmallComponent everyOtherWeekSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (everyOtherWeekSubtitle == null) {
        break missingId;
      }

      id = R.id.every_other_week_thursday_item;
      View every_other_week_thursday_item = ViewBindings.findChildViewById(rootView, id);
      if (every_other_week_thursday_item == null) {
        break missingId;
      }
      SectionDividerBinding everyOtherWeekThursdayItem = SectionDividerBinding.bind(every_other_week_thursday_item);

      id = R.id.everyOtherWeekTitle;
      TitleComponent everyOtherWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (everyOtherWeekTitle == null) {
        break missingId;
      }

      id = R.id.every_other_week_tuesday_item;
      View every_other_week_tuesday_item = ViewBindings.findChildViewById(rootView, id);
      if (every_other_week_tuesday_item == null) {
        break missingId;
      }
      SectionDividerBinding everyOtherWeekTuesdayItem = SectionDividerBinding.bind(every_other_week_tuesday_item);

      id = R.id.every_other_week_wednesday_item;
      View every_other_week_wednesday_item = ViewBindings.findChildViewById(rootView, id);
      if (every_other_week_wednesday_item == null) {
        break missingId;
      }
      SectionDividerBinding everyOtherWeekWednesdayItem = SectionDividerBinding.bind(every_other_week_wednesday_item);

      id = R.id.first_of_month_item;
      View first_of_month_item = ViewBindings.findChildViewById(rootView, id);
      if (first_of_month_item == null) {
        break missingId;
      }
      SectionDividerBinding firstOfMonthItem = SectionDividerBinding.bind(first_of_month_item);

      id = R.id.friday_item;
      View friday_item = ViewBindings.findChildViewById(rootView, id);
      if (friday_item == null) {
        break missingId;
      }
      SectionDividerBinding fridayItem = SectionDividerBinding.bind(friday_item);

      id = R.id.initialTitle;
      TitleComponent initialTitle = ViewBindings.findChildViewById(rootView, id);
      if (initialTitle == null) {
        break missingId;
      }

      id = R.id.last_of_month_item;
      View last_of_month_item = ViewBindings.findChildViewById(rootView, id);
      if (last_of_month_item == null) {
        break missingId;
      }
      SectionDividerBinding lastOfMonthItem = SectionDividerBinding.bind(last_of_month_item);

      id = R.id.mid_month_item;
      View mid_month_item = ViewBindings.findChildViewById(rootView, id);
      if (mid_month_item == null) {
        break missingId;
      }
      SectionDividerBinding midMonthItem = SectionDividerBinding.bind(mid_month_item);

      id = R.id.monday_item;
      View monday_item = ViewBindings.findChildViewById(rootView, id);
      if (monday_item == null) {
        break missingId;
      }
      SectionDividerBinding mondayItem = SectionDividerBinding.bind(monday_item);

      id = R.id.monthlyContainer;
      ConstraintLayout monthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyContainer == null) {
        break missingId;
      }

      id = R.id.monthlySubtitle;
      SmallComponent monthlySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubtitle == null) {
        break missingId;
      }

      id = R.id.monthlyTitle;
      TitleComponent monthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTitle == null) {
        break missingId;
      }

      // Found like any other typed view; a missing list stops binding the same way a missing row
      // does.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.thursday_item;
      View thursday_item = ViewBindings.findChildViewById(rootView, id);
      if (thursday_item == null) {
        break missingId;
      }
      SectionDividerBinding thursdayItem = SectionDividerBinding.bind(thursday_item);

      id = R.id.tuesday_item;
      View tuesday_item = ViewBindings.findChildViewById(rootView, id);
      if (tuesday_item == null) {
        break missingId;
      }
      SectionDividerBinding tuesdayItem = SectionDividerBinding.bind(tuesday_item);

      id = R.id.twiceMonthlyContainer;
      ConstraintLayout twiceMonthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (twiceMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.twice_monthly_item_1;
      View twice_monthly_item_1 = ViewBindings.findChildViewById(rootView, id);
      if (twice_monthly_item_1 == null) {
        break missingId;
      }
      SectionDividerBinding twiceMonthlyItem1 = SectionDividerBinding.bind(twice_monthly_item_1);

      id = R.id.twice_monthly_item_2;
      View twice_monthly_item_2 = ViewBindings.findChildViewById(rootView, id);
      if (twice_monthly_item_2 == null) {
        break missingId;
      }
      SectionDividerBinding twiceMonthlyItem2 = SectionDividerBinding.bind(twice_monthly_item_2);

      id = R.id.twice_monthly_item_3;
      View twice_monthly_item_3 = ViewBindings.findChildViewById(rootView, id);
      if (twice_monthly_item_3 == null) {
        break missingId;
      }
      SectionDividerBinding twiceMonthlyItem3 = SectionDividerBinding.bind(twice_monthly_item_3);

      id = R.id.twiceMonthlySubtitle;
      SmallComponent twiceMonthlySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (twiceMonthlySubtitle == null) {
        break missingId;
      }

      id = R.id.twiceMonthlyTitle;
      TitleComponent twiceMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (twiceMonthlyTitle == null) {
        break missingId;
      }

      // wednesday_item is looked up late, after the twice-monthly group, because lookups follow
      // field-name order even though it belongs with the weekly rows.
      id = R.id.wednesday_item;
      View wednesday_item = ViewBindings.findChildViewById(rootView, id);
      if (wednesday_item == null) {
        break missingId;
      }
      SectionDividerBinding wednesdayItem = SectionDividerBinding.bind(wednesday_item);

      id = R.id.weekStartButtonFirstSelection;
      // Both week-start buttons are required, so an absent second button still fails binding even
      // when the first is present.
      ButtonSecondaryComponent weekStartButtonFirstSelection = ViewBindings.findChildViewById(rootView, id);
      if (weekStartButtonFirstSelection == null) {
        break missingId;
      }

      id = R.id.weekStartButtonSecondSelection;
      ButtonSecondaryComponent weekStartButtonSecondSelection = ViewBindings.findChildViewById(rootView, id);
      if (weekStartButtonSecondSelection == null) {
        break missingId;
      }

      id = R.id.weekStartContainer;
      ConstraintLayout weekStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekStartContainer == null) {
        break missingId;
      }

      id = R.id.weekStartSubtitle;
      SmallComponent weekStartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (weekStartSubtitle == null) {
        break missingId;
      }

      id = R.id.weekStartTitle;
      TitleComponent weekStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekStartTitle == null) {
        break missingId;
      }

      id = R.id.weeklyContainer;
      ConstraintLayout weeklyContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyContainer == null) {
        break missingId;
      }

      id = R.id.weeklySubtitle;
      SmallComponent weeklySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklySubtitle == null) {
        break missingId;
      }

      id = R.id.weeklyTitle;
      TitleComponent weeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTitle == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The cast throws ClassCastException if the root
      // is not a ViewFlipper, and the arguments must stay in constructor order.
      return new BottomSheetSchedulePickerBinding((ViewFlipper) rootView, everyOtherWeekContainer,
          everyOtherWeekFridayItem, everyOtherWeekMondayItem, everyOtherWeekSubtitle,
          everyOtherWeekThursdayItem, everyOtherWeekTitle, everyOtherWeekTuesdayItem,
          everyOtherWeekWednesdayItem, firstOfMonthItem, fridayItem, initialTitle, lastOfMonthItem,
          midMonthItem, mondayItem, monthlyContainer, monthlySubtitle, monthlyTitle, recyclerView,
          thursdayItem, tuesdayItem, twiceMonthlyContainer, twiceMonthlyItem1, twiceMonthlyItem2,
          twiceMonthlyItem3, twiceMonthlySubtitle, twiceMonthlyTitle, wednesdayItem,
          weekStartButtonFirstSelection, weekStartButtonSecondSelection, weekStartContainer,
          weekStartSubtitle, weekStartTitle, weeklyContainer, weeklySubtitle, weeklyTitle);
    }
    // getResourceName gives package:type/entry, so a layout lacking weeklyTitle produces a message
    // ending in id/weeklyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
