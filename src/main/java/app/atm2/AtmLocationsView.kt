/*
 * Interface for a view that shows a list of ATM locations or clears them.
 */
package app.atm2

import app.awaits.BaseView
import com.torrevik.data.models.atm.AtmLocation

interface AtmLocationsView : BaseView {
    fun showAtmLocations(locations: List<AtmLocation>)

    fun clearLocations()
}
