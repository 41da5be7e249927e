/*
 * Binds a TitleSubtitleImageViewModel to a row built from a LinearLayout root, a SimpleDraweeView,
 * an ImageView and two TextViews held by the superclass as labelView and valueView. When an
 * observed field of the model changes, onFieldChange picks a handler by slot, and that handler
 * sets the slot's bit and returns true so the library requests a rebind. executeBindings takes and
 * clears the mask under the lock, re-reads only the model values whose mask matches, re-registers
 * those field listeners with updateRegistration, and writes only the views tied to those masks.
 * Each mask adds 3072, bits 10 and 11, to a field's own bit, so setViewModel and invalidateAll
 * both recompute every value.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.ViewBindings;
import app.viewmodel.TitleSubtitleImageViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

public class FundingItemBinding extends DetailRowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // Bits 0-9 mark changed observable fields, bit 10 a new view model.
    private long mDirtyFlags = -1L;
    /**
     * Root of the row: receives the click listener and the top and bottom padding.
     */
    private final LinearLayout mboundView0;
    /**
     * Shows the icon as its placeholder and loads the URL read from the model's text field.
     */
    private final SimpleDraweeView mboundView1;
    /**
     * Shows the model's image drawable, with the model's image visibility.
     */
    private final ImageView mboundView2;

    public FundingItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the three views held here at 0-2 and the two TextViews passed to the superclass
        // at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Each onChange handler acts only on fieldId 0 and otherwise returns false, so no rebind is
     * requested. Slot n sets bit 1<<n: slot 2 sets 4, slot 4 sets 16, and so on up to slot 9
     * setting 512.
     */
    private boolean onChangeIntField2(ObservableInt field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 4 is the field whose value executeBindings casts to String and loads into mboundView1
     * as an image URL.
     */
    private boolean onChangeObjectField4(ObservableString field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 7 is the subtitle field; its bit also recomputes labelView's visibility, since that
     * depends on the subtitle's length.
     */
    private boolean onChangeModelField7(androidx.databinding.ObservableField field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeIntField5(ObservableInt field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeIntField9(ObservableInt field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 512L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 1 is the title field, shown by valueView.
     */
    private boolean onChangeModelField1(androidx.databinding.ObservableField field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeIntField0(ObservableInt field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * The only float slot; its value reaches valueView through setLineSpacingMultiplier.
     */
    private boolean onChangeFloatField6(ObservableFloat field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeIntField3(ObservableInt field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeIntField8(ObservableInt field, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Stays true until the first executeBindings() pass, because the flags start at -1 with every bit set.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * This assigns bit 11 (2048) instead of OR-ing it in. Every mask in executeBindings() contains that bit, so
     * the next pass recomputes and rewrites every view.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings() passes with each field (0-9). The cast here must
     * match the type stored in that slot. An unknown slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: when the model's title field changes, slot 1 leads to onChangeModelField1,
        // which sets bit 2; the next pass matches only the masks containing bit 2 (3074), so
        // valueView's text is the only view written.
        switch(localFieldId) {
            case 0:
                return this.onChangeIntField0((ObservableInt)object, fieldId);
            case 1:
                return this.onChangeModelField1((androidx.databinding.ObservableField)object, fieldId);
            case 2:
                return this.onChangeIntField2((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeIntField3((ObservableInt)object, fieldId);
            case 4:
                return this.onChangeObjectField4((ObservableString)object, fieldId);
            case 5:
                return this.onChangeIntField5((ObservableInt)object, fieldId);
            case 6:
                return this.onChangeFloatField6((ObservableFloat)object, fieldId);
            case 7:
                return this.onChangeModelField7((androidx.databinding.ObservableField)object, fieldId);
            case 8:
                return this.onChangeIntField8((ObservableInt)object, fieldId);
            case 9:
                return this.onChangeIntField9((ObservableInt)object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 12 is the only variable id accepted; any other returns false and changes nothing. A
        // value of another type throws ClassCastException here.
        if (12 == variableId) {
            this.setViewModel((TitleSubtitleImageViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bit 10 (1024) is part of every mask in executeBindings(), so a new model refreshes all views. A null model
     * is allowed: executeBindings() then writes the defaults 0, 0.0F and null.
     */
    public void setViewModel(TitleSubtitleImageViewModel viewModel) {
        // mPresenter is inherited; executeBindings reads it once at the start of each pass.
        this.mPresenter = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        // Reports the change under the same id 12 that setVariable uses.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask in one locked step means a field change during the rest of
        // the pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Copied to a local, so the whole pass uses one model even if setViewModel runs meanwhile.
        TitleSubtitleImageViewModel viewModel = this.mPresenter;
        // These defaults are what the views receive when the model, or one of its fields, is null.
        int imageVisibility = 0;
        int iconVisibility = 0;
        View.OnClickListener clickListener = null;
        String imageUrl = null;
        float textSize = 0.0F;
        Spanned subtitle = null;
        Spanned title = null;
        Drawable icon = null;
        Drawable image = null;
        ObservableInt marginEndField = null;
        int subtitleColor = 0;
        int primaryTextColor = 0;
        int marginTop = 0;
        int subtitleVisibility = 0;
        int marginBottom = 0;
        int marginStart = 0;
        int marginEnd = 0;
        // 4095 covers bits 0-11, so any pending change enters the read phase; with a zero mask
        // nothing is read or written.
        if ((4095L & dirtyFlags) != 0L) {
            // These plain getters are not observable, so they are read only for bits 10 and 11
            // (3072), that is on a new model or a full invalidate, and only when the model is
            // non-null.
            if ((dirtyFlags & 3072L) != 0L && viewModel != null) {
                iconVisibility = viewModel.getIconVisibility();
                imageVisibility = viewModel.getImageVisibility();
                clickListener = viewModel.getClickListener();
                image = viewModel.getImage();
                icon = viewModel.getIcon();
            }

            if ((dirtyFlags & 3073L) != 0L) {
                ObservableInt subtitleColorField = null;
                if (viewModel != null) {
                    subtitleColorField = viewModel.getSecondaryTextColor();
                }

                // Points slot 0's listener at the current field object, dropping the one for any
                // earlier field; a null field just removes it. Slots 1-9 below are handled the
                // same way.
                updateRegistration(0, subtitleColorField);
                if (subtitleColorField != null) {
                    subtitleColor = subtitleColorField.get();
                }
            }

            if ((dirtyFlags & 3074L) != 0L) {
                ObservableField titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                }

                updateRegistration(1, titleField);
                if (titleField != null) {
                    // The field's value must be a Spanned or null, or the cast throws.
                    title = (Spanned)titleField.get();
                }
            }

            if ((dirtyFlags & 3076L) != 0L) {
                ObservableInt marginTopField = null;
                if (viewModel != null) {
                    marginTopField = viewModel.getMarginTop();
                }

                updateRegistration(2, marginTopField);
                if (marginTopField != null) {
                    marginTop = marginTopField.get();
                }
            }

            if ((dirtyFlags & 3080L) != 0L) {
                ObservableInt marginStartField = null;
                if (viewModel != null) {
                    marginStartField = viewModel.getMarginStart();
                }

                updateRegistration(3, marginStartField);
                if (marginStartField != null) {
                    marginStart = marginStartField.get();
                }
            }

            if ((dirtyFlags & 3088L) != 0L) {
                ObservableField textField = null;
                if (viewModel != null) {
                    textField = viewModel.getText();
                }

                updateRegistration(4, textField);
                if (textField != null) {
                    // The text field's value is used as an image URL, not as text.
                    imageUrl = (String)textField.get();
                }
            }

            if ((dirtyFlags & 3104L) != 0L) {
                ObservableInt primaryTextColorField = null;
                if (viewModel != null) {
                    primaryTextColorField = viewModel.getPrimaryTextColor();
                }

                updateRegistration(5, primaryTextColorField);
                if (primaryTextColorField != null) {
                    primaryTextColor = primaryTextColorField.get();
                }
            }

            if ((dirtyFlags & 3136L) != 0L) {
                ObservableFloat textSizeField = null;
                if (viewModel != null) {
                    textSizeField = viewModel.getTextSize();
                }

                updateRegistration(6, textSizeField);
                if (textSizeField != null) {
                    textSize = textSizeField.get();
                }
            }

            if ((dirtyFlags & 3200L) != 0L) {
                ObservableField subtitleField = null;
                if (viewModel != null) {
                    subtitleField = viewModel.getSubtitle();
                }

                updateRegistration(7, subtitleField);
                if (subtitleField != null) {
                    subtitle = (Spanned)subtitleField.get();
                }

                int subtitleLength;
                if (subtitle != null) {
                    subtitleLength = subtitle.length();
                } else {
                    subtitleLength = 0;
                }

                // Example: a subtitle of "Due soon" has length 8, so hasSubtitle is true and the
                // visibility is 0 (View.VISIBLE); a null or empty subtitle gives length 0 and 8
                // (View.GONE).
                boolean hasSubtitle = subtitleLength > 0;
                if ((dirtyFlags & 3200L) != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                byte visibility;
                if (hasSubtitle) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                subtitleVisibility = visibility;
            }

            if ((dirtyFlags & 3328L) != 0L) {
                ObservableInt marginBottomField = null;
                if (viewModel != null) {
                    marginBottomField = viewModel.getMarginBottom();
                }

                updateRegistration(8, marginBottomField);
                if (marginBottomField != null) {
                    marginBottom = marginBottomField.get();
                }
            }

            if ((dirtyFlags & 3584L) != 0L) {
                if (viewModel != null) {
                    marginEndField = viewModel.getMarginEnd();
                }

                updateRegistration(9, marginEndField);
                if (marginEndField != null) {
                    marginEnd = marginEndField.get();
                }
            }
        }

        // Each write below uses the same mask as the read that produced its value, so a view is
        // written only in passes that recomputed it; otherwise the zero defaults would overwrite
        // it.
        if ((dirtyFlags & 3328L) != 0L) {
            BindingAdapters.setBottomPadding(this.mboundView0, marginBottom);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            BindingAdapters.setTopPadding(this.mboundView0, marginTop);
        }

        // The non-observable values all share mask 3072, so they are written together.
        if ((dirtyFlags & 3072L) != 0L) {
            BindingAdapters.setClickListenerIfNotNull(this.mboundView0, clickListener);
            this.mboundView1.setVisibility(iconVisibility);
            BindingAdapters.setPlaceholderImage(this.mboundView1, icon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, image);
            this.mboundView2.setVisibility(imageVisibility);
        }

        if ((dirtyFlags & 3088L) != 0L) {
            ViewBindings.bindImageUrl(this.mboundView1, imageUrl);
        }

        if ((dirtyFlags & 3200L) != 0L) {
            // labelView shows the subtitle, its visibility and the primary text color; valueView
            // shows the title and the secondary text color.
            TextViewBindingAdapter.setText(this.labelView, subtitle);
            this.labelView.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlags & 3104L) != 0L) {
            this.labelView.setTextColor(primaryTextColor);
        }

        if ((dirtyFlags & 3584L) != 0L) {
            // The value read from getMarginEnd goes to labelView through
            // setFirstBaselineToTopHeight, and getMarginStart's value goes to valueView the same
            // way at the end of the pass.
            BindingAdapters.setFirstBaselineToTopHeight(this.labelView, marginEnd);
        }

        if ((dirtyFlags & 3074L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, title);
        }

        if ((dirtyFlags & 3073L) != 0L) {
            this.valueView.setTextColor(subtitleColor);
        }

        if ((dirtyFlags & 3136L) != 0L) {
            BindingAdapters.setLineSpacingMultiplier(this.valueView, textSize);
        }

        if ((dirtyFlags & 3080L) != 0L) {
            BindingAdapters.setFirstBaselineToTopHeight(this.valueView, marginStart);
        }
    }

    private FundingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching the updateRegistration ids 0-9.
        // bindings[4] and bindings[3] are the TextViews kept by the superclass.
        super(bindingComponent, root, 10, (TextView)bindings[4], (TextView)bindings[3]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        // invalidateAll() runs last because the pass it starts writes to the view fields assigned above.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
