/*
 * Inflates or wraps a FrameLayout layout that holds a RecyclerView and a ProgressBar. bind finds
 * both by id and builds the binding only when both are present, and otherwise throws with the
 * missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevik.R;

/**
 * View binding of R.layout.solte_vio_list: each view looked up once in bind, so every field is non-null.
 */
public final class SolteVioListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private SolteVioListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolteVioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view with no parent, so its layout params come from the layout's root
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolteVioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so that bind receives the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.solte_vio_list, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteVioListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of the block leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SolteVioListBinding((FrameLayout) rootView, recyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view with a NullPointerException whose message ends with the resource
    // name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
