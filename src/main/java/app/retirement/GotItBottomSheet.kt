/*
 * A bottom sheet dialog that inflates an info layout, shows one primary button labelled with the
 * got_it string, and dismisses itself when that button is tapped. onCreateView creates the binding
 * and returns its container. onStart reads that binding later, so it depends on onCreateView
 * having run first.
 */
package app.retirement

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.components.ButtonPrimaryCoordinator
import app.databinding.AccountTypeInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevik.R

internal class GotItBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: AccountTypeInfoBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountTypeInfoBottomSheetBinding.inflate(layoutInflater)

        binding.doneButton.coordinator = ButtonPrimaryCoordinator(
            title = getString(R.string.got_it),
            onClickListener = ::onGotItClick
        )

        // LinkMovementMethod makes link spans in the title text respond to taps.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        return binding.container
    }

    override fun onStart() {
        super.onStart()
        // The cast assumes the dialog has already put the root inside a parent View, which
        // BottomSheetBehavior.from then looks up.
        val parent = binding.root.parent as View
        parent.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_background)
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed and isHideable both set, dragging down hides the sheet rather than
        // stopping at a collapsed height.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isHideable = true
    }

    private fun onGotItClick(view: View) {
        dismiss()
    }

    companion object
}
