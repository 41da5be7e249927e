/*
 * Shows a bottom sheet asking whether to skip the deposit due on depositDate, passes the choice to
 * a JalvotorCancelPresenter and reports the result through onActionTaken. The init block inflates
 * the layout, injects the use case factory and builds the presenter. onStart styles the sheet,
 * fills in the title and the date text, and wires both buttons. The presenter answers through the
 * SwitchView callback setEnabled, which forwards the flag and dismisses the sheet. onDismiss
 * detaches the presenter.
 */
package app.jalvotor.sheets

import activitybase.BaseActivity
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.component.DelegatingBottomSheetDialog
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding3.BottomSheetSkipDepositBinding
import app.jalvotor.contracts.SecondaryView
import app.jalvotor.contracts.SwitchView
import app.jalvotor.di.JalvotorActivityInjector
import app.goals4.DateFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.QApplication
import com.torrevik.R
import jalvotor.presenters.JalvotorCancelPresenter
import jalvotor.usecases.JalvotorUseCaseFactory
import javax.inject.Inject
import org.joda.time.LocalDate

class DepositSkipBottomSheet(qActivity: BaseActivity,
                             private val depositDate: LocalDate,
                             private val onActionTaken: ((Boolean) -> Unit)) :
        DelegatingBottomSheetDialog(qActivity, qActivity), SwitchView,
        DialogInterface.OnDismissListener {

    companion object {

        fun create(qActivity: BaseActivity, depositDate: LocalDate, onActionTaken: ((Boolean) -> Unit)) =
                DepositSkipBottomSheet(qActivity, depositDate, onActionTaken)
    }

    private var binding: BottomSheetSkipDepositBinding
    private var presenter: SecondaryView
    @Inject
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    init {
        binding = BottomSheetSkipDepositBinding.inflate(layoutInflater, null, false)

        setContentView(binding.root)

        // Must run before the presenter is built: jalvotorRepository is lateinit, and reading it
        // before injection throws UninitializedPropertyAccessException.
        JalvotorActivityInjector.injectDepositSkip(this, QApplication.applicationComponent)

        // The presenter receives this sheet as its SwitchView, so its replies come back through
        // setEnabled.
        presenter = JalvotorCancelPresenter(this, jalvotorRepository)
    }

    private fun onSkipClicked(view: View) {
        presenter.skipDeposit()
    }

    private fun onKeepDepositClicked(view: View) {
        presenter.keepDeposit()
    }

    /**
     * The Boolean is passed through unchanged, and the presenter decides which value means skip
     * and which means keep. The callback runs before dismiss, so the caller sees the result while
     * the sheet is still showing.
     */
    override fun setEnabled(enabled: Boolean) {
        onActionTaken.invoke(enabled)

        dismiss()
    }

    /**
     * Releases the presenter's link to this view so it does not call setEnabled after the sheet is
     * gone.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        presenter.detachView()
    }

    /**
     * Text and click listeners are set here rather than in init, so they are applied again each
     * time the dialog starts.
     */
    override fun onStart() {
        super.onStart()

        (binding.root.parent as View).run {
            background = ContextCompat.getDrawable(context, R.drawable.bottom_sheet_background)
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        binding.root.rootView.findViewById<View>(R.id.container)
        // window is nullable, so both flag changes are skipped when the dialog has no window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)


        binding.title.coordinator = TitleCoordinator(context
            .getString(com.torrevik.R.string.jalvotor_skip_deposit_title))
        // The subtitle string takes depositDate, formatted as month and day, as its format
        // argument.
        binding.paragraph.coordinator = ParagraphCoordinator(context
            .getString(com.torrevik.R.string.jalvotor_skip_deposit_subtitle,
                DateFormatter.formatMonthDay(depositDate)))

        binding.skipButton.setOnClickListener { view -> onSkipClicked(view) }
        binding.cancelButton.setOnClickListener { view -> onKeepDepositClicked(view) }
    }
}
