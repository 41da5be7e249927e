/*
 * Shows ATM markers on a Google map around either the user's last known location or wherever the
 * user has moved the camera. onCreate injects dependencies, adds the map fragment, wires the
 * search-area button to the presenter and works through the location permission flow. onMapReady
 * then tracks the camera's resting point, and centers on the user if permission is already held.
 * The permission result and map readiness can arrive in either order, so locationPending and the
 * isInitialized check let whichever comes second do the centering. Search results come back
 * through showAtmLocations and clearLocations, the AtmLocationsView methods this activity
 * implements.
 */
package com.torrevik.welvetro.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import activitybase.BaseActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.atm.AtmLocation
import com.torrevik.dynamic.DynamicEntryPoint
import app.atm2.AtmLocationsView
import app.atm2.AtmMapCameraListener
import app.ui.bindings.ProgressButtonBinding as ActivityMapsBinding
import app.dialog.Dialogs
import app.ui.view.setVisible
import app.welvetro.di.WelveTroInjector
import io.reactivex.disposables.Disposable
import app.prefs.QPrefs as AppPreferences
import app.atm3.WelveTroPresenter
import app.atm.AtmSearchFactory
import location.permission.LocationPermissionManager
import app.welvetro.AtmLocationSheet
import app.welvetro.PermissionRationaleSheet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class WelveTroActivity :
    BaseActivity(),
    OnMapReadyCallback,
    AtmLocationsView,
    LocationPermissionManager.PermissionCallback,
    DynamicEntryPoint {

    lateinit var prefs: AppPreferences

    lateinit var welveTroRepository: AtmSearchFactory

    private lateinit var binding: ActivityMapsBinding
    private lateinit var presenter: AtmMapCameraListener
    private lateinit var map: GoogleMap
    private lateinit var locationManager: LocationManager
    private lateinit var progressBar: ProgressBar
    private lateinit var searchAreaButton: Button
    /**
     * Set only from the last known location, and null until then; while it is null the camera idle
     * listener leaves the search button as it is.
     */
    private var userLocation: Location? = null
    /**
     * True once location permission is known to be held; onMapReady reads it to decide whether to
     * center on the user.
     */
    private var locationPending = false
    private var permissionHelper: LocationPermissionManager? = null
    private var atmDetailsDialog: AtmLocationSheet? = null
    private var permissionDialog: PermissionRationaleSheet? = null
    /**
     * Camera target from the most recent idle event; null before the first one, in which case the
     * search button click does nothing.
     */
    private var searchCenter: Location? = null
    /**
     * Subscription of the "no results" dialog; it is disposed before being replaced and again in
     * onDestroy.
     */
    private var searchSubscription: Disposable? = null

    /**
     * Called only from paths where permission was found held or just granted. getBestProvider
     * returning null makes requireNotNull throw; a null last known location leaves the camera and
     * results untouched.
     */
    @SuppressLint("MissingPermission")
    private fun centerOnLastKnownLocation() {
        map.isMyLocationEnabled = true

        val locationProvider = requireNotNull(locationManager.getBestProvider(Criteria(), false))
        val lastKnownLocation = locationManager.getLastKnownLocation(locationProvider)

        if (lastKnownLocation != null) {
            userLocation = lastKnownLocation
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude), 17f))
            // The progress bar stays visible until showAtmLocations or clearLocations hides it.
            progressBar.setVisible(true)
            presenter.onMapMoved(lastKnownLocation.latitude, lastKnownLocation.longitude, DEFAULT_LIMIT)
        }
    }

    /**
     * atms is the list captured when showAtmLocations set this listener, so lookups always use the
     * latest results. Returning false for an unmatched marker lets the map apply its default click
     * behavior.
     */
    private fun onMarkerClicked(marker: com.google.android.gms.maps.model.Marker, atms: List<AtmLocation>): Boolean {
        // Markers are tagged with the id of their ATM
        val atm = atms.firstOrNull { it.id == marker.tag } ?: return false

        // The sheet's action opens walking directions to the ATM's coordinates in whatever app
        // handles the URL.
        val bottomSheet = AtmLocationSheet(this, atm) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${atm.latitude},${atm.longitude}&travelmode=walking")
                )
            )
            tracking.logAtmDirectionClicked()
        }

        bottomSheet.show()

        atmDetailsDialog = bottomSheet

        tracking.logAtmDirectionTapped()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WelveTroInjector.inject(QApplication.applicationComponent, this)

        // A non-null state means the activity is being recreated, so the map-opened event is
        // logged only on a fresh start.
        if (savedInstanceState == null) {
            tracking.logAtmMapOpened()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_maps)

        // The layout holds the map's container; the map fragment is placed in it once.
        if (supportFragmentManager.findFragmentById(R.id.map) == null) {
            // commitNow adds the fragment synchronously, so the lookup just below finds it.
            supportFragmentManager.beginTransaction().add(R.id.map, SupportMapFragment()).commitNow()
        }
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment

        mapFragment.getMapAsync(this)

        searchAreaButton = binding.actionButton

        searchAreaButton.setOnClickListener {
            val center = searchCenter ?: return@setOnClickListener

            progressBar.setVisible(true)

            presenter.onMapMoved(center.latitude, center.longitude, DEFAULT_LIMIT)

            tracking.logAtmSearchedAreaClicked()
        }

        progressBar = binding.progressBar

        presenter = WelveTroPresenter(this, welveTroRepository)

        val permissionHelper = LocationPermissionManager(
            activity = this,
            listener = this
        )

        val permission = LocationPermissionManager.Permission.LOCATION

        // If the user was sent to settings before, the app does not ask again and offers manual
        // search instead. When the rationale flag is set, the permission is requested directly;
        // otherwise the rationale sheet is shown first and requests it when accepted.
        if (permissionHelper.isMissing(permission)) {
            if (prefs.getBoolean2("permissionLocationAlwaysDenied", false)) {
                searchAreaButton.setVisible(true)
            } else if (permissionHelper.shouldShowRationale(permission)) {
                permissionHelper.requestPermission(permission)
            } else {
                showRationale(permission) {
                    permissionHelper.requestPermission(permission)
                }
            }
        } else {
            // Permission is already held, so centering waits only for onMapReady. Clearing the
            // stored flag lets a later denial go through the normal flow again.
            locationPending = true

            prefs.remove2("permissionLocationAlwaysDenied")
        }

        this.permissionHelper = permissionHelper

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissing here keeps no sheet or dialog open after the activity is gone.
        atmDetailsDialog?.dismiss()
        permissionDialog?.dismiss()
        searchSubscription?.dispose()

        presenter.detachView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Starts from a wide view of DEFAULT_CENTER at zoom 4.1, animated over 2000 ms, until the
        // user's location is known.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 4.1f), 2000, null)

        // Offer a new search once the camera rests far enough from the user's location
        map.setOnCameraIdleListener {
            val center = map.cameraPosition.target ?: return@setOnCameraIdleListener

            val latLng = Location("center")

            latLng.latitude = center.latitude
            latLng.longitude = center.longitude

            searchCenter = latLng

            // For example, a camera center 2,000 m from the user gives 2000 > 1600 and shows the
            // button, while 1,000 m hides it.
            userLocation?.also { location ->
                searchAreaButton.setVisible(location.distanceTo(latLng) > 1600.0f)
            }
        }

        // Handles permission that was held before the map became ready.
        if (locationPending) {
            centerOnLastKnownLocation()
        }
    }

    /**
     * Replaces every existing marker, and re-registers the click listener so it matches against
     * this list.
     */
    override fun showAtmLocations(atms: List<AtmLocation>) {
        map.also { map ->
            progressBar.setVisible(false)

            map.clear()

            map.setOnMarkerClickListener { onMarkerClicked(marker = it, atms = atms) }

            atms.forEach { atm ->
                val options = MarkerOptions()
                    .position(LatLng(atm.latitude, atm.longitude))
                val marker = map.addMarker(options)

                // The tag is the ATM id that onMarkerClicked compares against.
                marker?.tag = atm.id
                marker?.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_atm_marker))
            }
        }
    }

    override fun showRationale(
        permission: LocationPermissionManager.Permission,
        onAccepted: () -> Unit
    ) {
        // Declining the sheet leaves the user without location, so the search button is shown for
        // manual area searches.
        permissionDialog = PermissionRationaleSheet(
            qActivity = this,
            content = getString(R.string.atm_finder_enable_location_content),
            positiveButton = getString(R.string.atm_finder_enable_location_button_enable),
            negativeButton = getString(R.string.atm_finder_enable_location_button_not_now),
            qPermissionCallback = onAccepted,
            dismissCallback = {
                tracking.logAtmLocationPermissionDenied()

                searchAreaButton.setVisible(true)
            }
        ).also { it.show() }
    }

    override fun showSettings(
        permission: LocationPermissionManager.Permission,
        onOpenSettings: () -> Unit
    ) {
        // Remembered across launches; onCreate reads this key and skips the permission request
        // next time.
        prefs.putBoolean2("permissionLocationAlwaysDenied", true)

        // Any open sheet is closed before the settings sheet replaces it in permissionDialog.
        permissionDialog?.dismiss()

        permissionDialog = PermissionRationaleSheet(
            qActivity = this,
            content = getString(R.string.atm_finder_enable_location_always_denied_content),
            positiveButton = getString(R.string.atm_finder_enable_location_always_denied_positive),
            negativeButton = getString(R.string.atm_finder_enable_location_button_not_now),
            qPermissionCallback = onOpenSettings,
            dismissCallback = {
                searchAreaButton.setVisible(true)
            }
        ).also { it.show() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the request code is passed on; the helper reports the outcome through
        // onPermissionGranted or onPermissionDenied.
        permissionHelper?.onRequestPermissionsResult(requestCode)
    }

    override fun onPermissionDenied(permission: LocationPermissionManager.Permission) {
        permissionDialog?.dismiss()

        tracking.logAtmLocationPermissionDenied()

        searchAreaButton.setVisible(true)
    }

    override fun onPermissionGranted(permission: LocationPermissionManager.Permission) {
        permissionDialog?.dismiss()

        locationPending = true

        // If the map is not ready yet, onMapReady does the centering because locationPending is
        // now true.
        if (::map.isInitialized) {
            centerOnLastKnownLocation()
        }

        tracking.logAtmLocationPermissionGranted()
    }

    /**
     * Called when a search finds nothing: removes markers, ends the progress state and offers the
     * search button again.
     */
    override fun clearLocations() {
        progressBar.setVisible(false)
        searchAreaButton.setVisible(true)
        map.clear()

        // Disposing the previous dialog subscription keeps at most one tracked at a time.
        searchSubscription?.dispose()

        searchSubscription = Dialogs.ConfirmDialogBuilder(this)
            .setMessageRes(R.string.atm_finder_no_results)
            .setPositiveButton(android.R.string.ok)
            .show
            .subscribe()
    }

    companion object {
        /**
         * DEFAULT_CENTER is only the initial camera target; DEFAULT_LIMIT is passed to the
         * presenter on every search.
         */
        private val DEFAULT_CENTER = LatLng(38.2644876, -103.7850452)
        private const val DEFAULT_LIMIT = 50
    }
}
