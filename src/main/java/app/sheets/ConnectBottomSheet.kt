/*
 * Wraps a ConnectButton in a bottom sheet with a title and subtitle. The button is configured and
 * gets a state listener at construction. When the button reaches the Enabled state, the sheet
 * closes and the enable callback runs. Errors go to the error callback, and the sheet stays open.
 * setResult hands a ConnectResult from outside to the button. onCreate expands the sheet and
 * applies its background.
 */
package app.sheets

import activitybase.BaseActivity
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.component.DelegatingBottomSheetDialog
import app.databinding.IftttConnectBottomSheetBinding
import app.goals4.StatusBarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ifttt.connect.api.Connection
import com.ifttt.connect.api.ErrorResponse
import com.ifttt.connect.ui.ButtonStateChangeListener
import com.ifttt.connect.ui.ConnectButton
import com.ifttt.connect.ui.ConnectButtonState
import com.ifttt.connect.ui.ConnectResult
import com.torrevik.R

class ConnectBottomSheet(
    qActivity: BaseActivity,
    val title: String,
    val subtitle: String,
    configuration: ConnectButton.Configuration,
    onEnabledCallback: () -> Unit,
    onErrorCallback: (ErrorResponse) -> Unit
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    private var binding: IftttConnectBottomSheetBinding

    init {
        binding = IftttConnectBottomSheetBinding.inflate(layoutInflater, null, false).also {
            it.setViewModel(this)
            // The configuration must be applied before the button can act on state changes or
            // results.
            it.connectButton.setup(configuration)
            val transition = LayoutTransition()
            // Restricts layout animations to the button's own children, so ancestor containers are
            // not animated along with it.
            transition.setAnimateParentHierarchy(false)
            it.connectButton.layoutTransition = transition
            it.connectButton.addButtonStateChangeListener(object : ButtonStateChangeListener {
                override fun onStateChanged(
                    currentState: ConnectButtonState,
                    previousState: ConnectButtonState,
                    connection: Connection
                ) {
                    // Only a change into Enabled reacts here. Every other transition is ignored.
                    if (currentState == ConnectButtonState.Enabled) {
                        dismiss()
                        onEnabledCallback.invoke()
                    }
                }

                override fun onError(errorResponse: ErrorResponse) {
                    // Errors are forwarded without dismissing the sheet.
                    onErrorCallback.invoke(errorResponse)
                }
            })
        }
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.parent.let {
            (it as View).background = ContextCompat.getDrawable(
                it.context, R.drawable.bottom_sheet_background
            )
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        StatusBarUtils.updateStatusBar(binding.root.rootView, window)
    }

    /**
     * The result is passed straight to the button, which uses it to update its state. The listener
     * above may react to the change.
     */
    fun setResult(result: ConnectResult) {
        binding.connectButton.setConnectResult(result)
    }
}
