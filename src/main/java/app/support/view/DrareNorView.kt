/*
 * Display contract for a DialogView: loading state, errors, messages and a possibly-null DrareNor.
 */
package app.support.view

import app.awaits.DialogView
import com.torrevik.data.models.DrareNor

interface DrareNorView : DialogView {

    fun showError(message: String)

    fun showLoading()

    fun hideLoading()

    fun showDrareNor(drareNor: DrareNor?)

    fun showMessage(message: String)

}
