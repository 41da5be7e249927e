/*
 * Binds a card of a ConstraintLayout root, an icon and a label to a TitleDrawableViewModel
 * presenter whose color, highlight and title are observable. executeBindings reads each observable
 * that the dirty bits call for and registers it in its own local-field slot (0 color, 1 highlight,
 * 2 title). It then writes only the views those bits cover. A later change to a registered
 * observable comes back through onFieldChange, sets that field's bit and triggers a rebind.
 * setPresenter or invalidateAll sets a bit that every mask includes, and only those two bits
 * refresh the click listener, which is not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;
import app.viewmodel2.TitleDrawableViewModel;

public class GoalCardBinding extends IconLabelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout root;

    // dirty flag
    private  long dirtyFlags = -1;

    public GoalCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private GoalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange helper marks its field dirty only for fieldId 0; any other fieldId returns
     * false and leaves the flags alone.
     */
    private boolean onChangeGoalHighlight(ObservableBoolean goalHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoalColor(ObservableInt goalColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoalTitle(ObservableString goalTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * @return True if the binding has pending, unexecuted updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10, which lies in every mask of executeBindings, so the next pass
            // rereads all three observables and the listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration: 0 is color, 1 is highlight
        // and 2 is title; ids past 2 are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeGoalTitle((ObservableString) object, fieldId);
            }
            return onChangeGoalHighlight((ObservableBoolean) object, fieldId);
        }
        return onChangeGoalColor((ObservableInt) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 11 is the only variable id accepted here; anything else returns false.
        if (11 == variableId) {
            setPresenter((TitleDrawableViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(TitleDrawableViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x8 is in every mask, so a new presenter rereads every value and replaces every
            // registration.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Evaluates pending bindings, updating any Observables that are marked to be updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int goalColor = 0;

        ObservableField<String> goalTitleField = null;
        String goalTitle = null;
        ObservableInt goalColorField = null;
        ObservableBoolean goalHighlightField = null;
        android.view.View.OnClickListener goalProgressTitle_itemClickListener = null;
        boolean goalHighlight = false;

        TitleDrawableViewModel presenter = this.presenter;

        // Each mask is one field bit plus the presenter and invalidate-all bits. For example, when
        // only the highlight observable changes, dirtyFlags is 0x2, and 0x2 & 0x1a is nonzero, so
        // visibility is rebound while the color, title and listener blocks are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
                    if ((dirtyFlags & 0x19L) != 0) {
                            // read presenter != null ? presenter.color : null
                            goalColorField = ((presenter != null) ? presenter.getTextColor() : null);


                        // Registering in slot 0 swaps out the previous color observable, so a
                        // replaced presenter's field stops feeding onFieldChange; a null presenter
                        // or field leaves color at 0.
                        updateRegistration(0, goalColorField);
                        if (goalColorField != null) {
                            goalColor = goalColorField.get();
                        }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                            // read presenter != null ? presenter.highlight : null
                            goalHighlightField = ((presenter != null) ? presenter.getSelected() : null);


                        updateRegistration(1, goalHighlightField);
                        // Highlight stays false when the presenter or its field is null.
                        if (goalHighlightField != null) {
                            goalHighlight = goalHighlightField.get();
                        }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                            // read presenter != null ? presenter.title : null
                            goalTitleField = ((presenter != null) ? presenter.getTitle() : null);


                        updateRegistration(2, goalTitleField);
                        if (goalTitleField != null) {
                            goalTitle = goalTitleField.get();
                        }
                    }
                // The listener is read only on the presenter or invalidate-all bits, since it is
                // not an observable.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (presenter != null) {
                            // read presenter::itemClickListener
                            goalProgressTitle_itemClickListener = presenter.getClickListener();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindings.bindVisibility(this.iconView, goalHighlight);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The root takes the listener, so the whole card is the click target; a null presenter
            // clears it.
            this.root.setOnClickListener(goalProgressTitle_itemClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.labelView, goalTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both label writes share labelView but are gated separately, so a color change leaves
            // the text untouched and a title change leaves the color.
            this.labelView.setTextColor(goalColor);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter.color
        flag 1 (0x2L): presenter.highlight
        flag 2 (0x4L): presenter.title
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
