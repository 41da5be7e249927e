/*
 * Shows a bottom sheet asking the user to approve or reject an invitation from a named person. The
 * init block builds the avatar, either from a URL or from initials, and the body text from the
 * full name. The binding gets this dialog as its handler. Each created listener runs its lambda
 * and then dismisses. onStart styles the sheet container and expands it.
 */
package app.ui.sheets

import activitybase.BaseActivity
import android.view.View
import androidx.core.content.ContextCompat
import app.bindings.HandleInvitationBottomSheetBinding
import app.component.DelegatingBottomSheetDialog
import app.goals4.InitialsExtractor
import app.goals4.StatusBarUtils
import app.image2.ImageSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import ui.coordinators.SquircleImageCoordinator

class HandleInvitationSheetDialog(
    firstName: String,
    lastName: String,
    avatarUrl: String?,
    qActivity: BaseActivity,
    private val approveClickCallback: () -> Unit,
    private val rejectClickCallback: () -> Unit
) : DelegatingBottomSheetDialog(qActivity, qActivity) {
    private val binding = HandleInvitationBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        binding.setHandler(this)
        // For "Ana" and "Ruiz" this gives "Ana Ruiz", which feeds both the initials and the body
        // text.
        val name = "$firstName $lastName"
        binding.avatarImage.coordinator = SquircleImageCoordinator(
            image = when {
                // Both null and "" fall back to initials, and in the else branch avatarUrl is
                // smart-cast to non-null.
                avatarUrl.isNullOrEmpty() -> ImageSource.InitialsImage(
                    initials = InitialsExtractor.getInitials(name),
                    colorRes = R.color.torrevik_black
                )
                else -> ImageSource.UrlImage(avatarUrl)
            }
        )
        // The string resource comes from the melnofen module's R. It takes the full name as its
        // format argument.
        binding.bodyText.text =
            qActivity.getString(com.torrevik.R.string.handle_invitation_bottom_sheet_title, name)
        setContentView(binding.rootLayout)
    }

    /**
     * The lambda runs before dismiss, so it runs while the sheet is still showing.
     */
    fun createApproveClickListener() = View.OnClickListener {
        approveClickCallback()
        dismiss()
    }

    fun createRejectClickListener() = View.OnClickListener {
        rejectClickCallback()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val view = binding.rootLayout.parent as View
        view.background = ContextCompat.getDrawable(view.context, R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        val rootView = binding.rootLayout.rootView
        StatusBarUtils.updateStatusBar(rootView, window)
    }
}
