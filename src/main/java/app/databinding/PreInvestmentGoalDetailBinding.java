/*
 * Abstract data-binding base for the pre-investment goal detail screen. It holds final references
 * to the screen's inputs, input layouts, two squircle images, toolbar and continue button, and its
 * static methods inflate that layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;

public abstract class PreInvestmentGoalDetailBinding extends ViewDataBinding {
  
    @NonNull
    public final ButtonPrimaryBottomComponent continueButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final AutoCompleteTextView categoryInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SquircleImageComponent goalImage;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final TextInputLayout categoryLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SquircleImageComponent squircleImage;

  /**
   * squircleImage comes first among the parameters but last among the assignments. Subclasses must
   * pass views in this parameter order, not in field order.
   */
  protected PreInvestmentGoalDetailBinding(Object bindingComponent, 
      View root, 
      int localFieldCount, 
      SquircleImageComponent squircleImage,
      ButtonPrimaryBottomComponent continueButton,
      TextInputEditText nameInput,
      TextInputEditText amountInput,
      AutoCompleteTextView categoryInput,
      LinearLayout contentLayout,
      SquircleImageComponent goalImage,
      TextInputLayout nameLayout,
      TextInputLayout amountLayout,
      TextInputLayout categoryLayout,
      Toolbar toolbar
      ) {
    super(bindingComponent, root, localFieldCount);
    this.continueButton = continueButton;
    this.nameInput = nameInput;
    this.amountInput = amountInput;
    this.categoryInput = categoryInput;
    this.contentLayout = contentLayout;
    this.goalImage = goalImage;
    this.nameLayout = nameLayout;
    this.amountLayout = amountLayout;
    this.categoryLayout = categoryLayout;
    this.toolbar = toolbar;
    this.squircleImage = squircleImage;
  }

  @NonNull
  public static PreInvestmentGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app's default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Deprecated. The one-argument overload reaches the same inflation using the default component.
   */
  @Deprecated
  @NonNull
  public static PreInvestmentGoalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example through setContentView.
    return ((PreInvestmentGoalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_investment_goal_detail, null, false, bindingComponent));
  }
}
