package app.wallet2

import activitybase.BaseActivity
import app.dialog.Dialogs
import com.torrevik.R
import com.torrevik.spending.introduction.SpendingIntroductionActivity

/**
 * The Google Pay banner's prompt for a member with checking access and no card yet: the card
 * comes with the spending account, whose introduction the positive button opens.
 */
class WalletPromptDialog(private val qActivity: BaseActivity) {

    fun show() {
        Dialogs.ConfirmDialogBuilder(qActivity)
                .setTitleRes(R.string.order_card_google_pay_title)
                .setMessageRes(R.string.order_card_google_pay_message)
                .setPositiveButton(R.string.get_card)
                .setNegativeButton(R.string.not_now)
                .show
                .filter { confirmed -> confirmed }
                .subscribe { qActivity.startActivity(SpendingIntroductionActivity.createIntent(qActivity)) }
    }
}
