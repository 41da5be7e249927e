/*
 * Builds the data-binding object for an inflated view of one of four onboarding layouts, and
 * answers the reverse lookups the binding library asks a mapper for. A layout resource id is first
 * turned into a small private index through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then
 * equal that layout's expected tag string before the matching binding class is constructed.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString names
 * binding variable ids; every table is static and filled once.
 */
package com.torrevik.onboarding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.onboarding.binding.GoalSuggestionBindingImpl;
import app.onboarding.binding.ListCellImageProgressBindingImpl;
import app.onboarding.binding.MultiInvestGoalsBindingImpl;
import app.onboarding.binding.MultiSavingsGoalsBindingImpl;

/**
 * Maps the onboarding goal screens' layouts (several savings goals, several invest goals, and their
 * goal suggestion and progress rows) to their bindings, as the other modules' mappers do for theirs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes must stay positive and distinct, because 0 is what SparseIntArray.get returns
   * for an unknown layout and would read as not handled here.
   */
  private static final int LAYOUT_ACTIVITYMULTIINVESTGOALS = 1;

  private static final int LAYOUT_ACTIVITYMULTISAVINGSGOALS = 2;

  private static final int LAYOUT_VIEWMODELCOMPONENTGOALSUGGESTION = 3;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEPROGRESS = 4;

  /**
   * Keys are R.layout ids and values are the private indexes that select a switch case below; the
   * capacity of 4 matches the four entries put in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.activity_multi_invest_goals, LAYOUT_ACTIVITYMULTIINVESTGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.activity_multi_savings_goals, LAYOUT_ACTIVITYMULTISAVINGSGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_goal_suggestion, LAYOUT_VIEWMODELCOMPONENTGOALSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_list_cell_image_progress, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEPROGRESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of activity_multi_invest_goals yields 1 and selects the first case,
    // while any layout not registered here yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched, so a layout this mapper owns fails here
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMULTIINVESTGOALS: {
          // The tag must match exactly; a view carrying another layout's tag throws
          // IllegalArgumentException below instead of binding.
          if ("layout/activity_multi_invest_goals_0".equals(tag)) {
            return new MultiInvestGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_invest_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISAVINGSGOALS: {
          if ("layout/activity_multi_savings_goals_0".equals(tag)) {
            return new MultiSavingsGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_savings_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTGOALSUGGESTION: {
          if ("layout/viewmodel_component_goal_suggestion_0".equals(tag)) {
            return new GoalSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_goal_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEPROGRESS: {
          if ("layout/viewmodel_component_list_cell_image_progress_0".equals(tag)) {
            return new ListCellImageProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_progress is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from several root views, so even a registered layout with a tagged
    // first view ends here with null; only a missing tag on views[0] throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result a null tag gets above.
    Integer tmpVal = LayoutTagLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id that was not put in, so only 0 and 11 have names.
    String tmpVal = BrIdLookup.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty, so no other mapper is reached through this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Java initializes this nested holder class, and so fills the array, on its first use.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(11, "viewModel");
    }
  }

  private static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      layoutIds.put("layout/activity_multi_invest_goals_0", com.torrevik.R.layout.activity_multi_invest_goals);
      layoutIds.put("layout/activity_multi_savings_goals_0", com.torrevik.R.layout.activity_multi_savings_goals);
      layoutIds.put("layout/viewmodel_component_goal_suggestion_0", com.torrevik.R.layout.viewmodel_component_goal_suggestion);
      layoutIds.put("layout/viewmodel_component_list_cell_image_progress_0", com.torrevik.R.layout.viewmodel_component_list_cell_image_progress);
    }
  }
}
