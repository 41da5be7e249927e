package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.ScreenModel;

/**
 * Base binding that holds the model variable for subclasses.
 */
public abstract class ContentBinding2 extends ViewDataBinding {
    protected ScreenModel model;

    protected ContentBinding2(Object paramObject, View paramView, int paramInt) {
        super(paramObject, paramView, paramInt);
    }
}
