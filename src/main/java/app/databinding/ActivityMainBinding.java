/*
 * Holds final references to a bottom navigation bar, an action button and a fragment container,
 * plus a protected MainActivity reference for its subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrevik.main.views.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  protected MainActivity activity;
  public final BottomNavigationView bottomNavigation;
  public final Button actionButton;
  public final FragmentContainerView fragmentContainer;

  /**
   * Stores the three views located by the runtime; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, Button actionButton,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.actionButton = actionButton;
    this.fragmentContainer = fragmentContainer;
  }

}
