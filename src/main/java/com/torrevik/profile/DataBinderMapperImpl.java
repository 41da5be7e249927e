/*
 * Turns an inflated view of one of four profile layouts into its binding object, and answers the
 * tag and variable-name lookups the binding library makes of a mapper. getDataBinder maps the
 * layout resource id to a private index and checks the root view's tag against that layout's
 * expected string; only then does it construct the binding. The same tag strings key
 * LayoutTagLookup, so renaming a layout means changing the index table, the switch and that map
 * together. All lookup tables are static and filled once.
 */
package com.torrevik.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.profile.binding.ActivityEditProfileBindingImpl;
import app.profile.binding.ActivityProfileListBindingImpl;
import app.profile.binding.FragmentProfileTabBindingImpl;
import app.profile.binding.VersionListItemBinding;

/**
 * Maps the profile screens' layouts (edit profile, profile settings, and the rows of the profile
 * tab's membership cell and the settings' version) to their bindings, as the
 * other modules' mappers do for theirs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because a lookup miss returns 0, and each must differ so that exactly one
   * switch case matches.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 1;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 2;

  private static final int LAYOUT_PROFILEITEMTRAILMEMBERSHIP = 3;

  private static final int LAYOUT_VIEWMODELVERSIONLISTITEM = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.profile_item_trail_membership, LAYOUT_PROFILEITEMTRAILMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_version_list_item, LAYOUT_VIEWMODELVERSIONLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of activity_profile_settings yields 2, while an id not put into the
    // table yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag is an error here, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETTINGS: {
          if ("layout/activity_profile_settings_0".equals(tag)) {
            // This layout binds to ActivityProfileListBindingImpl and
            // profile_item_trail_membership binds to FragmentProfileTabBindingImpl, so binding
            // class names do not follow layout names here.
            return new ActivityProfileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEMTRAILMEMBERSHIP: {
          if ("layout/profile_item_trail_membership_0".equals(tag)) {
            return new FragmentProfileTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_trail_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELVERSIONLISTITEM: {
          if ("layout/viewmodel_version_list_item_0".equals(tag)) {
            return new VersionListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_version_list_item is invalid. Received: " + tag);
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
      // Only views[0] is checked, and no binding is built from a view array whatever its tag, so a
      // call that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both give 0.
    Integer tmpVal = LayoutTagLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id other than 0 and 11.
    String tmpVal = BrIdLookup.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty, so no other mapper is reached through this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(11, "viewModel");
    }
  }

  /**
   * This holder class is initialized on first use, so the map is built only when getLayoutId first
   * reaches it.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      layoutIds.put("layout/activity_edit_profile_0", com.torrevik.R.layout.activity_edit_profile);
      layoutIds.put("layout/activity_profile_settings_0", com.torrevik.R.layout.activity_profile_settings);
      layoutIds.put("layout/profile_item_trail_membership_0", com.torrevik.R.layout.profile_item_trail_membership);
      layoutIds.put("layout/viewmodel_version_list_item_0", com.torrevik.R.layout.viewmodel_version_list_item);
    }
  }
}
