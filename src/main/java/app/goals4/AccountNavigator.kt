/*
 * Classifies an account id against the customer's own checking, savings, funding and holding
 * accounts, and picks the screen to open after sign-in. Each is-check compares the id with one
 * account slot of CustomerInfo, and getAccountType chains those checks. navigateAfterSignIn and
 * requiresSupportContact read the user and customer state they are given. The object keeps no
 * state of its own.
 */
package app.goals4

import activitybase.BaseActivity
import android.content.Intent
import com.torrevik.accounts.views.VerifyPennyDepositActivity
import com.torrevik.data.models.Id
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.CardDetails
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.views.OnboardingActivity
import com.torrevik.signup.views.PhoneNumberActivity

object AccountNavigator {
    @JvmStatic
    fun getAccountType(accountId: Id.AccountId, customerInfo: CustomerInfo): Accounts.Type {
        // Checks run savings, checking, funding, holding in that order, so an id matching two
        // slots is reported as the first. An id matching none of them, or a customer with no
        // accounts object, yields external.
        if (isSavingsAccount(accountId, customerInfo)) return Accounts.Type.savings
        if (isCheckingAccount(accountId, customerInfo)) return Accounts.Type.checking
        if (isFundingAccount(accountId, customerInfo)) return Accounts.Type.funding
        if (isHoldingAccount(accountId, customerInfo)) return Accounts.Type.holding
        return Accounts.Type.external
    }

    @JvmStatic
    fun isCheckingAccount(accountId: Id.AccountId, customerInfo: CustomerInfo): Boolean {
        // A null accounts object or an empty slot makes the left side null, which never equals the
        // non-null id, so the result is false; the three sibling checks behave the same way.
        return customerInfo.getAccounts()?.checkingAccount?.id == accountId
    }

    @JvmStatic
    fun isFundingAccount(accountId: Id.AccountId, customerInfo: CustomerInfo): Boolean {
        return customerInfo.getAccounts()?.fundingAccount?.id == accountId
    }

    @JvmStatic
    fun isHoldingAccount(accountId: Id.AccountId, customerInfo: CustomerInfo): Boolean {
        return customerInfo.getAccounts()?.holdingAccount?.id == accountId
    }

    @JvmStatic
    fun isSavingsAccount(accountId: Id.AccountId, customerInfo: CustomerInfo): Boolean {
        return customerInfo.getAccounts()?.savingsAccount?.id == accountId
    }


    @JvmStatic
    fun navigateAfterSignIn(activity: BaseActivity, user: User, customerInfo: CustomerInfo) {
        // This clear-top intent back to MainActivity is passed only to the phone-number screen as
        // its forward intent; the other two branches start their screens without it.
        val mainIntent = Intent(activity, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Branch order decides the screen. A missing phone number wins over a funding account in
        // penny_deposit_initiated status, and onboarding is the fallback when neither applies.
        if (!user.hasPhoneNumber()) {
            val intent = PhoneNumberActivity.createIntent(activity, forwardIntent = mainIntent)
            activity.startActivity(intent)

        } else if (customerInfo.hasFundingAccountWithStatus(CheckingAccount.Status.penny_deposit_initiated)) {
            activity.startActivity(VerifyPennyDepositActivity.createIntent(activity))

        } else {
            activity.startActivity(OnboardingActivity.createIntent(activity))
        }
    }

    @JvmStatic
    fun requiresSupportContact(customerInfo: CustomerInfo): Boolean {
        // Returns true on the first reason found. It checks a customer status in
        // STATUS_CONTACT_SUPPORT first, then contact_support on savings, checking or funding, then
        // the first card of the checking account.
        if (CustomerInfo.STATUS_CONTACT_SUPPORT.contains(customerInfo.status))
            return true

        if (customerInfo.accounts?.savingsAccount?.status == CheckingAccount.Status.contact_support)
            return true

        if (customerInfo.accounts?.checkingAccount?.status == CheckingAccount.Status.contact_support)
            return true

        if (customerInfo.accounts?.fundingAccount?.status == CheckingAccount.Status.contact_support)
            return true

        // The card test runs only when the checking account has cards. Its result is returned as
        // is, which gives the same answer as falling through to false, since it is the last test.
        if (customerInfo.accounts?.checkingAccount?.hasCards() == true) {
            return customerInfo.accounts.checkingAccount?.firstCard?.status == CardDetails.Status.CONTACT_SUPPORT
        }

        return false
    }
}
