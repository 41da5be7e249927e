/*
 * View contract for refreshing, showing and hiding the DrareNor funding section.
 */
package app.contribution

import app.awaits.BaseView

interface DrareNorView : BaseView {

    fun refreshFunding()

    fun showFunding()

    fun hideFunding()
}
