/*
 * Binds a TitleSubtitleImageIconViewModel to a card layout. executeBindings reads the model's
 * plain getters and ten observable fields, then pushes the values into padding, click handling,
 * images, text, color and visibility of seven mapped views. Each observable is registered under a
 * local field id from 0 to 9. A change arrives through onFieldChange, whose matching onChange
 * method sets one bit in mDirtyFlags so that only the affected blocks rerun. Bit 1024 marks a new
 * view model and bit 2048 a full invalidation; every view update's mask contains both, so either
 * one refreshes all outputs.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import app.databinding2.ViewBindings;
import app.viewmodel.TitleSubtitleImageIconViewModel;

public class CardItemBinding2 extends TwoTextBinding3 {
  /**
   * No included layouts and no extra id-mapped views, so mapBindings finds the seven views by
   * their binding tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
 sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout rootLayout;

  private final SimpleDraweeView avatarImage;

  private final ImageView iconImage;

  private final TextView titleText;

  private final SimpleDraweeView thumbnailImage;
  /**
   * Starts with every bit set, so the binding counts as pending until the first pass. The
   * constructor's invalidateAll then replaces it with 2048. All reads and writes are synchronized
   * on this binding.
   */
  private long mDirtyFlags = -1L;

  public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Maps seven tagged views into bindings[0] through bindings[6] before the private constructor
    // casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * Handles local field 2, the observable from getTitleStyle. fieldId 0 is the runtime's id for
   * the whole observable changing; it sets bit 0x4 and returns true so a rebind is scheduled. Any
   * other fieldId is ignored and returns false.
   */
  private boolean onChangeCounter(ObservableInt counter, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 4, the observable from getTitleText; sets bit 0x10.
   */
  private boolean onChangeState(ObservableString state, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 5, the observable from getTrailingText; sets bit 0x20.
   */
  private boolean onChangeSubtitle(ObservableString subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 9, the observable from getSubtitleText; sets bit 0x200.
   */
  private boolean onChangeBadge(ObservableString badge, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 512L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 7, the observable from getSubtitleSpan; sets bit 0x80.
   */
  private boolean onChangeImage(ObservableSpannable image, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 128L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 6, the observable from getSubtitleColor; sets bit 0x40.
   */
  private boolean onChangeColor(ObservableInt color, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 64L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 1, the observable from getTitleSpan; sets bit 0x2.
   */
  private boolean onChangeTitle(ObservableSpannable title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 0, the observable from getTitleColor; sets bit 0x1.
   */
  private boolean onChangeProgress(ObservableInt progress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 3, the observable from getMarginBottom; sets bit 0x8.
   */
  private boolean onChangeVisibility(ObservableInt visibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 8, the observable from getMarginStart; sets bit 0x100.
   */
  private boolean onChangeLabel(ObservableInt label, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 256L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x800 lies inside every view-update mask, so the next pass rereads and rebinds every
        // value.
        mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The id is the slot that executeBindings passed to updateRegistration. The cast must match
    // the type registered under it, and unknown ids return false.
    switch (localFieldId) {
      case 0: {
        return onChangeProgress((ObservableInt) object, fieldId);
      }
      case 1: {
        return onChangeTitle((ObservableSpannable) object, fieldId);
      }
      case 2: {
        return onChangeCounter((ObservableInt) object, fieldId);
      }
      case 3: {
        return onChangeVisibility((ObservableInt) object, fieldId);
      }
      case 4: {
        return onChangeState((ObservableString) object, fieldId);
      }
      case 5: {
        return onChangeSubtitle((ObservableString) object, fieldId);
      }
      case 6: {
        return onChangeColor((ObservableInt) object, fieldId);
      }
      case 7: {
        return onChangeImage((ObservableSpannable) object, fieldId);
      }
      case 8: {
        return onChangeLabel((ObservableInt) object, fieldId);
      }
      case 9: {
        return onChangeBadge((ObservableString) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 12 is accepted; any other id returns false so the caller knows the variable
    // does not belong to this layout.
    if (12 == variableId) {
      setViewState((TitleSubtitleImageIconViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model and sets bit 0x400, which lies in every view-update mask, so the next pass
   * reads the whole new model. It then notifies observers of property 12 and requests a rebind.
   */
  public void setViewState(TitleSubtitleImageIconViewModel viewState) {
    this.mViewModel = viewState;
    synchronized (this) {
      mDirtyFlags |= 1024L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock. A change that arrives during this pass sets
    // fresh bits for the next pass instead of being wiped afterwards.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewStateIconVisibility = 0;
    TitleSubtitleImageIconViewModel viewState = mViewModel;
    String viewStateTitleText = null;
    Drawable viewStateTrailingIcon = null;
    int viewStateTitleTextColor = 0;
    Spanned viewStateTitleSpan = null;
    int viewStateTitleStyle = 0;
    int viewStateMarginBottom = 0;
    View.OnClickListener viewStateClickListener = null;
    Spanned viewStateSubtitleSpan = null;
    int viewStateSubtitleTextColor = 0;
    boolean strViewStateSubtitleSpanIsEmpty = false;
    boolean strViewStateSubtitleTextIsEmpty = false;
    int viewStateImageVisibility = 0;
    boolean strViewStateTrailingTextIsEmpty = false;
    int viewStateMarginStart = 0;
    String viewStateTrailingText = null;
    String viewStateSubtitleText = null;
    Drawable viewStateLeadingIcon = null;

    // Example: after only the title color observable fires, dirtyFlags is 0x1. Only the 0xc01 read
    // block and the titleText color update match, and the other views are untouched.
    if ((dirtyFlags & 0xfffL) != 0) {


        // The plain getters are not observable, so they are reread only when the model is replaced
        // or everything is invalidated. With a null model, visibilities stay 0 and the listener
        // and drawables stay null.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (viewState != null) {
                    // read viewState.iconVisibility
                    viewStateIconVisibility = viewState.getIconVisibility();
                    // read viewState.imageVisibility
                    viewStateImageVisibility = viewState.getImageVisibility();
                    // read viewState.clickListener
                    viewStateClickListener = viewState.getClickListener();
                    // read viewState.leadingIcon
                    viewStateLeadingIcon = viewState.getLeadingIcon();
                    // read viewState.trailingIcon
                    viewStateTrailingIcon = viewState.getTrailingIcon();
                }
        }
        if ((dirtyFlags & 0xc01L) != 0) {


                // read viewState.titleColor
                ObservableInt viewStateTitleColor = null;
                if (viewState != null) {
                    viewStateTitleColor = viewState.getTitleColor();
                }
                // Re-registering on each pass moves the slot 0 listener to whatever instance the
                // model now returns. Passing null, as happens with no model, drops the earlier
                // registration.
                updateRegistration(0, viewStateTitleColor);


                // A missing observable leaves the color at 0 rather than failing.
                if (viewStateTitleColor != null) {
                    // read viewState.titleColor.get()
                    viewStateTitleTextColor = viewStateTitleColor.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {


                // read viewState.titleSpan
                ObservableField<Spanned> viewStateTitleSpan_1 = null;
                if (viewState != null) {
                    viewStateTitleSpan_1 = viewState.getTitleSpan();
                }
                updateRegistration(1, viewStateTitleSpan_1);


                if (viewStateTitleSpan_1 != null) {
                    // read viewState.titleSpan.get()
                    viewStateTitleSpan = viewStateTitleSpan_1.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                // read viewState.titleStyle
                ObservableInt viewStateTitleStyle_1 = null;
                if (viewState != null) {
                    viewStateTitleStyle_1 = viewState.getTitleStyle();
                }
                updateRegistration(2, viewStateTitleStyle_1);


                if (viewStateTitleStyle_1 != null) {
                    // read viewState.titleStyle.get()
                    viewStateTitleStyle = viewStateTitleStyle_1.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                // read viewState.marginBottom
                ObservableInt viewStateMarginBottom_1 = null;
                if (viewState != null) {
                    viewStateMarginBottom_1 = viewState.getMarginBottom();
                }
                updateRegistration(3, viewStateMarginBottom_1);


                if (viewStateMarginBottom_1 != null) {
                    // read viewState.marginBottom.get()
                    viewStateMarginBottom = viewStateMarginBottom_1.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {


                // read viewState.titleText
                ObservableField<String> viewStateTitleText_1 = null;
                if (viewState != null) {
                    viewStateTitleText_1 = viewState.getTitleText();
                }
                updateRegistration(4, viewStateTitleText_1);


                if (viewStateTitleText_1 != null) {
                    // read viewState.titleText.get()
                    viewStateTitleText = viewStateTitleText_1.get();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                // read viewState.trailingText
                ObservableField<String> viewStateTrailingText_1 = null;
                if (viewState != null) {
                    viewStateTrailingText_1 = viewState.getTrailingText();
                }
                updateRegistration(5, viewStateTrailingText_1);


                if (viewStateTrailingText_1 != null) {
                    // read viewState.trailingText.get()
                    viewStateTrailingText = viewStateTrailingText_1.get();
                }


                // TextUtils.isEmpty is true for null or zero length, so a missing trailing text
                // hides its view below.
                strViewStateTrailingTextIsEmpty = TextUtils.isEmpty(viewStateTrailingText);
            if((dirtyFlags & 0xc20L) != 0) {
                if(strViewStateTrailingTextIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                // read viewState.subtitleColor
                ObservableInt viewStateSubtitleColor = null;
                if (viewState != null) {
                    viewStateSubtitleColor = viewState.getSubtitleColor();
                }
                updateRegistration(6, viewStateSubtitleColor);


                if (viewStateSubtitleColor != null) {
                    // read viewState.subtitleColor.get()
                    viewStateSubtitleTextColor = viewStateSubtitleColor.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                // read viewState.subtitleSpan
                ObservableField<Spanned> viewStateSubtitleSpan_1 = null;
                if (viewState != null) {
                    viewStateSubtitleSpan_1 = viewState.getSubtitleSpan();
                }
                updateRegistration(7, viewStateSubtitleSpan_1);


                if (viewStateSubtitleSpan_1 != null) {
                    // read viewState.subtitleSpan.get()
                    viewStateSubtitleSpan = viewStateSubtitleSpan_1.get();
                }


                // A null or empty subtitle span hides the view that shows it.
                strViewStateSubtitleSpanIsEmpty = TextUtils.isEmpty(viewStateSubtitleSpan);
            if((dirtyFlags & 0xc80L) != 0) {
                if(strViewStateSubtitleSpanIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // The mask is 0x100 plus the model and invalidate bits, so it fires on a marginStart
        // change.
        if ((dirtyFlags & 0xd00L) != 0) {


                // read viewState.marginStart
                ObservableInt viewStateMarginStart_1 = null;
                if (viewState != null) {
                    viewStateMarginStart_1 = viewState.getMarginStart();
                }
                updateRegistration(8, viewStateMarginStart_1);


                if (viewStateMarginStart_1 != null) {
                    // read viewState.marginStart.get()
                    viewStateMarginStart = viewStateMarginStart_1.get();
                }
        }
        // The mask is 0x200 plus the model and invalidate bits, so it fires on a subtitleText
        // change.
        if ((dirtyFlags & 0xe00L) != 0) {


                // read viewState.subtitleText
                ObservableField<String> viewStateSubtitleText_1 = null;
                if (viewState != null) {
                    viewStateSubtitleText_1 = viewState.getSubtitleText();
                }
                updateRegistration(9, viewStateSubtitleText_1);


                if (viewStateSubtitleText_1 != null) {
                    // read viewState.subtitleText.get()
                    viewStateSubtitleText = viewStateSubtitleText_1.get();
                }


                // A null or empty subtitle text hides the thumbnail below instead of loading an
                // image.
                strViewStateSubtitleTextIsEmpty = TextUtils.isEmpty(viewStateSubtitleText);
            if((dirtyFlags & 0xe00L) != 0) {
                if(strViewStateSubtitleTextIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
    }
    if ((dirtyFlags & 0xd00L) != 0) {

        // The marginStart value is applied as the root layout's top padding.
        BindingAdapters.setTopPadding(this.rootLayout, viewStateMarginStart);
    }
    if ((dirtyFlags & 0xc04L) != 0) {

        // The titleStyle value is applied as the root layout's bottom padding.
        BindingAdapters.setBottomPadding(this.rootLayout, viewStateTitleStyle);
    }
    if ((dirtyFlags & 0xc00L) != 0) {

        // The model's click listener, the avatar's visibility and placeholder, and the icon's
        // drawable and visibility all come from plain getters. They therefore refresh together
        // under the 0xc00 mask.
        BindingAdapters.setClickListenerIfNotNull(this.rootLayout, viewStateClickListener);
        this.avatarImage.setVisibility(viewStateIconVisibility);
        BindingAdapters.setPlaceholderImage(this.avatarImage, viewStateTrailingIcon);
        ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewStateLeadingIcon);
        this.iconImage.setVisibility(viewStateImageVisibility);
    }
    if ((dirtyFlags & 0xc10L) != 0) {

        // The avatar's image URL comes from the titleText observable.
        ViewBindings.bindImageUrl(this.avatarImage, viewStateTitleText);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewStateTitleSpan);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

        this.titleText.setTextColor(viewStateTitleTextColor);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

        // The marginBottom value sets the title's first-baseline-to-top height.
        BindingAdapters.setFirstBaselineToTopHeight(this.titleText, viewStateMarginBottom);
    }
    if ((dirtyFlags & 0xe00L) != 0) {

        // Visibility is set before the URL is bound, so an empty string leaves the thumbnail GONE.
        this.thumbnailImage.setVisibility(strViewStateSubtitleTextIsEmpty ? View.GONE : View.VISIBLE);
        ViewBindings.bindImageUrl(this.thumbnailImage, viewStateSubtitleText);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

        // titleView and subtitleView are inherited fields filled by the superclass constructor.
        TextViewBindingAdapter.setText(this.titleView, viewStateTrailingText);
        this.titleView.setVisibility(strViewStateTrailingTextIsEmpty ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

        TextViewBindingAdapter.setText(this.subtitleView, viewStateSubtitleSpan);
        this.subtitleView.setVisibility(strViewStateSubtitleSpanIsEmpty ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

        this.subtitleView.setTextColor(viewStateSubtitleTextColor);
    }
  }

  /**
   * Casts the mapped views into fields and clears their binding tags so the runtime does not map
   * them again. It then invalidates everything so the first pass binds every value.
   */
  private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares 10 local observable slots, matching field ids 0 to 9. The superclass receives
    // bindings[6] and bindings[4] as its two text views.
    super(bindingComponent, root, 10
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage = (SimpleDraweeView) bindings[1];
    this.avatarImage.setTag(null);
    this.iconImage = (ImageView) bindings[2];
    this.iconImage.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.thumbnailImage = (SimpleDraweeView) bindings[5];
    this.thumbnailImage.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
