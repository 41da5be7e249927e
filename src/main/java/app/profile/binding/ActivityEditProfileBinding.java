/*
 * Declares the view fields and the activity variable for the edit-profile screen's data-binding
 * layout. A subclass fills every view field once through the constructor, then does the actual
 * binding, driven by setActivity.
 */
package app.profile.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.design.widgets.H2TitleFigureAItem;
import com.torrevik.profile.views.EditProfileActivity;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    public final TextInputEditText firstNameInput;

    public final TextInputLayout firstNameLayout;

    public final TextInputEditText lastNameInput;

    public final TextInputLayout lastNameLayout;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final H2TitleFigureAItem titleFigure;

    public final Toolbar toolbar;

    /**
     * Read by the subclass at each binding pass. Null is allowed and makes every bound value read
     * as null or false.
     */
    protected EditProfileActivity mActivity;

    /**
     * _localFieldCount sets how many observable slots the subclass can register. The view
     * arguments are stored as final fields and never replaced.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText firstNameInput, TextInputLayout firstNameLayout,
            TextInputEditText lastNameInput, TextInputLayout lastNameLayout,
            TextInputEditText emailInput, TextInputLayout emailLayout,
            TextInputEditText phoneInput, TextInputLayout phoneLayout,
            H2TitleFigureAItem titleFigure, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.titleFigure = titleFigure;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the activity and schedules a rebind that re-reads every bound
     * value.
     */
    public abstract void setActivity(EditProfileActivity activity);
}
