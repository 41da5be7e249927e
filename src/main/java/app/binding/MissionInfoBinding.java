/*
 * Declares the typed view references and the activity variable shared by a mission info layout
 * binding. MissionInfoBindingImpl resolves the views and passes them to this constructor. It also
 * implements setActivity, which stores the activity in the protected field and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.missions.views.MissionInfoActivity;
import com.torrevik.missions.views.MissionProgressView;

public abstract class MissionInfoBinding extends ViewDataBinding {
  public final SimpleDraweeView avatarView;

  public final MissionProgressView progressView;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final Toolbar toolbar;

  /**
   * The subclass reads this field once at the start of each binding pass. It may be null, in which
   * case every bound view gets its default value.
   */
  protected MissionInfoActivity activity;

  protected MissionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, MissionProgressView progressView, LinearLayout contentLayout,
      TextView titleView, Toolbar toolbar) {
    // _localFieldCount sets how many observable registration slots the base class keeps. The
    // subclass passes 5, one for each observable it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.progressView = progressView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(MissionInfoActivity activity);
}
