/*
 * Abstract data-binding holder for a mission setup screen. It stores a floating action button, a
 * linear-layout text group, two text views and a toolbar, keeps the bound activity in a protected
 * field, and leaves setActivity to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MissionSetupBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final LinearLayout textViewGroup;
    public final TextView titleView;
    public final TextView titleTextView;
    public final Toolbar toolbar;
    protected com.torrevik.missions.views.MissionSetupActivity activity;

    protected MissionSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab, LinearLayout textViewGroup, TextView titleView, TextView titleTextView
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.textViewGroup = textViewGroup;
        this.titleView = titleView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }
    /**
     * The implementation stores the activity, marks its dirty bit and schedules a rebind.
     */
    public abstract void setActivity(com.torrevik.missions.views.MissionSetupActivity activity);
}
