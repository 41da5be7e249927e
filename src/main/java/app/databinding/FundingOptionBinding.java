/*
 * Binds a TitleSubtitleRadioViewModel to a row made of a root RelativeLayout, a SimpleDraweeView,
 * an ImageView, a title TextView and the inherited radioButton and label. Ten observable members
 * of the view model each sit in a local field slot. A change in one reaches onFieldChange and its
 * onChange method, which set that slot's bit in dirtyFlags; setViewModel and invalidateAll set the
 * two higher bits. executeBindings later takes the flags, re-reads only the values whose bit,
 * view-model bit or full-rebind bit is set, and pushes them onto the views. The setters only mark
 * work, and the rebind pass does it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;
import app.viewmodel.TitleSubtitleRadioViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

public class FundingOptionBinding extends RadioLabelBinding  {

    /**
     * Both tables are null, so there are no included layouts and no extra id-only views, and the
     * bindings array holds only the views the layout binds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView titleText;
    // One bit per observed field (0-9), 0x400 for the view model, 0x800 for a full rebind
    private long dirtyFlags = -1;

    /**
     * mapBindings scans the root into a six-entry array, indexes 0 to 5, which the private
     * constructor unpacks.
     */
    public FundingOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 10 as the local field count, one per observable slot registered in executeBindings (0
     * to 9), and hands entries 5 and 4 to the superclass as radioButton and label.
     */
    private FundingOptionBinding(DataBindingComponent bindingComponent, View root,
                                 @NonNull Object[] bindings) {
        super(bindingComponent, root, 10
                , (RadioButton) bindings[5]
                , (TextView) bindings[4]
        );
        // Each captured view has its tag reset to null once it is held in a field, since the tag
        // only served the lookup in mapBindings.
        this.radioButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings pass fills every view before any
        // field has changed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-rebind bit, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 2048 (0x800) is part of every mask tested in
            // executeBindings, so the other bits add nothing until the next pass clears them.
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot maps to one bit. For
        // example, slot 6 (subtitle color) sets 64. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTextColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelMarginStart((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelTextStyle((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelImageUrl((ObservableString) object, fieldId);
            case 6:
                return onChangeViewModelSubtitleColor((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelRootBackground((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change an observable fires on set(). Only then is the bit
     * marked and true returned so a rebind is requested; other property ids are ignored. The
     * onChange methods below follow the same shape with their own bit.
     */
    private boolean onChangeViewModelMarginStart(ObservableInt ViewModelMarginStart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 drives only the image URL bound to the SimpleDraweeView.
     */
    private boolean onChangeViewModelImageUrl(ObservableString ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleColor(ObservableInt ViewModelSubtitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextColor(ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextStyle(ObservableInt ViewModelTextStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 is tested together with the view-model and full-rebind bits through mask 0xd00.
     */
    private boolean onChangeViewModelRootBackground(ObservableInt ViewModelRootBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is handled, and it goes to setViewModel. Any other id returns false,
        // so the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((TitleSubtitleRadioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TitleSubtitleRadioViewModel ViewModel) {
        // mViewModel is the superclass field. Bit 0x400 is part of every mask in executeBindings,
        // so the next pass re-reads every value and re-registers each observable of the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TitleSubtitleRadioViewModel ViewModel = mViewModel;
        int imageVisibility = 0;
        ObservableInt ViewModelTextColor = null;
        int viewModelTextColor = 0;
        ObservableField<?> ViewModelTitle = null;
        Spanned viewModelTitle = null;
        ObservableInt ViewModelMarginStart = null;
        int viewModelMarginStart = 0;
        ObservableInt ViewModelTextStyle = null;
        int viewModelTextStyle = 0;
        ObservableBoolean ViewModelEnabled = null;
        boolean viewModelEnabled = false;
        ObservableField<?> ViewModelImageUrl = null;
        String viewModelImageUrl = null;
        ObservableInt ViewModelSubtitleColor = null;
        int viewModelSubtitleColor = 0;
        ObservableField<?> ViewModelSubtitle = null;
        Spanned viewModelSubtitle = null;
        int viewModelSubtitleVisibility = 0;
        ObservableInt ViewModelRootBackground = null;
        int viewModelRootBackground = 0;
        ObservableBoolean ViewModelChecked = null;
        boolean viewModelChecked = false;
        View.OnClickListener onClickListener = null;
        Drawable textImage = null;
        Drawable imageUrl = null;
        int iconVisibility = 0;

        // These five values come from plain getters, not observables, so they are re-read only
        // when the view model was replaced or a full rebind was requested. A later change inside
        // the view model does not reach the views until one of those happens.
        if ((dirtyFlags & 0xc00L) != 0) {
            if ((dirtyFlags & 0xc00L) != 0) {
                if (ViewModel != null) {
                    iconVisibility = ViewModel.getIconVisibility();
                }
                if (ViewModel != null) {
                    imageVisibility = ViewModel.getImageVisibility();
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (ViewModel != null) {
                    onClickListener = ViewModel.getClickListener();
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (ViewModel != null) {
                    imageUrl = ViewModel.getImage();
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (ViewModel != null) {
                    textImage = ViewModel.getIcon();
                }
            }
        }
        // Each observable block fetches the observable (null without a view model) and calls
        // updateRegistration so slot N follows it and later changes set bit N. It then reads the
        // value, keeping the default 0, false or null when the observable is absent.
        if ((dirtyFlags & 0xc01L) != 0) {
            if (ViewModel != null) {
                ViewModelTextColor = ViewModel.getPrimaryTextColor();
            }
            updateRegistration(0, ViewModelTextColor);
            if (ViewModelTextColor != null) {
                viewModelTextColor = ViewModelTextColor.get();
            }
        }
        // Example: after only the title changes, dirtyFlags is 0x002, and 0x002 & 0xc02 is
        // non-zero, so this block and the title apply step run while the others skip.
        if ((dirtyFlags & 0xc02L) != 0) {
            if (ViewModel != null) {
                ViewModelTitle = ViewModel.getTitle();
            }
            updateRegistration(1, ViewModelTitle);
            if (ViewModelTitle != null) {
                // The value is cast to Spanned, so the observable must hold a Spanned or null.
                viewModelTitle = (Spanned) ViewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            if (ViewModel != null) {
                // Slot 2 is fed by getMarginTop, and its value is later applied as the root view's
                // top margin.
                ViewModelMarginStart = ViewModel.getMarginTop();
            }
            updateRegistration(2, ViewModelMarginStart);
            if (ViewModelMarginStart != null) {
                viewModelMarginStart = ViewModelMarginStart.get();
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            if (ViewModel != null) {
                // Slot 3 is fed by getMarginBottom, and its value is later applied as the title
                // text's bottom margin.
                ViewModelTextStyle = ViewModel.getMarginBottom();
            }
            updateRegistration(3, ViewModelTextStyle);
            if (ViewModelTextStyle != null) {
                viewModelTextStyle = ViewModelTextStyle.get();
            }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            if (ViewModel != null) {
                ViewModelEnabled = ViewModel.getEnabled();
            }
            updateRegistration(4, ViewModelEnabled);
            if (ViewModelEnabled != null) {
                viewModelEnabled = ViewModelEnabled.get();
            }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            if (ViewModel != null) {
                // Slot 5 is fed by getText. Its value is cast to String and later bound as the
                // SimpleDraweeView's image URL.
                ViewModelImageUrl = ViewModel.getText();
            }
            updateRegistration(5, ViewModelImageUrl);
            if (ViewModelImageUrl != null) {
                viewModelImageUrl = (String) ViewModelImageUrl.get();
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            if (ViewModel != null) {
                ViewModelSubtitleColor = ViewModel.getSecondaryTextColor();
            }
            updateRegistration(6, ViewModelSubtitleColor);
            if (ViewModelSubtitleColor != null) {
                viewModelSubtitleColor = ViewModelSubtitleColor.get();
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            if (ViewModel != null) {
                ViewModelSubtitle = ViewModel.getSubtitle();
            }
            updateRegistration(7, ViewModelSubtitle);
            if (ViewModelSubtitle != null) {
                viewModelSubtitle = (Spanned) ViewModelSubtitle.get();
            }

            // A null or zero-length subtitle counts as empty. For example, "" gives GONE below and
            // hides the label, while "Due" gives VISIBLE.
            boolean viewModelSubtitleIsNotEmpty =
                    (viewModelSubtitle != null ? viewModelSubtitle.length() : 0) > 0;


            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModelSubtitleIsNotEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            if (viewModelSubtitleIsNotEmpty) {
                viewModelSubtitleVisibility = View.VISIBLE;
            } else {
                viewModelSubtitleVisibility = View.GONE;
            }

        }
        if ((dirtyFlags & 0xd00L) != 0) {
            if (ViewModel != null) {
                // Slot 8 is fed by getMarginStart, and its value is later applied as the root
                // view's left margin.
                ViewModelRootBackground = ViewModel.getMarginStart();
            }
            updateRegistration(8, ViewModelRootBackground);
            if (ViewModelRootBackground != null) {
                viewModelRootBackground = ViewModelRootBackground.get();
            }
        }
        // The checked state uses mask 0xe00: the view-model and full-rebind bits plus bit 512.
        if ((dirtyFlags & 0xe00L) != 0) {
            if (ViewModel != null) {
                ViewModelChecked = ViewModel.getChecked();
            }
            updateRegistration(9, ViewModelChecked);
            if (ViewModelChecked != null) {
                viewModelChecked = ViewModelChecked.get();
            }
        }
        // The apply phase runs after every read, so each view is set from the same snapshot of
        // flags. Each step repeats the mask of the value it uses.
        if ((dirtyFlags & 0xe00L) != 0) {
            // Goes through the adapter, which leaves the button alone when it already has that
            // state, so no redundant check-change callback fires.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelChecked);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.radioButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            BindingAdapters.setLeftMargin(this.mboundView0, viewModelRootBackground);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapters.setTopMargin(this.mboundView0, viewModelMarginStart);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // The click listener, icon visibility, placeholder icon, image drawable and image
            // visibility all come from the plain getters read under mask 0xc00.
            BindingAdapters.setClickListenerIfNotNull(this.mboundView0, onClickListener);
            this.mboundView1.setVisibility(iconVisibility);
            BindingAdapters.setPlaceholderImage(this.mboundView1, textImage);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, imageUrl);
            this.mboundView2.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The URL is set in its own step because, among the image inputs, only this one is
            // observed.
            ViewBindings.bindImageUrl(this.mboundView1, viewModelImageUrl);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.titleText.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            BindingAdapters.setBottomMargin(this.titleText, viewModelTextStyle);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Text and visibility come from the same subtitle block, so an empty subtitle both
            // clears the label's text and hides it.
            TextViewBindingAdapter.setText(this.label, viewModelSubtitle);
            this.label.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.label.setTextColor(viewModelSubtitleColor);
        }
    }

}
