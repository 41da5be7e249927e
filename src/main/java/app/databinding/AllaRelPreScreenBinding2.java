/*
 * Data binding that connects an AllaRelPreScreenActivity to the screen's action button and keeps
 * an included toolbar binding in step. The constructor maps the root into eight view slots, hands
 * them to the superclass and marks everything dirty. setActivity and toolbar field changes set
 * bits in dirtyFlags. executeBindings takes and clears those bits under the lock, rebuilds the
 * button's click runnable only when the activity bit or the full-invalidate bit is set, and then
 * runs the toolbar binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.allarel.views.AllaRelPreScreenActivity;

public class AllaRelPreScreenBinding2 extends AllaRelPreScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Slot 0 is the root, and the toolbar include fills slot 2 from the toolbar layout; slot 1,
    // the action button, is found by its binding tag.
    includes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    // Maps each view id to its slot in the bindings array, so these five views are found by id;
    // that is why the constructor clears tags only on the button and root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.icon, 3);
    viewsWithIds.put(R.id.headerText, 4);
    viewsWithIds.put(R.id.line_1, 5);
    viewsWithIds.put(R.id.line_2, 6);
    viewsWithIds.put(R.id.line_3, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1: toolbar changed, 0x2: activity changed, 0x4: everything invalidated
  private long dirtyFlags = -1;

  /**
   * Created on the first bind that has a non-null activity and then reused; later binds only swap
   * the activity inside it.
   */
  private ActivityRunnable callback;

  public AllaRelPreScreenBinding2(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Eight slots: the root, the button, the toolbar include and the five id-mapped views at 3 to
    // 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private AllaRelPreScreenBinding2(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 1 reserves local field id 0 for the toolbar binding, which
    // onFieldChange routes to onToolbarChanged.
    super(bindingComponent, root, 1, (MaterialButton) bindings[1],
        (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7], (ToolbarBinding) bindings[2]);
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0] ;
    this.rootLayout.setTag(null);
    // Links the included toolbar binding to this one before the first invalidation, which also
    // invalidates the toolbar.
    setContainedBinding(toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing drops the other bits, since 4 alone passes the 0x6 mask and
      // forces every binding.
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
   * Only field id 0 marks the toolbar dirty and returns true; any other id is ignored. Bit 0x1 is
   * outside the 0x6 mask, so a toolbar change leaves the click runnable alone and only the
   * toolbar's own bindings run.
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
    // Variable id 10 is the only one accepted; any other id returns false so the caller knows it
    // was not applied.
    if (10 == variableId) {
      setActivity((AllaRelPreScreenActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable AllaRelPreScreenActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change made while binding sets fresh bits and
    // schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AllaRelPreScreenActivity activity = mActivity;
    ActivityRunnable CallbackActivityCallback = null;

    // Mask 0x6 is the activity bit 0x2 or the full-invalidate bit 0x4. For example, after the
    // constructor the flags are 4, and setActivity makes them 6, so the runnable is rebuilt; a
    // toolbar-only change gives 1 & 6 = 0, so it is skipped.
    if ((dirtyFlags & 0x6l) != 0) {
      if (activity != null) {
        if (callback == null) {
          callback = new ActivityRunnable();
        }
        // withActivity returns the same instance, so the button keeps one runnable object across
        // rebinds.
        CallbackActivityCallback = callback.withActivity(activity);
      }
    }
    if ((dirtyFlags & 0x6l) != 0) {
      // With a null activity the runnable stays null, and null is what reaches the adapter.
      BindingAdapters.setOnClickRunnable(this.actionButton, CallbackActivityCallback);
    }
    executeBindingsOn(toolbarBinding);
  }
  /**
   * Runnable handed to the action button; it calls openYourExpenses on the activity it last
   * received. withActivity returns null for a null activity, so a runnable is only handed out when
   * it holds an activity.
   */
  public static class ActivityRunnable implements Runnable {
    private com.torrevik.allarel.views.AllaRelPreScreenActivity activity;

    public ActivityRunnable withActivity(
        com.torrevik.allarel.views.AllaRelPreScreenActivity value) {
      this.activity = value;
      return value == null ? null : this;
    }

    @Override
    public void run() {
      activity.openYourExpenses();
    }
  }

}
