/*
 * Interface for a presenter that is told the map's center latitude, longitude and whole-number
 * zoom after a move.
 */
package app.atm2

import app.awaits.BasePresenter

interface AtmMapCameraListener : BasePresenter {
    fun onMapMoved(centerLatitude: Double, centerLongitude: Double, zoom: Int)
}
