/*
 * Uses the same scheme as the budget mapper for three map and ATM bottom-sheet layouts. Each
 * resource id maps to a local constant from 1 to 3, the root view's tag must equal
 * "layout/<name>_0", and the matching binding is built. getLayoutId maps tags back to resource
 * ids, and convertBrIdToString names three bindable properties.
 */
package com.torrevik.welvetro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.torrevik.R;

import app.ui.bindings.IconCardBindingImpl;
import app.ui.bindings.PinCardBindingImpl;
import app.ui.bindings.SearchAreaBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYMAPS = 1;

  private static final int LAYOUT_FRAGMENTATMFINDERBOTTOMSHEET = 2;

  private static final int LAYOUT_FRAGMENTATMLOCATIONBOTTOMSHEET = 3;

  /**
   * Missing ids return 0, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atm_finder_bottom_sheet, LAYOUT_FRAGMENTATMFINDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atm_location_bottom_sheet, LAYOUT_FRAGMENTATMLOCATIONBOTTOMSHEET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_atm_finder_bottom_sheet maps to 2, so a root tagged
    // "layout/fragment_atm_finder_bottom_sheet_0" yields a PinCardBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Known layouts need a tagged root. Unknown layouts skip this check and return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAPS: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new SearchAreaBinding(bindingComponent, view);
          }
          // A wrong tag for a known layout raises an exception instead of returning null.
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATMFINDERBOTTOMSHEET: {
          if ("layout/fragment_atm_finder_bottom_sheet_0".equals(tag)) {
            return new PinCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_atm_finder_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATMLOCATIONBOTTOMSHEET: {
          if ("layout/fragment_atm_location_bottom_sheet_0".equals(tag)) {
            return new IconCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_atm_location_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unrecognised tags give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids other than the three registered ones.
    String tmpVal = BrIdLookup.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Empty input returns null. Otherwise only the tag of views[0] is checked, and with no cases
    // the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class BrIdLookup {
    static final SparseArray<String> namesById = new SparseArray<String>(3);
    static {
      namesById.put(0, "_all");
      namesById.put(7929856, "view");
      namesById.put(11, "viewModel");
    }
  }

  private static class LayoutIdLookup {
    /**
     * The keys mirror the tag strings checked in getDataBinder and must stay in step with them.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(3);
    static {
    idsByTag.put("layout/activity_maps_0", R.layout.activity_maps);
    idsByTag.put("layout/fragment_atm_finder_bottom_sheet_0", R.layout.fragment_atm_finder_bottom_sheet);
    idsByTag.put("layout/fragment_atm_location_bottom_sheet_0", R.layout.fragment_atm_location_bottom_sheet);
    }
  }
}
