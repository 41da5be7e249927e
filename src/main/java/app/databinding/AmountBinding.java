/*
 * Keeps a LinearLayout with a title and a subtitle text view in step with a TitleSubtitleViewModel
 * whose twelve observable properties each get their own listener slot (0 to 11) and dirty bit.
 * Observable callbacks arrive through onFieldChange, which sets the matching bit in dirtyFlags.
 * setViewModel sets bit 0x1000 and invalidateAll sets bit 0x2000, and either bit forces every
 * property to be re-read. executeBindings then snapshots and clears the bits, re-reads and
 * re-registers only the flagged properties, and pushes each value to its view under the same mask.
 * As a result, a view is touched only when its own property, the view model or a full invalidation
 * changed.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TitleSubtitleViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Only the viewModel variable is bound; the two text views come in through the superclass
 * constructor and are reached as inherited fields, while the root LinearLayout is held here.
 */
public class AmountBinding extends TwoTextBinding  {

    /**
     * Both lookup tables are null, so mapBindings finds the three views only through their binding
     * tags, with no included layouts and no views located by plain id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // the computed values must be local variables only, because variables are object representation
    // of the bits of this long
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks root and returns an array of three views: index 0 is the root
     * LinearLayout, and indexes 1 and 2 are the text views handed to the superclass.
     */
    public AmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private AmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up matches the twelve listener slots 0 to 11 that onFieldChange dispatches
        // on and that updateRegistration fills in executeBindings.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are reset to null now that each view is held in a field; mapBindings read them to
        // locate the views.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and queues the first
        // executeBindings pass. The views are therefore filled even before a view model is set,
        // then with null text and zero values.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as every method that changes them, so a bit set by
        // an observable callback on another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here, because every read and every view update in
            // executeBindings tests a mask that includes 0x2000 (0x3000 plus one property bit).
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number that updateRegistration gave the observable: slot 0 is
     * topMargin, 3 the title, 8 the subtitle, and so on. Each case casts to the type registered in
     * that slot and reports whether a bit was set. A true result is what makes the binding
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeField3((app.databinding.ObservableSpannable) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeField6((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeField7((androidx.databinding.ObservableFloat) object, fieldId);
            case 8 :
                return onChangeField8((app.databinding.ObservableSpannable) object, fieldId);
            case 9 :
                return onChangeField9((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeField10((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeField11((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Only slots 0 to 11 are ever registered in executeBindings, so any other slot reports no
        // change.
        return false;
    }
    /**
     * Every onChangeFieldN follows the same rule: only fieldId 0, the whole-value change that the
     * androidx observable types report from set(), marks bit 1 << N (here 0x1 for topMargin). Any
     * other fieldId is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeField0(androidx.databinding.ObservableInt ViewModelTopMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(androidx.databinding.ObservableInt ViewModelGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(androidx.databinding.ObservableInt ViewModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(app.databinding.ObservableSpannable ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(androidx.databinding.ObservableInt ViewModelEndMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(androidx.databinding.ObservableInt ViewModelTitleStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(androidx.databinding.ObservableInt ViewModelSubtitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * textSize is the only float slot; like the int slots, it marks just its own bit, 0x80 (1 <<
     * 7).
     */
    private boolean onChangeField7(androidx.databinding.ObservableFloat ViewModelTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A subtitle change (bit 0x100) also refreshes the subtitle's visibility, since
     * executeBindings derives VISIBLE or GONE from the same read.
     */
    private boolean onChangeField8(app.databinding.ObservableSpannable ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField9(androidx.databinding.ObservableInt ViewModelStartMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField10(androidx.databinding.ObservableInt ViewModelSubtitleStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField11(androidx.databinding.ObservableInt ViewModelBottomMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 12 is the viewModel variable, the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id returns false so the caller knows this binding does not
     * hold it. A non-null object of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((TitleSubtitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1000 under the lock before requestRebind makes the queued pass re-read every
     * property from the new object and move all twelve listener registrations to its observables.
     * A null view model empties every slot and binds null text and zero values.
     */
    public void setViewModel(@Nullable TitleSubtitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Runs on the binding's rebind pass and works on a local copy of the flags, so the rest of the
     * method needs no lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A change that arrives while the views are
        // being updated sets a fresh bit and causes another pass, instead of being lost or wiped
        // by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        final TitleSubtitleViewModel ViewModel = this.viewModel;
        // Every local is assigned on each path, with 0, 0f or null when its bit is clear. Those
        // defaults never reach a view, because each setter below checks the same mask as the read
        // that fills its value.
        int ViewModelGravityViewModelGravityGet;
        int ViewModelEndMarginViewModelEndMarginGet;
        View.OnClickListener ViewModelClickListener;
        int ViewModelSubtitleColor0;
        int ViewModelSubtitleVisibility;
        int ViewModelStartMarginViewModelStartMarginGet;
        int ViewModelBottomMarginViewModelBottomMarginGet;
        Spanned ViewModelSubtitleGet;
        int ViewModelSubtitleStyleViewModelSubtitleStyleGet;
        Spanned ViewModelTitleGet;
        int ViewModelTopMarginViewModelTopMarginGet;
        int ViewModelTitleColorViewModelTitleColorGetJava;
        float ViewModelTextSizeViewModelTextSizeGetDouble;
        int ViewModelTitleStyleViewModelTitleStyleGet;
        // batch finished
        if ((dirtyFlags & 0x3fffL) != 0) {
            // The enclosing test against 0x3fff (bits 0 to 13) skips all reads when nothing is
            // dirty. 0x3001 is topMargin's bit 0x1 plus 0x1000 and 0x2000. After setViewModel, for
            // example, the flags are 0x1000; 0x1000 & 0x3001 is non-zero, so topMargin is read
            // from the new view model and slot 0 is re-registered. Every block below uses the same
            // pattern of 0x3000 plus one property bit.
            if ((dirtyFlags & 0x3001L) != 0) {
                // read ViewModel.topMargin
                final ObservableInt ViewModelTopMargin = ViewModel != null ? ViewModel.getTopMargin() : null;
                // Attaches this binding's listener to the observable the view model now holds and
                // drops whatever slot 0 held before; null simply leaves the slot empty.
                updateRegistration(0, ViewModelTopMargin);
                // A missing view model or observable yields a top margin of 0.
                ViewModelTopMarginViewModelTopMarginGet = ViewModelTopMargin != null ? ViewModelTopMargin.get() : 0;
            }
            else {
                ViewModelTopMarginViewModelTopMarginGet = 0;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                // read ViewModel.gravity
                final ObservableInt ViewModelGravity = ViewModel != null ? ViewModel.getGravity() : null;
                updateRegistration(1, ViewModelGravity);
                ViewModelGravityViewModelGravityGet = ViewModelGravity != null ? ViewModelGravity.get() : 0;
            }
            else {
                ViewModelGravityViewModelGravityGet = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                // read ViewModel.titleColor
                final ObservableInt ViewModelTitleColor = ViewModel != null ? ViewModel.getTitleColor() : null;
                updateRegistration(2, ViewModelTitleColor);
                ViewModelTitleColorViewModelTitleColorGetJava = ViewModelTitleColor != null ? ViewModelTitleColor.get() : 0;
            }
            else {
                ViewModelTitleColorViewModelTitleColorGetJava = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // read ViewModel.title
                final ObservableField ViewModelTitle = ViewModel != null ? ViewModel.getTitle() : null;
                updateRegistration(3, ViewModelTitle);
                // The stored value is cast to Spanned; a null observable or a null value leaves
                // the title text null.
                ViewModelTitleGet = ViewModelTitle != null ? (Spanned) ViewModelTitle.get() : null;
            }
            else {
                ViewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                // read ViewModel.endMargin
                final ObservableInt ViewModelEndMargin = ViewModel != null ? ViewModel.getEndMargin() : null;
                updateRegistration(4, ViewModelEndMargin);
                ViewModelEndMarginViewModelEndMarginGet = ViewModelEndMargin != null ? ViewModelEndMargin.get() : 0;
            }
            else {
                ViewModelEndMarginViewModelEndMarginGet = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                // read ViewModel.titleStyle
                final ObservableInt ViewModelTitleStyle = ViewModel != null ? ViewModel.getTitleStyle() : null;
                updateRegistration(5, ViewModelTitleStyle);
                ViewModelTitleStyleViewModelTitleStyleGet = ViewModelTitleStyle != null ? ViewModelTitleStyle.get() : 0;
            }
            else {
                ViewModelTitleStyleViewModelTitleStyleGet = 0;
            }
            // read ViewModel.clickListener
            ViewModelClickListener = (dirtyFlags & 0x3000L) != 0 && ViewModel != null ? ViewModel.getClickListener() : null;
            if ((dirtyFlags & 0x3040L) != 0) {
                // read ViewModel.subtitleColor
                final ObservableInt ViewModelSubtitleColor = ViewModel != null ? ViewModel.getSubtitleColor() : null;
                updateRegistration(6, ViewModelSubtitleColor);
                ViewModelSubtitleColor0 = ViewModelSubtitleColor != null ? ViewModelSubtitleColor.get() : 0;
            }
            else {
                ViewModelSubtitleColor0 = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // read ViewModel.textSize
                final ObservableFloat ViewModelTextSize = ViewModel != null ? ViewModel.getTextSize() : null;
                updateRegistration(7, ViewModelTextSize);
                // A missing ObservableFloat falls back to 0f.
                ViewModelTextSizeViewModelTextSizeGetDouble = ViewModelTextSize != null ? ViewModelTextSize.get() : 0f;
            }
            else {
                ViewModelTextSizeViewModelTextSizeGetDouble = 0f;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                // read ViewModel.subtitle
                final ObservableField ViewModelSubtitle = ViewModel != null ? ViewModel.getSubtitle() : null;
                updateRegistration(8, ViewModelSubtitle);
                // Visibility is derived from this same value: a null subtitle or one of length 0
                // gives View.GONE, and any character gives View.VISIBLE. An empty Spanned
                // therefore hides the subtitle, while a one-character one shows it.
                ViewModelSubtitleGet = ViewModelSubtitle != null ? (Spanned) ViewModelSubtitle.get() : null;
                // read ViewModel.subtitle.get().length() > 0
                final boolean ViewModelSubtitleGetLength0 = (ViewModelSubtitleGet != null ? ViewModelSubtitleGet.length() : 0) > 0;
                dirtyFlags |= ViewModelSubtitleGetLength0 ? 0x8000L : 0x4000L;
                // read ViewModelSubtitleGetLength0 ? View.VISIBLE : View.GONE
                ViewModelSubtitleVisibility = ViewModelSubtitleGetLength0 ? View.VISIBLE : View.GONE;
            }
            else {
                ViewModelSubtitleGet = null;
                // This 0 equals View.VISIBLE but is never applied, since the subtitle setter is
                // guarded by the same 0x3100 mask.
                ViewModelSubtitleVisibility = 0;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                // read ViewModel.startMargin
                final ObservableInt ViewModelStartMargin = ViewModel != null ? ViewModel.getStartMargin() : null;
                updateRegistration(9, ViewModelStartMargin);
                ViewModelStartMarginViewModelStartMarginGet = ViewModelStartMargin != null ? ViewModelStartMargin.get() : 0;
            }
            else {
                ViewModelStartMarginViewModelStartMarginGet = 0;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // read ViewModel.subtitleStyle
                final ObservableInt ViewModelSubtitleStyle = ViewModel != null ? ViewModel.getSubtitleStyle() : null;
                updateRegistration(10, ViewModelSubtitleStyle);
                ViewModelSubtitleStyleViewModelSubtitleStyleGet = ViewModelSubtitleStyle != null ? ViewModelSubtitleStyle.get() : 0;
            }
            else {
                ViewModelSubtitleStyleViewModelSubtitleStyleGet = 0;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                // read ViewModel.bottomMargin
                final ObservableInt ViewModelBottomMargin = ViewModel != null ? ViewModel.getBottomMargin() : null;
                updateRegistration(11, ViewModelBottomMargin);
                ViewModelBottomMarginViewModelBottomMarginGet = ViewModelBottomMargin != null ? ViewModelBottomMargin.get() : 0;
            }
            else {
                ViewModelBottomMarginViewModelBottomMarginGet = 0;
            }
        }
        else {
            // Reached only when no bit from 0 to 13 is set, and then every view update below is
            // skipped too; these defaults just satisfy Java's definite-assignment rule.
            ViewModelTitleGet = null;
            ViewModelClickListener = null;
            ViewModelSubtitleGet = null;
            ViewModelTopMarginViewModelTopMarginGet = 0;
            ViewModelSubtitleStyleViewModelSubtitleStyleGet = 0;
            ViewModelTitleColorViewModelTitleColorGetJava = 0;
            ViewModelSubtitleVisibility = 0;
            ViewModelTextSizeViewModelTextSizeGetDouble = 0f;
            ViewModelBottomMarginViewModelBottomMarginGet = 0;
            ViewModelEndMarginViewModelEndMarginGet = 0;
            ViewModelGravityViewModelGravityGet = 0;
            ViewModelSubtitleColor0 = 0;
            ViewModelStartMarginViewModelStartMarginGet = 0;
            ViewModelTitleStyleViewModelTitleStyleGet = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {
            // call rootLayout binding
            BindingAdapters.setTopMargin(this.rootLayout, ViewModelTopMarginViewModelTopMarginGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // call rootLayout binding
            BindingAdapters.setStartPadding(this.rootLayout, ViewModelStartMarginViewModelStartMarginGet);
        }
        // The bottomMargin value becomes the bottom margin of rootLayout, as topMargin is its top
        // margin.
        if ((dirtyFlags & 0x3800L) != 0) {
            // call rootLayout binding
            BindingAdapters.setBottomMargin(this.rootLayout, ViewModelBottomMarginViewModelBottomMarginGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // call rootLayout binding
            BindingAdapters.setBottomPadding(this.rootLayout, ViewModelEndMarginViewModelEndMarginGet);
        }
        // The click listener comes from a plain getter, not an observable, so it is refreshed only
        // when the view model is replaced or everything is invalidated (mask 0x3000). A listener
        // the view model swaps in later stays unbound until then.
        if ((dirtyFlags & 0x3000L) != 0) {
            // call rootLayout binding
            BindingAdapters.setClickListenerIfNotNull(this.rootLayout, ViewModelClickListener);
        }
        // Text and visibility are applied together because both come from the one subtitle read.
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target setter
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitleGet);
            this.subtitleText.setVisibility(ViewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target setter
            this.subtitleText.setTextColor(ViewModelSubtitleColor0);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // call subtitleText binding
            BindingAdapters.setFirstBaselineToTopHeight(this.subtitleText, ViewModelSubtitleStyleViewModelSubtitleStyleGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target setter
            this.titleText.setGravity(ViewModelGravityViewModelGravityGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target setter
            TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGet);
        }
        // A color of 0, which is bound when there is no view model or no observable, is a fully
        // transparent ARGB value.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target setter
            this.titleText.setTextColor(ViewModelTitleColorViewModelTitleColorGetJava);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // call titleText binding
            BindingAdapters.setLineSpacingMultiplier(this.titleText, ViewModelTextSizeViewModelTextSizeGetDouble);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // call titleText binding
            BindingAdapters.setFirstBaselineToTopHeight(this.titleText, ViewModelTitleStyleViewModelTitleStyleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.topMargin
        flag 1 (0x2L): viewModel.gravity
        flag 2 (0x4L): viewModel.titleColor
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.endMargin
        flag 5 (0x20L): viewModel.titleStyle
        flag 6 (0x40L): viewModel.subtitleColor
        flag 7 (0x80L): viewModel.textSize
        flag 8 (0x100L): viewModel.subtitle
        flag 9 (0x200L): viewModel.startMargin
        flag 10 (0x400L): viewModel.subtitleStyle
        flag 11 (0x800L): viewModel.bottomMargin
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.subtitle is empty
        flag 15 (0x8000L): viewModel.subtitle is not empty
    flag mapping end*/
}
