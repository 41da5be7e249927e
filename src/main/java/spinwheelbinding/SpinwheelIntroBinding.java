/*
 * Wraps the views of the spinwheel_intro layout so callers reach them as typed fields: a toolbar,
 * a title illustration, list cells, a footnote and two buttons under a LinearLayout root. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up each required id
 * under that root in turn, and either builds the binding or throws with the name of the first id
 * it could not find. Instances come only from bind, so each field holds a view found in the tree
 * that was bound.
 */
package spinwheelbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent;
import com.torrevik.design.qdl2.components.SmallComponent;
import com.torrevik.design.qdl2.components.TitleIllustrationSubAltComponent;
import com.torrevik.design.qdl2.nonapproved.ListCellAltComponent;
import com.torrevik.design.qdl2.nonapproved.ListCellRightIconComponent;

/**
 * View binding of R.layout.spinwheel_intro: each view looked up once in bind, so every field is non-null.
 */
public final class SpinwheelIntroBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleIllustrationSubAltComponent titleIllustration;

  @NonNull
  public final ListCellRightIconComponent keepTrackItem;

  @NonNull
  public final ListCellRightIconComponent prioritizeItem;

  @NonNull
  public final ListCellAltComponent featuresSubheading;

  @NonNull
  public final ListCellRightIconComponent lowerInterestItem;

  @NonNull
  public final ListCellRightIconComponent refinanceItem;

  @NonNull
  public final SmallComponent footnote;

  @NonNull
  public final ButtonSecondaryComponent learnMoreButton;

  @NonNull
  public final ButtonPrimaryComponent getStartedButton;

  /**
   * Private, so a binding is created only by bind, after all ten lookups have returned a view.
   */
  private SpinwheelIntroBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TitleIllustrationSubAltComponent titleIllustration, @NonNull ListCellRightIconComponent keepTrackItem, @NonNull ListCellRightIconComponent prioritizeItem, @NonNull ListCellAltComponent featuresSubheading, @NonNull ListCellRightIconComponent lowerInterestItem, @NonNull ListCellRightIconComponent refinanceItem, @NonNull SmallComponent footnote, @NonNull ButtonSecondaryComponent learnMoreButton, @NonNull ButtonPrimaryComponent getStartedButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleIllustration = titleIllustration;
    this.keepTrackItem = keepTrackItem;
    this.prioritizeItem = prioritizeItem;
    this.featuresSubheading = featuresSubheading;
    this.lowerInterestItem = lowerInterestItem;
    this.refinanceItem = refinanceItem;
    this.footnote = footnote;
    this.learnMoreButton = learnMoreButton;
    this.getStartedButton = getStartedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinwheelIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinwheelIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching with addView below makes inflate return the layout's own
    // root rather than the parent; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.spinwheel_intro, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinwheelIntroBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // The normal path returns from inside this labelled block; the first lookup that gives null
    // breaks out of it and falls through to the throw below.
    missingId: {
      id = R.id.toolbar;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another type throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_illustration;
      TitleIllustrationSubAltComponent titleIllustration = ViewBindings.findChildViewById(rootView, id);
      if (titleIllustration == null) {
        break missingId;
      }

      id = R.id.keep_track_item;
      ListCellRightIconComponent keepTrackItem = ViewBindings.findChildViewById(rootView, id);
      if (keepTrackItem == null) {
        break missingId;
      }

      id = R.id.prioritize_item;
      ListCellRightIconComponent prioritizeItem = ViewBindings.findChildViewById(rootView, id);
      if (prioritizeItem == null) {
        break missingId;
      }

      id = R.id.features_subheading;
      ListCellAltComponent featuresSubheading = ViewBindings.findChildViewById(rootView, id);
      if (featuresSubheading == null) {
        break missingId;
      }

      id = R.id.lower_interest_item;
      ListCellRightIconComponent lowerInterestItem = ViewBindings.findChildViewById(rootView, id);
      if (lowerInterestItem == null) {
        break missingId;
      }

      id = R.id.refinance_item;
      ListCellRightIconComponent refinanceItem = ViewBindings.findChildViewById(rootView, id);
      if (refinanceItem == null) {
        break missingId;
      }

      id = R.id.footnote;
      SmallComponent footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      ButtonSecondaryComponent learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      ButtonPrimaryComponent getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new SpinwheelIntroBinding((LinearLayout) rootView, toolbar, titleIllustration, keepTrackItem, prioritizeItem, featuresSubheading, lowerInterestItem, refinanceItem, footnote, learnMoreButton, getStartedButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, in
    // the form package:id/footnote.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view surfaces when the binding is built, not at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
