/*
 * Maps this module's layout resources to their Android data binding classes. A static
 * SparseIntArray turns each R.layout id into a local index from 1 to 15. getDataBinder switches on
 * that index, checks that the root view's tag names the same layout, and then builds the matching
 * binding. getLayoutId works in reverse, from a tag string to its layout id, and
 * convertBrIdToString turns binding variable ids into names; both use lazily loaded holder
 * classes. Layouts missing from the tables produce null or 0 instead of an error.
 */
package com.torrevik.jalvotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.torrevik.R;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BudgetOverviewBindingImpl;
import app.databinding3.BudgetWarningBindingImpl;
import app.databinding3.ChipGroupComponentBindingImpl;
import app.databinding3.JalvotorAllocationCalculationBindingImpl;
import app.databinding3.JalvotorAllocationRecommendationBindingImpl;
import app.databinding3.JalvotorAutopilotBindingImpl;
import app.databinding3.JalvotorRouterFragmentBinding;
import app.databinding3.FeedbackModuleComponentBindingImpl;
import app.databinding3.FragmentJalvotorGetStartedBindingImpl;
import app.databinding3.FragmentJalvotorTabBindingImpl;
import app.databinding3.GetStartedHeaderComponentBindingImpl;
import app.databinding3.ListHeaderBindingImpl;
import app.databinding3.PaycheckComponentBindingImpl;
import app.databinding3.ProjectedSavingsBindingImpl;
import app.databinding3.UpcomingDepositBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state; every lookup goes to static tables filled once at class initialization,
 * so any instance answers the same way on every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as not one of this module's layouts. A new layout needs a fresh positive index, an
   * entry in the table below, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDIVVYALLOCATIONCALCULATION = 1;

  private static final int LAYOUT_ACTIVITYDIVVYALLOCATIONRECOMMENDATION = 2;

  private static final int LAYOUT_ACTIVITYDIVVYAUTOPILOT = 3;

  private static final int LAYOUT_ACTIVITYDIVVYUPCOMINGDEPOSIT = 4;

  private static final int LAYOUT_FRAGMENTDIVVYGETSTARTED = 5;

  private static final int LAYOUT_FRAGMENTDIVVYROUTER = 6;

  private static final int LAYOUT_FRAGMENTDIVVYTAB = 7;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUDGETOVERVIEW = 8;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUDGETWARNING = 9;

  private static final int LAYOUT_VIEWMODELCOMPONENTDIVVYAUTOPILOTPAYCHECK = 10;

  private static final int LAYOUT_VIEWMODELCOMPONENTDIVVYCHIPGROUP = 11;

  private static final int LAYOUT_VIEWMODELCOMPONENTDIVVYFEEDBACKMODULE = 12;

  private static final int LAYOUT_VIEWMODELCOMPONENTDIVVYGETSTARTEDHEADER = 13;

  private static final int LAYOUT_VIEWMODELCOMPONENTDIVVYLISTHEADER = 14;

  private static final int LAYOUT_VIEWMODELCOMPONENTDIVVYPROJECTEDSAVINGS = 15;

  // Maps resource layout ids to this module's local layout indices
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are R.layout resource ids and values the indices above; a layout left out of this block
    // can never reach its switch case, even if that case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jalvotor_allocation_calculation, LAYOUT_ACTIVITYDIVVYALLOCATIONCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jalvotor_allocation_recommendation, LAYOUT_ACTIVITYDIVVYALLOCATIONRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jalvotor_autopilot, LAYOUT_ACTIVITYDIVVYAUTOPILOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jalvotor_upcoming_deposit, LAYOUT_ACTIVITYDIVVYUPCOMINGDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jalvotor_get_started, LAYOUT_FRAGMENTDIVVYGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jalvotor_router, LAYOUT_FRAGMENTDIVVYROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jalvotor_tab, LAYOUT_FRAGMENTDIVVYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_budget_overview, LAYOUT_VIEWMODELCOMPONENTBUDGETOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_budget_warning, LAYOUT_VIEWMODELCOMPONENTBUDGETWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_jalvotor_autopilot_paycheck, LAYOUT_VIEWMODELCOMPONENTDIVVYAUTOPILOTPAYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_jalvotor_chip_group, LAYOUT_VIEWMODELCOMPONENTDIVVYCHIPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_jalvotor_feedback_module, LAYOUT_VIEWMODELCOMPONENTDIVVYFEEDBACKMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_jalvotor_get_started_header, LAYOUT_VIEWMODELCOMPONENTDIVVYGETSTARTEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_jalvotor_list_header, LAYOUT_VIEWMODELCOMPONENTDIVVYLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_jalvotor_projected_savings, LAYOUT_VIEWMODELCOMPONENTDIVVYPROJECTEDSAVINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolves the caller's resource id to a local index: R.layout.fragment_jalvotor_tab gives 7,
    // and any id not put in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips straight to the final return null, so an unknown layout comes back as no binding
    // instead of an exception.
    if(localizedLayoutId > 0) {
      // The root tag is read only for known layouts; an untagged root fails with a
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, the layout path plus the suffix _0, and
      // builds that layout's binding class from the same component and view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIVVYALLOCATIONCALCULATION: {
          // String.equals on the literal means a tag of another type, or the string for a
          // different layout, never matches; here only
          // layout/activity_jalvotor_allocation_calculation_0 passes.
          if("layout/activity_jalvotor_allocation_calculation_0".equals(tag)) {
            return new JalvotorAllocationCalculationBindingImpl(component, view);
          }
          // A known layout whose root carries the wrong tag throws instead of returning null, and
          // the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_jalvotor_allocation_calculation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIVVYALLOCATIONRECOMMENDATION: {
          if("layout/activity_jalvotor_allocation_recommendation_0".equals(tag)) {
            return new JalvotorAllocationRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jalvotor_allocation_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIVVYAUTOPILOT: {
          if("layout/activity_jalvotor_autopilot_0".equals(tag)) {
            return new JalvotorAutopilotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jalvotor_autopilot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIVVYUPCOMINGDEPOSIT: {
          if("layout/activity_jalvotor_upcoming_deposit_0".equals(tag)) {
            return new UpcomingDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jalvotor_upcoming_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIVVYGETSTARTED: {
          if("layout/fragment_jalvotor_get_started_0".equals(tag)) {
            return new FragmentJalvotorGetStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jalvotor_get_started is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIVVYROUTER: {
          if("layout/fragment_jalvotor_router_0".equals(tag)) {
            return new JalvotorRouterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jalvotor_router is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIVVYTAB: {
          if("layout/fragment_jalvotor_tab_0".equals(tag)) {
            return new FragmentJalvotorTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jalvotor_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTBUDGETOVERVIEW: {
          if("layout/viewmodel_component_budget_overview_0".equals(tag)) {
            return new BudgetOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_budget_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTBUDGETWARNING: {
          if("layout/viewmodel_component_budget_warning_0".equals(tag)) {
            return new BudgetWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_budget_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDIVVYAUTOPILOTPAYCHECK: {
          if("layout/viewmodel_component_jalvotor_autopilot_paycheck_0".equals(tag)) {
            return new PaycheckComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_jalvotor_autopilot_paycheck is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDIVVYCHIPGROUP: {
          if("layout/viewmodel_component_jalvotor_chip_group_0".equals(tag)) {
            return new ChipGroupComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_jalvotor_chip_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDIVVYFEEDBACKMODULE: {
          if("layout/viewmodel_component_jalvotor_feedback_module_0".equals(tag)) {
            return new FeedbackModuleComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_jalvotor_feedback_module is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDIVVYGETSTARTEDHEADER: {
          if("layout/viewmodel_component_jalvotor_get_started_header_0".equals(tag)) {
            return new GetStartedHeaderComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_jalvotor_get_started_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDIVVYLISTHEADER: {
          if("layout/viewmodel_component_jalvotor_list_header_0".equals(tag)) {
            return new ListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_jalvotor_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDIVVYPROJECTEDSAVINGS: {
          if("layout/viewmodel_component_jalvotor_projected_savings_0".equals(tag)) {
            return new ProjectedSavingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_jalvotor_projected_savings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP; the table holds only indices 1
    // to 15, and each of them either returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning on a null or empty array keeps views[0] below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload has no switch: for a known layout it only checks that views[0] has a tag, and
    // tags on the other views are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the tag check ends here with null, so none of this module's
    // layouts gets a binding through the multi-view path.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 as an unknown tag, without reaching the map.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the exact string, suffix included: layout/fragment_jalvotor_tab_0 gives
    // R.layout.fragment_jalvotor_tab, and any other string finds null and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only the three keys in
    // InnerBrLookup yield a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list tells the caller that this mapper names no further mappers to consult.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Because sKeys sits in a nested class, the runtime fills it only when convertBrIdToString first
   * touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8060928, "view");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Uses the same lazy holder pattern, loaded on the first getLayoutId call with a non-null tag;
   * its keys are the strings that the switch in getDataBinder compares against, so the two must
   * change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key is a layout path ending in _0 and each value its R.layout id, which reverses the
      // tag checks in getDataBinder.
      sKeys.put("layout/activity_jalvotor_allocation_calculation_0", R.layout.activity_jalvotor_allocation_calculation);
      sKeys.put("layout/activity_jalvotor_allocation_recommendation_0", R.layout.activity_jalvotor_allocation_recommendation);
      sKeys.put("layout/activity_jalvotor_autopilot_0", R.layout.activity_jalvotor_autopilot);
      sKeys.put("layout/activity_jalvotor_upcoming_deposit_0", R.layout.activity_jalvotor_upcoming_deposit);
      sKeys.put("layout/fragment_jalvotor_get_started_0", R.layout.fragment_jalvotor_get_started);
      sKeys.put("layout/fragment_jalvotor_router_0", R.layout.fragment_jalvotor_router);
      sKeys.put("layout/fragment_jalvotor_tab_0", R.layout.fragment_jalvotor_tab);
      sKeys.put("layout/viewmodel_component_budget_overview_0", R.layout.viewmodel_component_budget_overview);
      sKeys.put("layout/viewmodel_component_budget_warning_0", R.layout.viewmodel_component_budget_warning);
      sKeys.put("layout/viewmodel_component_jalvotor_autopilot_paycheck_0", R.layout.viewmodel_component_jalvotor_autopilot_paycheck);
      sKeys.put("layout/viewmodel_component_jalvotor_chip_group_0", R.layout.viewmodel_component_jalvotor_chip_group);
      sKeys.put("layout/viewmodel_component_jalvotor_feedback_module_0", R.layout.viewmodel_component_jalvotor_feedback_module);
      sKeys.put("layout/viewmodel_component_jalvotor_get_started_header_0", R.layout.viewmodel_component_jalvotor_get_started_header);
      sKeys.put("layout/viewmodel_component_jalvotor_list_header_0", R.layout.viewmodel_component_jalvotor_list_header);
      sKeys.put("layout/viewmodel_component_jalvotor_projected_savings_0", R.layout.viewmodel_component_jalvotor_projected_savings);
    }
  }
}
