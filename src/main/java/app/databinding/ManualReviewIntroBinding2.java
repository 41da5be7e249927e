/*
 * Data binding that connects a ManualReviewIntroActivity to the continue button and keeps an
 * included toolbar binding in step. The constructor maps the root into eight view slots, hands
 * them to the superclass and marks everything dirty. setActivity and toolbar field changes set
 * bits in dirtyFlags. executeBindings takes and clears those bits under the lock, rebuilds the
 * button's click runnable only when the activity bit or the full-invalidate bit is set, and then
 * runs the toolbar binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.customer.views.ManualReviewIntroActivity;

public class ManualReviewIntroBinding2 extends ManualReviewIntroBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Slot 0 is the root, and the toolbar include fills slot 2 from the toolbar layout; slot 1,
    // the continue button, is found by its binding tag.
    includes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    // Maps each view id to its slot, so these five views are found by id; this is why the
    // constructor clears tags only on the button and root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.container, 3);
    viewsWithIds.put(R.id.imageView, 4);
    viewsWithIds.put(R.id.h1, 5);
    viewsWithIds.put(R.id.h2, 6);
    viewsWithIds.put(R.id.tv_footer_text, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1: toolbar changed, 0x2: activity changed, 0x4: everything invalidated
  private long dirtyFlags = -1;

  /**
   * Created on the first bind that has a non-null activity, then reused with only its activity
   * swapped.
   */
  private ActivityRunnable callback;

  public ManualReviewIntroBinding2(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Eight slots: the root, the button, the toolbar include and the five id-mapped views at 3 to
    // 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private ManualReviewIntroBinding2(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 1 reserves local field id 0 for the toolbar binding, routed by
    // onFieldChange to onToolbarChanged.
    super(bindingComponent, root, 1, (MaterialButton) bindings[1],
        (LinearLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[6],
        (ImageView) bindings[4], (ToolbarBinding) bindings[2], (TextView) bindings[7]);
    this.continueButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0] ;
    this.rootLayout.setTag(null);
    // Links the toolbar binding to this one before the first invalidation, which also invalidates
    // the toolbar.
    setContainedBinding(toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing drops the other bits, since 4 alone passes the 0x6 mask.
      dirtyFlags = 4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only field id 0 sets bit 0x1 and returns true. That bit is outside the 0x6 mask, so a toolbar
   * change alone leaves the runnable alone and only the toolbar's bindings run.
   */
  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 10 is the only one accepted; other ids return false.
    if (10 == variableId) {
      setActivity((ManualReviewIntroActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ManualReviewIntroActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change made mid-pass schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ManualReviewIntroActivity activity = mActivity;
    ActivityRunnable CallbackActivityCallback = null;

    // Mask 0x6 is the activity bit 0x2 or the full-invalidate bit 0x4. For example, after the
    // constructor and a setActivity the flags are 6, so the runnable is rebuilt; a toolbar-only
    // change gives 1 & 6 = 0.
    if ((dirtyFlags & 0x6l) != 0) {
      if (activity != null) {
        if (callback == null) {
          callback = new ActivityRunnable();
        }
        // withActivity returns the same instance, so one runnable object serves every rebind.
        CallbackActivityCallback = callback.withActivity(activity);
      }
    }
    if ((dirtyFlags & 0x6l) != 0) {
      // With a null activity the runnable stays null, and null reaches the adapter.
      BindingAdapters.setOnClickRunnable(this.continueButton, CallbackActivityCallback);
    }
    executeBindingsOn(toolbarBinding);
  }
  /**
   * Runnable for the continue button; it calls openManualReview on the activity it last received.
   * withActivity returns null for a null activity, so a runnable is only handed out when it holds
   * an activity.
   */
  public static class ActivityRunnable implements Runnable {
    private com.torrevik.customer.views.ManualReviewIntroActivity activity;

    public ActivityRunnable withActivity(
        com.torrevik.customer.views.ManualReviewIntroActivity value) {
      this.activity = value;
      return value == null ? null : this;
    }

    @Override
    public void run() {
      activity.openManualReview();
    }
  }

}
