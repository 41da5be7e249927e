/*
 * Asks the user to move money into the spending account, starting from a required amount that the
 * launching intent supplies. onCreate reads that amount, fills the layout through bindContent and
 * then builds TransferPreviewPresenterImpl with it. The edit and transfer buttons call the
 * presenter, which answers through showAmountChange, showAmount and showPreview. The amount picker
 * and the transfer preview run as sub-activities, and their results come back in onActivityResult,
 * told apart by request code. Back and the toolbar's later item both open MainActivity and finish
 * this screen.
 */
package com.torrevik.spending.funding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.formatDollarsOption
import app.components.ButtonPrimaryCoordinator
import app.components.CaptionCoordinator
import app.components.IllustrationCoordinator
import app.components.ListTitleCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleButtonCoordinator
import app.components.TitleSubAltCoordinator
import app.customer.CustomerUseCases
import app.databinding.ActivityFundSpendingAccountBinding
import app.image2.ImageSource
import app.model.AccountMilestone
import app.transfers.preview.TransferPreviewPresenter
import app.transfers.preview.TransferPreviewPresenterImpl
import app.transfers.preview.TransferPreviewView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Cents
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import com.torrevik.transfers.contracts.TransferContract.TransferMoneyHolder
import com.torrevik.transfers.views.AmountPickerActivity
import com.torrevik.transfers.views.TransferPreviewActivity
import javax.inject.Inject
import transfer2.TransferUseCaseFactory
import ui.coordinators.SquircleImageCoordinator

class FundSpendingAccountActivity : BaseActivity(), TransferPreviewView {

    /**
     * EXTRA_REQUIRED_AMOUNT carries the amount from createIntent to onCreate. onActivityResult
     * compares the two request codes to tell which sub-activity returned.
     */
    companion object {
        private const val EXTRA_REQUIRED_AMOUNT = "com.torrevik.spending.funding.PrerequisiteForCardAmount"
        private const val TRANSFER_PREVIEW_REQUEST = 9
        private const val AMOUNT_PICKER_REQUEST = 16

        /**
         * Creates an intent for this Activity
         *
         * @param context the current context
         * @return intent to this activity
         */
        fun createIntent(context: Context, requiredAmount: Cents): Intent {
            val intent = Intent(context, FundSpendingAccountActivity::class.java)
            // Cents is stored as a Parcelable extra, because onCreate reads it back with
            // getParcelableExtra.
            intent.putExtra(EXTRA_REQUIRED_AMOUNT, requiredAmount)

            return intent
        }
    }

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var transferRepository: TransferUseCaseFactory

    private lateinit var binding: ActivityFundSpendingAccountBinding
    private lateinit var presenter: TransferPreviewPresenter

    /**
     * Sets a coordinator on every bound component. The edit and transfer listeners call presenter,
     * which onCreate assigns only after this method returns. That works because the lambdas read
     * presenter only when clicked, which happens after onCreate has finished.
     */
    private fun bindContent(binding: ActivityFundSpendingAccountBinding, amount: Cents) {
        val title = getString(R.string.fund_spending_account_title_text)
        val subtitle = getString(R.string.fund_spending_account_subtitle_text)
        binding.title.coordinator = TitleSubAltCoordinator(title, subtitle)

        // The required amount appears in two places: in this paragraph and on the title button.
        // Both are formatted by formatDollarsOption with the same false argument.
        val paragraph = getString(
            R.string.fund_spending_account_paragraph_text,
            formatDollarsOption(amount, false)
        )
        binding.paragraph.coordinator = ParagraphCoordinator(paragraph)

        val source = ImageSource.ResImage(R.drawable.card_vertical_small)
        binding.illustration.coordinator = IllustrationCoordinator(SquircleImageCoordinator(image = source))
        binding.listTitle.coordinator = ListTitleCoordinator(getString(R.string.fund_spending_account_list_title_text))

        val buttonString = formatDollarsOption(amount, false)
        val editText = getString(R.string.edit)
        val onClick = View.OnClickListener { presenter.restoreAmount() }
        binding.titleButton.coordinator = TitleButtonCoordinator(buttonString, editText, onClick)

        binding.caption.coordinator = CaptionCoordinator(getString(R.string.fund_spending_account_tiny_text))

        val onClickTransfer = View.OnClickListener { presenter.subscribeToPreview() }
        val buttonText = getString(R.string.fund_spending_account_button_text)
        binding.bottomButton.coordinator = ButtonPrimaryCoordinator(buttonText, onClickTransfer)
    }

    /**
     * Replaces only the title button's coordinator, so the button shows the new amount while the
     * paragraph keeps the amount bound at creation. It reads the binding field, which onCreate
     * sets before the presenter exists.
     */
    override fun showAmount(cents: Cents) {
        val buttonString = formatDollarsOption(cents, false)
        val editText = getString(R.string.edit)
        val onClick = View.OnClickListener { presenter.restoreAmount() }

        binding.titleButton.coordinator = TitleButtonCoordinator(buttonString, editText, onClick)
    }

    override fun showPreview(
        transferMoneyHolder: TransferMoneyHolder,
        previewResponse: TransferPreviewResponse
    ) {
        val intent = TransferPreviewActivity.createIntent(this, transferMoneyHolder, previewResponse)

        startActivityForResult(intent, TRANSFER_PREVIEW_REQUEST)
    }

    /**
     * Passes both the minimum and the current amount to the picker. The chosen value comes back in
     * onActivityResult under AMOUNT_PICKER_REQUEST.
     */
    override fun showAmountChange(minAmount: Cents, amount: Cents) {
        val intent = AmountPickerActivity.createIntent(this, minAmount, amount)

        startActivityForResult(intent, AMOUNT_PICKER_REQUEST)
    }

    private fun navigateBackToMain() {
        startActivity(MainActivity.createIntent(this@FundSpendingAccountActivity))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed preview opens the PREREQUISITE_FOR_CARD_MET success screen, with
        // MainActivity as its follow-on intent. A non-OK result or a null data intent skips this
        // branch.
        if (requestCode == TRANSFER_PREVIEW_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val intent = MainActivity.createIntent(this@FundSpendingAccountActivity)
            val success = SuccessActivity.createIntent(this, AccountMilestone.PREREQUISITE_FOR_CARD_MET, intent)

            startActivity(success)
        }

        if (requestCode == AMOUNT_PICKER_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // If the picker's result carries no amount extra, the presenter is given zero cents.
            val amount: Cents = data.getParcelableExtra("com.torrevik.Transfer.Amount") ?: Cents.zero
            presenter.setAmount(amount)
        }
    }

    /**
     * Back does not return to the previous screen; it opens MainActivity and finishes this one.
     */
    override fun onBackPressed() {
        navigateBackToMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)

        // Throws if the extra is absent; createIntent always sets it.
        val requiredAmount: Cents = intent.getParcelableExtra(EXTRA_REQUIRED_AMOUNT)!!

        val binding = ActivityFundSpendingAccountBinding.inflate(layoutInflater)
        setupToolbar(binding.toolbarBinding.toolbar)
        bindContent(binding, requiredAmount)

        setContentView(binding.root)

        // The field is set before the presenter is constructed, so any presenter callback into
        // showAmount finds the binding ready.
        this.binding = binding
        presenter = TransferPreviewPresenterImpl(
            this,
            requiredAmount,
            customerRepository,
            transferRepository
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_maybe_later, menu)

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The later item from menu_maybe_later leaves for MainActivity, the same as back. All other
     * items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_later) {
            navigateBackToMain()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
