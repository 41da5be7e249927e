package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TransferBinding extends ViewDataBinding {

	@NonNull
	public final EditText amountInput;
	@NonNull
	public final TextView sourceLabel;
	@NonNull
	public final MaterialButton continueButton;
	@NonNull
	public final MaterialButton cancelButton;
	@NonNull
	public final LinearLayout sourceLayout;
	@NonNull
	public final TextView sourceValue;
	@NonNull
	public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent sourceImage;
	@NonNull
	public final TextView destinationLabel;
	@NonNull
	public final TextView destinationValue;
	@NonNull
	public final TextView amountLabel;
	@NonNull
	public final LinearLayout detailsLayout;
	@NonNull
	public final TextView detailsText;
	@NonNull
	public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent destinationImage;
	@NonNull
	public final ConstraintLayout headerLayout;
	@NonNull
	public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent headerImage;
	@NonNull
	public final TextView headerTitle;
	@NonNull
	public final TextView headerSubtitle;
	@NonNull
	public final TextView footerText;
	/**
	 * This is a plain appcompat Toolbar view, not an included ToolbarBinding, so there is no child
	 * binding to invalidate or execute.
	 */
	@NonNull
	public final Toolbar toolbar;

	/**
	 * The argument order must match the subclass's casts. Many parameters share the TextView type,
	 * so a swapped pair compiles and silently wires the wrong view.
	 */
	protected TransferBinding(Object _bindingComponent, View _root, int _localFieldCount
		, EditText amountInput
		, TextView sourceLabel
		, MaterialButton continueButton
		, MaterialButton cancelButton
		, LinearLayout sourceLayout
		, TextView sourceValue
		, com.torrevik.design.qdl2.nonapproved.SquircleImageComponent sourceImage
		, TextView destinationLabel
		, TextView destinationValue
		, TextView amountLabel
		, LinearLayout detailsLayout
		, TextView detailsText
		, com.torrevik.design.qdl2.nonapproved.SquircleImageComponent destinationImage
		, ConstraintLayout headerLayout
		, com.torrevik.design.qdl2.nonapproved.SquircleImageComponent headerImage
		, TextView headerTitle
		, TextView headerSubtitle
		, TextView footerText
		, Toolbar toolbar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountInput = amountInput;
		this.sourceLabel = sourceLabel;
		this.continueButton = continueButton;
		this.cancelButton = cancelButton;
		this.sourceLayout = sourceLayout;
		this.sourceValue = sourceValue;
		this.sourceImage = sourceImage;
		this.destinationLabel = destinationLabel;
		this.destinationValue = destinationValue;
		this.amountLabel = amountLabel;
		this.detailsLayout = detailsLayout;
		this.detailsText = detailsText;
		this.destinationImage = destinationImage;
		this.headerLayout = headerLayout;
		this.headerImage = headerImage;
		this.headerTitle = headerTitle;
		this.headerSubtitle = headerSubtitle;
		this.footerText = footerText;
		this.toolbar = toolbar;
	}

	@NonNull
	public static TransferBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull
	public static TransferBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and attach false, so the returned root is detached until the
		// caller places it.
		return (TransferBinding)ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_transfer, null, false, component);
	}
}
