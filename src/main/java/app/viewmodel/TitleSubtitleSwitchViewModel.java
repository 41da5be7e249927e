/*
 * Backs a row with a title, a subtitle and a switch whose checked state lives in a single
 * observable boolean. A row click toggles that state, and a switch change writes its new value
 * into it. Either way, the property callback registered in the constructor forwards the value to
 * the caller's CheckedListener. The row acts as its own click listener and checked-change
 * listener, and the two getters at the end hand it to the binding.
 */
package app.viewmodel;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.torrevik.R;

import app.databinding.ObservableString;
import app.soltevio.model.BindableListItem;

import java.util.Objects;

/**
 * ViewModel for a title and subtitle with a switch
 */
public class TitleSubtitleSwitchViewModel extends BindableListItem implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @FunctionalInterface
    public interface CheckedListener {
        void onChecked(final boolean value);
    }

    private final ObservableBoolean checked = new ObservableBoolean();
    private final ObservableString title = new ObservableString();
    private final ObservableString subtitle = new ObservableString();

    public TitleSubtitleSwitchViewModel(final String title, final String subtitle, boolean checked, final CheckedListener listener) {
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.checked.set(checked);
        // Registered after the initial set, so the starting value is never reported.
        // ObservableBoolean notifies only when the value actually changes, so a switch echoing the
        // current state does not call the listener again.
        this.checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // The listener must be non-null. It is dereferenced on the first change, not at
                // construction.
                listener.onChecked(TitleSubtitleSwitchViewModel.this.checked.get());
            }
        });
    }

    public ObservableString getSubtitle() {
        return subtitle;
    }

    public ObservableString getTitle() {
        return title;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        // Uses instanceof, so a subclass instance can compare equal when its checked state, title
        // and subtitle match. The listener is not compared.
        if (!(o instanceof TitleSubtitleSwitchViewModel)) return false;

        final TitleSubtitleSwitchViewModel that = (TitleSubtitleSwitchViewModel) o;
        return checked.get() == that.checked.get() && Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(checked.get(), title, subtitle);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        checked.set(isChecked);
    }

    @Override
    public void onClick(final View v) {
        // Flips the state, for example from true to false, and that change fires the callback
        // registered above.
        checked.set(!checked.get());
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_title_subtitle_switch;
    }

    public View.OnClickListener getClickListener() {
        return this;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return this;
    }
}
