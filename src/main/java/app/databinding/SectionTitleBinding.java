package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.ListSectionTitleViewModel;

/**
 * Base of FrameBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class SectionTitleBinding extends ViewDataBinding {
    protected ListSectionTitleViewModel viewModel;

    protected SectionTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFrameViewModel(ListSectionTitleViewModel FrameViewModel);
}
