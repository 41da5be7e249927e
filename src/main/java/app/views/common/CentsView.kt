/*
 * View contract for showing a Cents amount and setting its enabled, checked and input state.
 */
package app.views.common

import app.awaits.BaseView
import com.torrevik.data.models.Cents

interface CentsView : BaseView {

    fun showAmount(amount: Cents)

    fun setEnabled(enabled: Boolean)

    fun setChecked(checked: Boolean)

    fun clearInput()
}
