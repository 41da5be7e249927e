/*
 * Shows a dialog screen for one account: the title names the account's bank, a flag tells the
 * layout whether the customer has a checking account, and a tip line carries a tappable link.
 * onCreate injects the three collaborators and reads the account id that createIntent stored. It
 * subscribes to two disk-backed streams whose values reach observable fields on the main thread,
 * builds the tip text, then hands the activity to the binding. Each of the three public actions
 * ends the activity, and onDestroy disposes both subscriptions.
 */
package com.torrevik.activities.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import app.account.provider.AccountUseCaseFactory;
import app.common.Optional;
import app.customer.CustomerUseCases;
import app.databinding.LowFundsDialogBinding;
import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;
import app.navigation.AppNavigator;

import activitybase.BaseActivity;

import com.torrevik.QApplication;
import com.torrevik.R;
import com.torrevik.data.models.Account;
import com.torrevik.data.models.Id;
import com.torrevik.data.models.preferences.customer.CustomerInfo;
import com.torrevik.upsell.spending.views.SpendingUpsellActivity;

import io.reactivex.disposables.CompositeDisposable;

public class LowFundsDialogActivity extends BaseActivity {

    CustomerUseCases customerInfoRepository;
    AccountUseCaseFactory accountRepository;
    AppNavigator overdraftNavigator;
    /**
     * The layout reads these through the public getters after setActivity. Values set later from
     * the streams are what the bound views show.
     */
    private final ObservableString titleText = new ObservableString();
    private final ObservableSpannable tipText = new ObservableSpannable();
    private final ObservableBoolean noCheckingAccount = new ObservableBoolean();

    /**
     * Holds both stream subscriptions so that onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ObservableString getTitleText() {
        return titleText;
    }

    public ObservableSpannable getTipText() {
        return tipText;
    }

    public ObservableBoolean getNoCheckingAccount() {
        return noCheckingAccount;
    }

    /**
     * Uses the fallback title when the account has no bank, otherwise formats the bank name into
     * the title string. It is declared to throw Exception so that it fits as a subscriber method
     * reference.
     */
    private void setTitleFromAccount(Account account) throws Exception {
        if (account.getBank() == null) {
            titleText.set(getString(R.string.low_funds_dialog_fallback_title));
        } else {
            titleText.set(getString(R.string.low_funds_dialog_title, account.getBank().getName()));
        }
    }

    /**
     * True when the profile has no accounts object or that object has no checking account. For
     * example, a profile with accounts but a null checking account sets the flag to true.
     */
    private void updateNoCheckingAccount(CustomerInfo customerInfo) throws Exception {
        noCheckingAccount.set(customerInfo.getAccounts() == null || customerInfo.getAccounts().getCheckingAccount() == null);
    }

    /**
     * onCreate reads the extra back under the same key, so the two key strings must stay
     * identical.
     */
    public static Intent createIntent(Context context, Id.AccountId accountId) {
        Intent intent = new Intent(context, LowFundsDialogActivity.class);
        intent.putExtra("com.torrevik.AccountId", accountId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the subscriptions below, which dereference accountRepository
        // and customerInfoRepository.
        QApplication.applicationComponent().inject(this);
        Id.AccountId accountId = getIntent().getParcelableExtra("com.torrevik.AccountId");
        LowFundsDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_low_funds_dialog);
        // Without LinkMovementMethod the ClickableSpan in the tip text would not receive taps.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // Empty Optionals are dropped, so the title keeps its previous value until an account is
        // present. observeOn moves each update to the main thread before the title is touched.
        disposables.add(
                accountRepository.createAccount(accountId).observeDisk()
                        .filter(Optional::isPresent)
                        .map(it -> it.getValue())
                        .observeOn(getMainThreadScheduler())
                        .subscribe(this::setTitleFromAccount));
        // Same pattern for the customer profile, which drives the no-checking-account flag instead
        // of the title.
        disposables.add(customerInfoRepository.customerProfile()
                .observeDisk()
                .filter(Optional::isPresent)
                .map(it -> it.getValue())
                .observeOn(getMainThreadScheduler())
                .subscribe(this::updateNoCheckingAccount));
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append("Tip: ");

        // the last 16 characters appended are the clickable link text
        str.append("Example Checking");
        // "Tip: " is 5 characters and the link text is 16, so the span covers offsets 5 to 21 of
        // the 21 characters built so far.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openSpendingUpsell();
            }
        }, str.length() - 16, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appended after the span is set. Because the span is exclusive at its end, this text
        // stays outside the link.
        str.append(" has no overdraft");
        // Copies the builder into a SpannableString, keeping its span.
        tipText.set(SpannableString.valueOf(str));
        // Bound last, once the tip text is already in place.
        binding.setActivity(this);
    }

    public void close() {
        finish();
    }

    /**
     * Reached from the tip link. It starts the upsell screen, then finishes so the dialog is not
     * left beneath it.
     */
    public void openSpendingUpsell() {
        startActivity(SpendingUpsellActivity.createIntent(this));
        finish();
    }

    /**
     * Opens onboarding through the navigator and then closes the dialog in the same way.
     */
    public void openOverdraftSettings() {
        overdraftNavigator.openOnboarding(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops stream updates from reaching the destroyed activity.
        disposables.dispose();
    }
}
