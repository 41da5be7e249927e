/*
 * Binds a MissionListItemViewModel onto a row: the root background and click listener, an avatar
 * image URL, an icon drawable, and a title and subtitle with their text colours. setData sets
 * dirty bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock and writes the views when either bit is set. Clicks go through one reused ClickHandler that
 * passes them on to the bound model.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;
import app.missions.ui.MissionListItemViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ProfileItemBinding extends MissionHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null means every view in this layout is found by its binding tag alone.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null model, then pointed at each later model
     * instead of being replaced.
     */
    private ClickHandler clickListener;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and the model is left
        // unchanged.
        if (11 == variableId) {
            setData((MissionListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(MissionListItemViewModel data) {
        // The model field comes from the superclass and is read at the start of each binding pass.
        this.model = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCaption = null;
        MissionListItemViewModel viewModel = model;
        // False both when no relevant bit is set and when the model is null, so the getters below
        // run only for a real, changed model.
        boolean dataModelNotNull = (dirtyFlags & 3) != 0 && viewModel != null;

        int viewModelColor = 0;
        java.lang.String viewModelSubtitle = null;
        Drawable viewModelIcon = null;
        int viewModelCaptionColor = 0;
        Drawable viewModelBackground = null;
        java.lang.String viewModelImage = null;
        ClickHandler clickHandlerOnClickViewModel = null;

        if (dataModelNotNull) {
            // This value colours the subtitle; the text colour value read further down colours the
            // title.
            viewModelColor = viewModel.getTextColorSecondary();

            clickHandlerOnClickViewModel = clickListener == null ? (clickListener = new ClickHandler()) : clickListener;
            // Here the model is non-null, so setValue returns the handler itself and it becomes
            // the root's listener.
            clickHandlerOnClickViewModel = clickHandlerOnClickViewModel.setValue(viewModel);

            viewModelImage = viewModel.getLeftImageUrl();
            viewModelCaption = viewModel.getTitle();
            viewModelIcon = viewModel.getRightDrawable();
            viewModelBackground = viewModel.getBackgroundDrawable();
            viewModelCaptionColor = viewModel.getTextColorValue();
            viewModelSubtitle = viewModel.getSubtitle();
        }

        // This still runs when the model is null, and then writes null background, listener,
        // image, icon and texts, with colour 0.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setBackground(this.root, viewModelBackground);
            this.root.setOnClickListener(clickHandlerOnClickViewModel);
            ViewBindings.bindImageUrl(this.avatar, viewModelImage);
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            TextViewBindingAdapter.setText(this.title, viewModelCaption);
            // With no model the colour is 0, which as an ARGB int is fully transparent.
            this.title.setTextColor(viewModelCaptionColor);
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            this.subtitle.setTextColor(viewModelColor);

        }


    }

    /**
     * Click listener that holds the current model and passes each click to the model's onClick
     * along with the clicked view.
     */
    public static class ClickHandler implements View.OnClickListener {
        private MissionListItemViewModel value;

        // Returns null when no model is bound, so no click listener gets set.
        public ClickHandler setValue(MissionListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Passes slot 0 root, 1 avatar, 4 icon, then the text views in slots 3 and 2 to the superclass
     * in constructor order; 0 local fields means nothing is observed.
     */
    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (SimpleDraweeView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Removes the layout tags that mapBindings used to find each view.
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 2.
        invalidateAll();
    }
}
