/*
 * Shows a membership gift as a bottom sheet dialog and acts as the view for a presenter built from
 * the repository and sign-up code. The init block inflates the layout, wires the close and
 * activate buttons and sets the content view. Tapping activate calls the presenter's
 * loadMembership. The presenter holds this dialog as its view, so through showCopy it fills in the
 * title and body, and through onSuccess it closes the sheet. onStart runs once the content is
 * attached: it gives the sheet its background, expands it fully and updates the status bar.
 */
package app.gifting

import activitybase.BaseActivity
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonPrimaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.GiftingReceivingBottomSheetBinding
import app.goals4.StatusBarUtils
import app.referral4.MembershipGiftingPresenter
import app.repository.MembershipGiftingRepository
import contracts.MembershipGiftingView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.MembershipGiftingCopyResponse

class MembershipGiftingDialog constructor(
    qActivity: BaseActivity,
    membershipGiftingRepository: MembershipGiftingRepository,
    signUpCode: String
) : DelegatingBottomSheetDialog(qActivity, qActivity), MembershipGiftingView {
    private val activity = qActivity
    /**
     * Inflated without a parent. It is attached only by setContentView at the end of init.
     */
    private val binding = GiftingReceivingBottomSheetBinding.inflate(layoutInflater, null, false)
    private val presenter = MembershipGiftingPresenter(this, membershipGiftingRepository, signUpCode)

    init {
        binding.closeButton.setOnClickListener {
            this@MembershipGiftingDialog.onCloseClicked(it)
        }
        // Lets links inside the footer text respond to taps.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
        binding.bottomButton.coordinator = ButtonPrimaryCoordinator(
                activity.getString(R.string.membership_gifting_activate),
                View.OnClickListener { v -> onActivateClicked(v) }
        )
        setContentView(binding.root)
    }

    private fun onActivateClicked(v: View) {
        presenter.loadMembership()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Position the bottom sheet fully expanded
        val bottomSheet = binding.root.parent as View
        bottomSheet.background = ContextCompat.getDrawable(bottomSheet.context, R.drawable.bottom_sheet_background)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        StatusBarUtils.updateStatusBar(binding.root.rootView, window)
    }

    override fun showCopy(response: MembershipGiftingCopyResponse) {
        binding.titleView.coordinator = TitleCoordinator(response.title)
        binding.messageText.coordinator = ParagraphCoordinator(response.body)
    }

    override fun onSuccess() {
        dismiss()
    }
}
