/*
 * Declares the view fields and the bindable activity variable for the direct deposit setup layout,
 * and inflates that layout into a binding. Both inflate methods use the default binding component,
 * and the concrete binding returned supplies setActivity and the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.funding.directdeposit.views.SetupDirectDepositActivity;

public abstract class SetupDirectDepositBinding extends ViewDataBinding {

	@Bindable
	protected SetupDirectDepositActivity activity;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText accountNumberInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout accountNumberLayout;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText routingNumberInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout routingNumberLayout;
	@NonNull
	public final MaterialButton saveButton;
	@NonNull
	public final ToolbarBinding toolbar;

	/**
	 * _localFieldCount is passed to the base class, which sizes its observable registration slots
	 * from it.
	 */
	protected SetupDirectDepositBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.google.android.material.textfield.TextInputEditText accountNumberInput
		, com.google.android.material.textfield.TextInputLayout accountNumberLayout
		, com.google.android.material.textfield.TextInputEditText routingNumberInput
		, com.google.android.material.textfield.TextInputLayout routingNumberLayout
		, MaterialButton saveButton
		, ToolbarBinding toolbar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.accountNumberInput = accountNumberInput;
		this.accountNumberLayout = accountNumberLayout;
		this.routingNumberInput = routingNumberInput;
		this.routingNumberLayout = routingNumberLayout;
		this.saveButton = saveButton;
		this.toolbar = toolbar;
	}

	public abstract void setActivity(@Nullable SetupDirectDepositActivity Activity);

	/**
	 * Passes DataBindingUtil's default component, which stays null unless one was set globally.
	 */
	@NonNull
	public static SetupDirectDepositBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}


	@Deprecated
	@NonNull
	public static SetupDirectDepositBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates activity_setup_direct_deposit with no parent and without attaching, so the
		// caller must place the root view itself, for example through setContentView.
		return (SetupDirectDepositBinding)ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_setup_direct_deposit, null, false, component);
	}
}
