/*
 * Declares the view fields and the bindable activity variable for the pay-online layout.
 * setActivity and all binding logic are left to a subclass, whose constructor passes in each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.money.views.PayOnlineActivity;

public abstract class PayOnlineBinding extends ViewDataBinding {

	@NonNull
	public final Guideline guidelineStart;
	@NonNull
	public final Guideline guidelineEnd;
	@Bindable
	protected PayOnlineActivity activity;
	@NonNull
	public final MaterialButton payButton;
	@NonNull
	public final TextView detailsText;
	@NonNull
	public final MaterialButton cancelButton;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final ToolbarBinding toolbar;

	/**
	 * Stores the views the subclass found. _localFieldCount tells the base class how many
	 * observable slots to keep.
	 */
	protected PayOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Guideline guidelineStart
		, Guideline guidelineEnd
		, MaterialButton payButton
		, TextView detailsText
		, MaterialButton cancelButton
		, TextView titleText
		, TextView subtitleText
		, ToolbarBinding toolbar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guidelineStart = guidelineStart;
		this.guidelineEnd = guidelineEnd;
		this.payButton = payButton;
		this.detailsText = detailsText;
		this.cancelButton = cancelButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.toolbar = toolbar;
	}

	/**
	 * Abstract, so the subclass decides how a new activity reaches the views.
	 */
	public abstract void setActivity(@Nullable PayOnlineActivity Activity);
}
