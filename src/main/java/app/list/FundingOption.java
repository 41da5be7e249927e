package app.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The bottom button of a list screen with one action (activity_recycler_button_mvp): its text,
 * whether it can be pressed, and what a press does.
 */
public interface FundingOption {

    ObservableField<String> getButtonModel();

    ObservableBoolean getEnabled();

    void onButtonPressed();
}
