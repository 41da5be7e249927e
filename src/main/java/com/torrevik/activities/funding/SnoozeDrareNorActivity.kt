/*
 * Offers a snooze choice for the next funding. The primary button starts disabled and, when
 * clicked, asks the presenter to show progress, while the secondary button closes the screen.
 * onCreate has to inject drareNorRepository before building the presenter, which receives this
 * activity and that repository; onDestroy detaches it. The CentsView callbacks rewrite the header
 * with the formatted amount, switch the header between VISIBLE and INVISIBLE, replace the button
 * coordinator with a copy holding a new enabled flag, and close the activity on clearInput.
 */
package com.torrevik.activities.funding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import app.databinding.SnoozeDrareNorBinding
import drarenor.presenters.SnoozeDrareNorPresenter
import javax.inject.Inject
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import money.MoneyFormatter
import app.views.common.CentsView
import app.views.common.SpinnerView
import activitybase.BaseActivity
import app.drarenor.DrareNorUseCases

/**
 * Acts as the CentsView of SnoozeDrareNorPresenter, which drives the header amount, its
 * visibility and the primary button through these callbacks.
 */
class SnoozeDrareNorActivity : BaseActivity(), CentsView {
    private lateinit var binding: SnoozeDrareNorBinding
    private lateinit var presenter: SpinnerView
    @Inject lateinit var drareNorRepository: DrareNorUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills drareNorRepository. It must run before the presenter is constructed below, or
        // reading the lateinit field throws.
        QApplication.applicationComponent.inject(this)

        binding = SnoozeDrareNorBinding.inflate(layoutInflater)

        val toolbar: Toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)
        setupButtons(binding)
        setContentView(binding.root)

        presenter = SnoozeDrareNorPresenter(this, drareNorRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setupButtons(binding: SnoozeDrareNorBinding) {
        // Starts disabled, and only setEnabled can turn it on later.
        val primaryButton = ButtonPrimaryCoordinator(
            title = this.getString(R.string.snooze_recurring_button_now),
            onClickListener = View.OnClickListener {
                presenter.showProgress()
            },
            isEnabled = false
        )
        val secondaryButton = ButtonSecondaryCoordinator(
            title = this.getString(R.string.snooze_recurring_button_not_now),
            onClickListener = View.OnClickListener {
                finishActivity()
            }
        )

        val coordinator = ButtonGroupCoordinator(primaryButton, secondaryButton)
        binding.buttonGroup.coordinator = coordinator
    }

    override fun showAmount(amount: Cents) {
        binding.fundingNextUpHeader.text = getString(R.string.snooze_recurring_funding_header_text, MoneyFormatter.formatCents(amount))
    }

    override fun setEnabled(enabled: Boolean) {
        // Reads back the coordinator set in setupButtons, so setupButtons must have run in
        // onCreate before any presenter callback arrives.
        val coordinator = binding.buttonGroup.coordinator
        val primaryButton = coordinator.buttonPrimaryCoordinator
        // Builds a copy instead of changing the coordinator in place. Reassigning the binding
        // property is what hands the new state to the button group. The titles, listeners and
        // secondary button carry over unchanged.
        val newCoordinator = coordinator.copy(buttonPrimaryCoordinator = primaryButton.copy(isEnabled = enabled))
        binding.buttonGroup.coordinator = newCoordinator
    }

    override fun clearInput() {
        // Here clearing input means leaving the screen, not resetting any field.
        finishActivity()
    }

    override fun setChecked(checked: Boolean) {
        // INVISIBLE rather than GONE keeps the header's space, so the buttons below do not shift
        // when it hides.
        binding.fundingNextUpHeader.visibility =  if (checked) View.VISIBLE else View.INVISIBLE
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, SnoozeDrareNorActivity::class.java)
        }
    }
}
