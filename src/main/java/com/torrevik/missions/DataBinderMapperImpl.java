/*
 * Turns mission-screen layouts into their generated binding classes for Android data binding.
 * getLayoutId maps a root view tag such as layout/mission_list_item_0 to its R.layout id. The
 * single-view getDataBinder maps that id through INTERNAL_LAYOUT_ID_LOOKUP to a local case number,
 * checks that the view's tag matches the expected string, and constructs the binding. The static
 * tables are filled once at class load and only read afterwards. The multi-view overload checks
 * the tag but returns null for every layout.
 */
package com.torrevik.missions;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.torrevik.R;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.CardBindingImpl;
import app.binding.MissionInfoBindingImpl;
import app.binding.MissionInitBindingImpl;
import app.binding.MissionListItemBindingImpl;
import app.binding.MissionSetupBindingImpl;
import app.binding.ProfileItemBinding;
import app.binding.RatingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
   * taken to mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMISSIONINFO = 1;

  private static final int LAYOUT_ACTIVITYMISSIONINIT = 2;

  private static final int LAYOUT_ACTIVITYMISSIONSETUP = 3;

  private static final int LAYOUT_MISSIONLISTITEM = 4;

  private static final int LAYOUT_MISSIONLISTITEMINTERNAL = 5;

  private static final int LAYOUT_MISSIONRATINGBOTTOMSHEET = 6;

  private static final int LAYOUT_VIEWMODELMISSIONCARDS = 7;

  /**
   * Keys are R.layout ids and values are the local case numbers above, one entry for each of the
   * seven layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission_info, LAYOUT_ACTIVITYMISSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission_init, LAYOUT_ACTIVITYMISSIONINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission_setup, LAYOUT_ACTIVITYMISSIONSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_list_item, LAYOUT_MISSIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_list_item_internal, LAYOUT_MISSIONLISTITEMINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_rating_bottom_sheet, LAYOUT_MISSIONRATINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_mission_cards, LAYOUT_VIEWMODELMISSIONCARDS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper passes work to no other mapper, so the list is empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIds.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localLayoutId) {
    // For example, R.layout.mission_rating_bottom_sheet gives 6 and passes the check below, and
    // with the tag layout/mission_rating_bottom_sheet_0 it yields a RatingBindingImpl. An unknown
    // id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localLayoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout in the table whose root view has no tag cannot be matched, so this is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMISSIONINFO: {
          // The tag must match exactly. A known layout with any other tag throws instead of
          // returning null, so callers can tell a wrong tag from an unhandled layout.
          if ("layout/activity_mission_info_0".equals(tag)) {
            return new MissionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISSIONINIT: {
          if ("layout/activity_mission_init_0".equals(tag)) {
            return new MissionInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission_init is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISSIONSETUP: {
          if ("layout/activity_mission_setup_0".equals(tag)) {
            return new MissionSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONLISTITEM: {
          if ("layout/mission_list_item_0".equals(tag)) {
            return new MissionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONLISTITEMINTERNAL: {
          if ("layout/mission_list_item_internal_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_list_item_internal is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONRATINGBOTTOMSHEET: {
          if ("layout/mission_rating_bottom_sheet_0".equals(tag)) {
            return new RatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_rating_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELMISSIONCARDS: {
          if ("layout/viewmodel_mission_cards_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_mission_cards is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localLayoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localLayoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even when it is present no binding is built
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdMap {
    /**
     * Holds the reverse mapping: each tag string maps to an R.layout id that the lookup above
     * accepts, so an id returned by getLayoutId is one getDataBinder recognises.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(7);
    static {
      layoutIds.put("layout/activity_mission_info_0", R.layout.activity_mission_info);
      layoutIds.put("layout/activity_mission_init_0", R.layout.activity_mission_init);
      layoutIds.put("layout/activity_mission_setup_0", R.layout.activity_mission_setup);
      layoutIds.put("layout/mission_list_item_0", R.layout.mission_list_item);
      layoutIds.put("layout/mission_list_item_internal_0", R.layout.mission_list_item_internal);
      layoutIds.put("layout/mission_rating_bottom_sheet_0", R.layout.mission_rating_bottom_sheet);
      layoutIds.put("layout/viewmodel_mission_cards_0", R.layout.viewmodel_mission_cards);
    }
  }

  private static class BrIdNames {
    /**
     * convertBrIdToString returns null for any id not put here.
     */
    static final SparseArray<String> brIds = new SparseArray<String>(3);
    static {
      brIds.put(0, "_all");
      brIds.put(8257536, "view");
      brIds.put(11, "viewModel");
    }
  }

}
