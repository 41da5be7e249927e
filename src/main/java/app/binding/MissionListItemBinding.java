/*
 * Abstract data-binding holder for one mission list row: it keeps the single MissionListItem
 * widget and a protected view-model slot for the implementation to fill.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.missions.widgets.MissionListItem;

import app.missions.ui.MissionListItemViewModel;

public abstract class MissionListItemBinding extends ViewDataBinding {

    public final MissionListItem item;
    protected MissionListItemViewModel model;

    protected MissionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MissionListItem item) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
}
