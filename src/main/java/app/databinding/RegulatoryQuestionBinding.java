/*
 * Finds and holds the views of the customer regulatory question screen: a next button, a yes/no
 * radio group, a header image and header text, two further texts and an included toolbar. inflate
 * creates the layout and hands it to bind. bind looks up each child by id and fails with that id's
 * resource name on the first one missing. Views are looked up once, and callers then use the
 * public final fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;

public final class RegulatoryQuestionBinding {
  /**
   * Kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimaryBottomComponent nextButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextView regulatoryQuestionFyi;

  @NonNull
  public final ImageView regulatoryQuestionHeaderImage;

  @NonNull
  public final TextView regulatoryQuestionHeaderText;

  @NonNull
  public final TextView regulatoryQuestionInfo;

  /**
   * Binding for the included toolbar layout, built from its root view by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private RegulatoryQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimaryBottomComponent nextButton, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull TextView regulatoryQuestionFyi, @NonNull ImageView regulatoryQuestionHeaderImage,
      @NonNull TextView regulatoryQuestionHeaderText, @NonNull TextView regulatoryQuestionInfo,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.regulatoryQuestionFyi = regulatoryQuestionFyi;
    this.regulatoryQuestionHeaderImage = regulatoryQuestionHeaderImage;
    this.regulatoryQuestionHeaderText = regulatoryQuestionHeaderText;
    this.regulatoryQuestionInfo = regulatoryQuestionInfo;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulatoryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulatoryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added to
    // parent explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_regulatory_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulatoryQuestionBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after an early exit from the labelled block it names
    // the missing view.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw below.
    missingId: {
      id = R.id.next_button;
      ButtonPrimaryBottomComponent nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.regulatory_question_fyi;
      TextView regulatoryQuestionFyi = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryQuestionFyi == null) {
        break missingId;
      }

      id = R.id.regulatory_question_header_image;
      ImageView regulatoryQuestionHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryQuestionHeaderImage == null) {
        break missingId;
      }

      id = R.id.regulatory_question_header_text;
      TextView regulatoryQuestionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryQuestionHeaderText == null) {
        break missingId;
      }

      id = R.id.regulatory_question_info;
      TextView regulatoryQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryQuestionInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout; its own binding is
      // built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView is cast to ConstraintLayout, so a root of any other type fails with
      // ClassCastException.
      return new RegulatoryQuestionBinding((ConstraintLayout) rootView, nextButton, radioGroup,
          radioNo, radioYes, regulatoryQuestionFyi, regulatoryQuestionHeaderImage,
          regulatoryQuestionHeaderText, regulatoryQuestionInfo, binding_toolbar);
    }
    // Turns the numeric id into its resource name, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended after the fixed prefix and thrown as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
