/*
 * Declares the view fields of the transfer layout and inflates that layout into a binding. It has
 * no bindable variable and no setter, so callers fill the views directly through the public
 * fields. Its toolbar field is a plain Toolbar view rather than an included binding, so there is
 * no nested binding to invalidate or execute.
 */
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
	public final MaterialButton maxButton;
	@NonNull
	public final LinearLayout sourceLayout;
	@NonNull
	public final TextView sourceValue;
	@NonNull
	public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent fromSquircle;
	@NonNull
	public final TextView destinationLabel;
	@NonNull
	public final TextView fromSubtitleExtra;
	@NonNull
	public final TextView amountLabel;
	@NonNull
	public final LinearLayout detailsLayout;
	@NonNull
	public final TextView detailsText;
	@NonNull
	public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent toSquircle;
	@NonNull
	public final ConstraintLayout toSquircleContainer;
	@NonNull
	public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent toSquircleSmall;
	@NonNull
	public final TextView toSubtitle;
	@NonNull
	public final TextView toSubtitleExtra;
	@NonNull
	public final TextView footerText;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Takes every view in the order the subclass passes them. The fields are final, so each view
	 * reference stays fixed for the binding's lifetime.
	 */
	protected TransferBinding(Object _bindingComponent, View _root, int _localFieldCount
		, EditText amountInput
		, TextView sourceLabel
		, MaterialButton continueButton
		, MaterialButton maxButton
		, LinearLayout sourceLayout
		, TextView sourceValue
		, com.torrevik.design.qdl2.nonapproved.SquircleImageComponent fromSquircle
		, TextView destinationLabel
		, TextView fromSubtitleExtra
		, TextView amountLabel
		, LinearLayout detailsLayout
		, TextView detailsText
		, com.torrevik.design.qdl2.nonapproved.SquircleImageComponent toSquircle
		, ConstraintLayout toSquircleContainer
		, com.torrevik.design.qdl2.nonapproved.SquircleImageComponent toSquircleSmall
		, TextView toSubtitle
		, TextView toSubtitleExtra
		, TextView footerText
		, Toolbar toolbar
		) {
		// _localFieldCount is handed to the base class, which sizes its observable registration
		// slots from it.
		super(_bindingComponent, _root, _localFieldCount);
		this.amountInput = amountInput;
		this.sourceLabel = sourceLabel;
		this.continueButton = continueButton;
		this.maxButton = maxButton;
		this.sourceLayout = sourceLayout;
		this.sourceValue = sourceValue;
		this.fromSquircle = fromSquircle;
		this.destinationLabel = destinationLabel;
		this.fromSubtitleExtra = fromSubtitleExtra;
		this.amountLabel = amountLabel;
		this.detailsLayout = detailsLayout;
		this.detailsText = detailsText;
		this.toSquircle = toSquircle;
		this.toSquircleContainer = toSquircleContainer;
		this.toSquircleSmall = toSquircleSmall;
		this.toSubtitle = toSubtitle;
		this.toSubtitleExtra = toSubtitleExtra;
		this.footerText = footerText;
		this.toolbar = toolbar;
	}

	/**
	 * Shortcut that supplies DataBindingUtil's default component, which stays null unless one was
	 * set globally.
	 */
	@NonNull
	public static TransferBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull
	public static TransferBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates activity_transfer with a null parent and attachToParent false, so the caller
		// must add the returned binding's root view to a window or parent.
		return (TransferBinding)ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_transfer, null, false, component);
	}
}
