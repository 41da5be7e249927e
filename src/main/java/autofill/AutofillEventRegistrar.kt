package autofill

import android.view.View
import android.view.autofill.AutofillManager

/**
 * Singleton callback to observe autofill events
 * reported by the autofill manager it is registered with
 */
object AutofillEventRegistrar : AutofillManager.AutofillCallback() {

  /**
   * One shared instance serves every manager, so each register call needs a matching unregister on
   * the same component.
   */
  fun register(autofill: ServiceComponent) {
    autofill.autofillManager.registerCallback(this)
  }

  fun unregister(autofill: ServiceComponent) {
    autofill.autofillManager.unregisterCallback(this)
  }

  override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
    super.onAutofillEvent(view, virtualId, event)
  }

}
