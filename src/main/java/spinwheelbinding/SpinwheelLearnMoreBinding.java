/*
 * Gives typed access to the views of the spinwheel_learn_more layout: a toolbar, a title block,
 * three text views, three bulleted cells, a Fresco SimpleDraweeView logo and a primary button
 * under a LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each id below the root in order and either returns a binding holding all ten views or
 * throws for the first id not found. No lookup is repeated after bind, so the fields keep pointing
 * at the views that were present then.
 */
package spinwheelbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.components.TitleSubAltComponent;
import com.torrevik.design.qdl2.nonapproved.ListCellBulletedComponent;

/**
 * View binding of R.layout.spinwheel_learn_more: each view looked up once in bind, so every field is non-null.
 */
public final class SpinwheelLearnMoreBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleSubAltComponent titleSubAlt;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ListCellBulletedComponent connectBullet;

  @NonNull
  public final ListCellBulletedComponent onePlaceBullet;

  @NonNull
  public final ListCellBulletedComponent trackProgressBullet;

  @NonNull
  public final TextView collaborationText;

  @NonNull
  public final TextView spinwheelText;

  @NonNull
  public final SimpleDraweeView logo;

  @NonNull
  public final ButtonPrimaryComponent getStartedButton;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private SpinwheelLearnMoreBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TitleSubAltComponent titleSubAlt, @NonNull TextView headingText, @NonNull ListCellBulletedComponent connectBullet, @NonNull ListCellBulletedComponent onePlaceBullet, @NonNull ListCellBulletedComponent trackProgressBullet, @NonNull TextView collaborationText, @NonNull TextView spinwheelText, @NonNull SimpleDraweeView logo, @NonNull ButtonPrimaryComponent getStartedButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleSubAlt = titleSubAlt;
    this.headingText = headingText;
    this.connectBullet = connectBullet;
    this.onePlaceBullet = onePlaceBullet;
    this.trackProgressBullet = trackProgressBullet;
    this.collaborationText = collaborationText;
    this.spinwheelText = spinwheelText;
    this.logo = logo;
    this.getStartedButton = getStartedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinwheelLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the result is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinwheelLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so that inflate returns the layout root; attaching, when asked for,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.spinwheel_learn_more, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinwheelLearnMoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the id that failed.
    int id;
    // A break out of this block skips the return and lands on the error path below.
    missingId: {
      id = R.id.toolbar;
      // Null when no view with this id lies under the root, which triggers the break.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_sub_alt;
      TitleSubAltComponent titleSubAlt = ViewBindings.findChildViewById(rootView, id);
      if (titleSubAlt == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.connect_bullet;
      ListCellBulletedComponent connectBullet = ViewBindings.findChildViewById(rootView, id);
      if (connectBullet == null) {
        break missingId;
      }

      id = R.id.one_place_bullet;
      ListCellBulletedComponent onePlaceBullet = ViewBindings.findChildViewById(rootView, id);
      if (onePlaceBullet == null) {
        break missingId;
      }

      id = R.id.track_progress_bullet;
      ListCellBulletedComponent trackProgressBullet = ViewBindings.findChildViewById(rootView, id);
      if (trackProgressBullet == null) {
        break missingId;
      }

      id = R.id.collaboration_text;
      TextView collaborationText = ViewBindings.findChildViewById(rootView, id);
      if (collaborationText == null) {
        break missingId;
      }

      id = R.id.spinwheel_text;
      TextView spinwheelText = ViewBindings.findChildViewById(rootView, id);
      if (spinwheelText == null) {
        break missingId;
      }

      id = R.id.logo;
      SimpleDraweeView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      ButtonPrimaryComponent getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // bind accepts only a LinearLayout root; any other type throws ClassCastException on this
      // cast.
      return new SpinwheelLearnMoreBinding((LinearLayout) rootView, toolbar, titleSubAlt, headingText, connectBullet, onePlaceBullet, trackProgressBullet, collaborationText, spinwheelText, logo, getStartedButton);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
