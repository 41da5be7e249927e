/*
 * Ties the integrations module to the other modules' data binding mappers: collectDependencies
 * lists eight of them, including the essentials mapper, so lookups can be passed across modules.
 * Its own layout tables are empty, so getLayoutId answers 0 for every tag and neither
 * getDataBinder overload builds a binding. It contributes the names of two binding ids.
 */
package com.torrevik.integrations;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP
          = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below, and callers see them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torrevik.architecture.DataBinderMapperImpl());
    result.add(new com.torrevik.data.DataBinderMapperImpl());
    result.add(new com.torrevik.data.api.DataBinderMapperImpl());
    result.add(new com.torrevik.data.db.DataBinderMapperImpl());
    result.add(new com.torrevik.data.models.DataBinderMapperImpl());
    result.add(new com.torrevik.design.DataBinderMapperImpl());
    result.add(new com.torrevik.essentials.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIds.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localLayoutId) {
    // With an empty lookup, get returns 0 for any id, so this branch returns null before the tag
    // is read.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(localLayoutId) <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localLayoutId) {
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(localLayoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdNames {
    /**
     * Ids 0 and 1 are the only entries, so convertBrIdToString returns null for any other id.
     */
    static final SparseArray<String> brIds = new SparseArray<String>(2);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "viewModel");
    }
  }

}
