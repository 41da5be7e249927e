/*
 * Maps the budget package's ten bound layouts to their binding classes. A static table turns each
 * layout resource id into a local constant from 1 to 10. getDataBinder looks that constant up,
 * checks that the root view's tag is the expected "layout/<name>_0" string and constructs the
 * matching binding. getLayoutId does the reverse trip from tag to resource id, and
 * convertBrIdToString names the bindable properties. Adding a layout needs a new constant, an
 * entry in both tables and a case in the switch, all using the same name.
 */
package com.torrevik.budget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.torrevik.R;

import app.budget.databinding.AddPurchaseBindingImpl;
import app.budget.databinding.BudgetBindingImpl;
import app.budget.databinding.BudgetFundingBinding;
import app.budget.databinding.CoachMarksBindingImpl;
import app.budget.databinding.CrunchingBindingImpl;
import app.budget.databinding.EditBudgetBinding;
import app.budget.databinding.HeaderBindingImpl;
import app.budget.databinding.RecyclerBinding;
import app.budget.databinding.SelectTargetBinding;
import app.budget.databinding.SpendingCarouselBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constants start at 1 because SparseIntArray.get reports a missing key as 0, which
   * getDataBinder treats as unknown.
   */
  private static final int LAYOUT_ACTIVITYADDPURCHASE = 1;

  private static final int LAYOUT_ACTIVITYBUDGETCOACHMARKS = 2;

  private static final int LAYOUT_ACTIVITYBUDGETCRUNCHING = 3;

  private static final int LAYOUT_ACTIVITYBUDGETFUNDING = 4;

  private static final int LAYOUT_ACTIVITYBUDGETSELECTTARGET = 5;

  private static final int LAYOUT_ACTIVITYEDITBUDGET = 6;

  private static final int LAYOUT_ACTIVITYSPENDINGSWEETSPOTCAROUSEL = 7;

  private static final int LAYOUT_FRAGMENTBUDGETDETAILS = 8;

  private static final int LAYOUT_FRAGMENTBUDGETRATINGBOTTOMSHEET = 9;

  private static final int LAYOUT_VIEWMODELSPENDINGSWEETSPOTCAROUSELPAGE = 10;

  /**
   * Filled by the static block below before any method of the class can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_purchase, LAYOUT_ACTIVITYADDPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_coach_marks, LAYOUT_ACTIVITYBUDGETCOACHMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_crunching, LAYOUT_ACTIVITYBUDGETCRUNCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_funding, LAYOUT_ACTIVITYBUDGETFUNDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_select_target, LAYOUT_ACTIVITYBUDGETSELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_budget, LAYOUT_ACTIVITYEDITBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spending_sweet_spot_carousel, LAYOUT_ACTIVITYSPENDINGSWEETSPOTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_budget_details, LAYOUT_FRAGMENTBUDGETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_budget_rating_bottom_sheet, LAYOUT_FRAGMENTBUDGETRATINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_spending_sweet_spot_carousel_page, LAYOUT_VIEWMODELSPENDINGSWEETSPOTCAROUSELPAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers, so lookups for this package end here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_edit_budget maps to 6, so a root view tagged
    // "layout/activity_edit_budget_0" yields an EditBudgetBinding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Resource ids that are not in the table give 0 and fall through to the final null.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails here, before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its one exact tag string. A view inflated from another layout, or
        // a tag with a different suffix such as "_1", is rejected with an IllegalArgumentException
        // naming the tag received.
        case  LAYOUT_ACTIVITYADDPURCHASE: {
          if ("layout/activity_add_purchase_0".equals(tag)) {
            return new AddPurchaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUDGETCOACHMARKS: {
          if ("layout/activity_budget_coach_marks_0".equals(tag)) {
            return new CoachMarksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_budget_coach_marks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUDGETCRUNCHING: {
          if ("layout/activity_budget_crunching_0".equals(tag)) {
            return new CrunchingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_budget_crunching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUDGETFUNDING: {
          if ("layout/activity_budget_funding_0".equals(tag)) {
            return new BudgetFundingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_budget_funding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUDGETSELECTTARGET: {
          if ("layout/activity_budget_select_target_0".equals(tag)) {
            return new SelectTargetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_budget_select_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITBUDGET: {
          if ("layout/activity_edit_budget_0".equals(tag)) {
            return new EditBudgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_budget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPENDINGSWEETSPOTCAROUSEL: {
          if ("layout/activity_spending_sweet_spot_carousel_0".equals(tag)) {
            return new SpendingCarouselBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spending_sweet_spot_carousel is invalid. Received: " + tag);
        }
        // The binding class names do not follow the layout names; for example,
        // fragment_budget_details pairs with RecyclerBinding. Keep each pairing as written.
        case  LAYOUT_FRAGMENTBUDGETDETAILS: {
          if ("layout/fragment_budget_details_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUDGETRATINGBOTTOMSHEET: {
          if ("layout/fragment_budget_rating_bottom_sheet_0".equals(tag)) {
            return new BudgetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget_rating_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELSPENDINGSWEETSPOTCAROUSELPAGE: {
          if ("layout/viewmodel_spending_sweet_spot_carousel_page_0".equals(tag)) {
            return new HeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_spending_sweet_spot_carousel_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. A known tag such as "layout/activity_add_purchase_0"
    // gives R.layout.activity_add_purchase.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the three registered ids have names; any other id returns null.
    String tmpVal = BrIdLookup.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty view arrays return null immediately.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases here, so even a known layout with a tagged first view returns null from
      // this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Held in a nested class, so the table is built on first use of that class rather than when the
   * mapper itself loads.
   */
  private static class BrIdLookup {
    static final SparseArray<String> namesById = new SparseArray<String>(3);
    static {
      namesById.put(0, "_all");
      namesById.put(7798784, "view");
      namesById.put(11, "viewModel");
    }
  }

  private static class LayoutIdLookup {
    /**
     * The keys must match the tag strings compared in getDataBinder. Otherwise a tag that resolves
     * here would be rejected there.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(10);
    static {
    idsByTag.put("layout/activity_add_purchase_0", R.layout.activity_add_purchase);
    idsByTag.put("layout/activity_budget_coach_marks_0", R.layout.activity_budget_coach_marks);
    idsByTag.put("layout/activity_budget_crunching_0", R.layout.activity_budget_crunching);
    idsByTag.put("layout/activity_budget_funding_0", R.layout.activity_budget_funding);
    idsByTag.put("layout/activity_budget_select_target_0", R.layout.activity_budget_select_target);
    idsByTag.put("layout/activity_edit_budget_0", R.layout.activity_edit_budget);
    idsByTag.put("layout/activity_spending_sweet_spot_carousel_0", R.layout.activity_spending_sweet_spot_carousel);
    idsByTag.put("layout/fragment_budget_details_0", R.layout.fragment_budget_details);
    idsByTag.put("layout/fragment_budget_rating_bottom_sheet_0", R.layout.fragment_budget_rating_bottom_sheet);
    idsByTag.put("layout/viewmodel_spending_sweet_spot_carousel_page_0", R.layout.viewmodel_spending_sweet_spot_carousel_page);
    }
  }
}
