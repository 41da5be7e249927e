/*
 * Shows the saved check recipients and lets the user pick one or start adding a new one, working
 * as the view for a DalteTroPresenter. The presenter pushes recipients into showRecipients, which
 * rebuilds the whole list. It also drives the add flow through the three verification callbacks.
 * The add button calls presenter.checkVerification. hideLoading opens SMS verification under
 * request code 21, and the returned reference code goes to presenter.onReferenceCode.
 * showReferenceCode then opens the create screen. In onCreate, injection must happen before the
 * presenter is built, and the adapter must be bound to pickerItems before any items are assigned.
 */
package com.torrevik.activities.check.recipient.pick

import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dralevex.DalteTroFactory
import biometrics.BiometricAuthenticator
import app.injection.checkrecipient.DalteTroPresenter
import app.injection.checkrecipient.DalteTroPresenterImpl
import app.injection.checkrecipient.DalteTroView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity
import com.torrevik.data.models.Recipient
import com.torrevik.smsverification.views.SmsVerificationActivity
import app.databinding.MergedObservableList
import app.databinding.ActivityRecyclerBinding as RecyclerBinding
import app.dialog.Dialogs
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import io.reactivex.Observable
import app.soltevio.model.BindableListItem
import app.list.ListViewModel
import recipientlist.RecipientViewModel
import app.viewmodel.DividerLineViewModel
import app.viewmodel.TextViewHeaderViewModel
import app.viewmodel.TitleSubtitleImageViewModel
import javax.inject.Inject

/**
 * Lists saved check recipients and returns the chosen one to the caller as a RESULT_OK with its id
 * under "com.torrevik.check.RecipientId".
 */
class CheckRecipientPickerActivity : BaseActivity(), DalteTroView, ListViewModel {
    /**
     * Read once, when onCreate builds the presenter, so it must already be injected by then.
     */
    @Inject internal lateinit var dalteTroRepository: DalteTroFactory

    companion object CheckRecipientPickerLauncher {
        /**
         * The intent has no extras; a caller that wants the chosen id back must start it for a
         * result.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CheckRecipientPickerActivity::class.java)
        }
    }

    override fun observeVerification(): Observable<Boolean> {
        // Returns the authenticator's observable as is; nothing in this class subscribes to it.
        return BiometricAuthenticator().authenticate(this, false, true, true)
    }

    override fun isVerificationRequired(): Boolean {
        // Verification counts as required exactly when the device reports it can do biometric
        // authentication.
        return BiometricAuthenticator.canAuthenticate(this)
    }

    override fun requestVerification(): Observable<Boolean> {
        // Emits the confirm dialog's result, so the caller can tell whether the user accepted the
        // biometrics notice.
        return Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.check_recipient_biometrics_needed_title)
                .setMessageRes(R.string.check_recipient_biometrics_needed_description)
                .show
    }

    private lateinit var presenter: DalteTroPresenter
    /**
     * Exposed through getAdapter, because the layout binding receives this activity as its view
     * model.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    override fun getAdapter() = adapter
    /**
     * Assigning items diffs the new list against the old one, so full rebuilds only change rows
     * that differ.
     */
    private val pickerItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * For two recipients, the list is header, divider, recipient, divider, recipient, divider, add
     * button: seven items. With none, it is header, divider, add button.
     */
    override fun showRecipients(recipients: List<Recipient>) {
        val items = mutableListOf<BindableListItem>()
        // One divider instance is reused at every separator position.
        val divider = DividerLineViewModel()
        items.add(TextViewHeaderViewModel.TextViewHeaderBuilder(this)
                .setText(R.string.recipients_picker_header_text)
                .setStartMargin(R.dimen.default_margin_large)
                .setEndMargin(R.dimen.default_margin_large)
                .build())

        recipients.forEach { recipient ->
            items.add(divider)
            items.add(RecipientViewModel.Builder(this)
                    .title(recipient.displayTitle)
                    .subtitle(recipient.displaySubtitle)
                    .onClick { onRecipientSelected(recipient.id!!) }
                    .onMenuItemClick { item ->
                        when (item.itemId) {
                            // Every menu id other than delete, including unknown ones, is treated
                            // as a selection.
                            R.id.action_delete -> presenter.deleteRecipient(recipient)
                            else -> presenter.selectRecipient(recipient)
                        }
                        // The click is reported as handled for every menu item.
                        true
                    }
                    .build())
        }
        items.add(divider)
        val addButton = TitleSubtitleImageViewModel.Builder(this)
                .setImageRes(R.drawable.ic_add_circle)
                .setTitleRes(R.string.add_new_recipient)
                .setClickListener { _ ->
                    presenter.checkVerification()
                }
                .build()
        items.add(addButton)

        // This replaces the placeholder list set in onCreate.
        pickerItems.items = items
    }

    override fun hideLoading() {
        // Request code 21 is matched in onActivityResult to read the SMS reference code.
        startActivityForResult(SmsVerificationActivity.createIntent(this), 21)
    }

    override fun onRecipientSelected(id: Long) {
        val data = Intent()
        // SendCheckActivity reads this same key with getLongExtra.
        data.putExtra("com.torrevik.check.RecipientId", id)

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showReferenceCode(referenceCode: String) {
        startActivity(CreateCheckRecipientActivity.createIntent(this, referenceCode))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 21 && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    // Null data is silently ignored, but an OK result without the reference code
                    // extra throws from requireNotNull.
                    val code = requireNotNull(it.getStringExtra("com.torrevik.smsverification.ReferenceCode"))
                    presenter.onReferenceCode(code)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built, since it fills the lateinit dalteTroRepository.
        QApplication.applicationComponent.inject(this)

        val binding = DataBindingUtil.setContentView<RecyclerBinding>(this, R.layout.activity_recycler)
        binding.setViewModel(this)
        binding.recyclerView.setHasFixedSize(true)

        setupToolbar(binding.toolbar.toolbar)

        // Built after injection, since it takes the injected dalteTroRepository.
        presenter = DalteTroPresenterImpl(this, dalteTroRepository)

        // pickerItems is wrapped once here; later assignments to pickerItems.items reach the
        // adapter through this merged list.
        adapter.setItems(MergedObservableList<BindableListItem>().addObservableList(pickerItems))

        // Until the presenter calls showRecipients, only the add button is shown, and it behaves
        // like the one added there.
        pickerItems.items = listOf(TitleSubtitleImageViewModel.Builder(this)
                .setImageRes(R.drawable.ic_add_circle)
                .setTitleRes(R.string.add_new_recipient)
                .setClickListener { _ ->
                    presenter.checkVerification()
                }
                .build())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only after the base class has run its own teardown.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the create screen closes.
        presenter.onResume()
    }
}
