package welvetro

import android.Manifest
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.destinations.WelveTroIntents
import app.welvetro.AtmLocationSheet
import com.torrevik.R
import com.torrevik.welvetro.views.WelveTroActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views

/**
 * The ATM finder shows the ATMs near the device's fix on its map; a marker opens the ATM's sheet, whose directions
 * open walking directions; a drag of more than a mile offers Search this area, which searches around the map's
 * middle, and an area with no ATMs clears the markers.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AtmFinderTest {

    @get:Rule
    val backend = StandInBackend()

    /** One finger, down at the first point, through the others, up at the last. */
    private fun touch(map: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(t, t + 16L * i, action, x, y, 0).also { map.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun drag(map: View, dx: Float, dy: Float) = touch(map, 160f to 220f - dy / 2, 160f + dx / 2 to 220f, 160f + dx to 220f + dy / 2)

    /** Taps the map's middle, where the marker of an ATM there stands, and answers the sheet it opens. */
    private fun tapMiddle(map: View): AtmLocationSheet? {
        val before = ShadowDialog.getLatestDialog()
        touch(map, map.width / 2f to map.height / 2f - 8, map.width / 2f to map.height / 2f - 8)
        return (ShadowDialog.getLatestDialog() as? AtmLocationSheet)?.takeIf { it !== before }
    }

    private fun texts(sheet: AtmLocationSheet) = views(sheet.window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun findsAtmsNearTheFixAndSearchesWhereTheMapIsDragged() {
        val app = AndroidDevice.start { }
        DataGraph(backend.baseUrl()).signIn()
        RxAndroidPlugins.reset()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        val provider = locations.getBestProvider(Criteria(), false)!!
        shadowOf(locations).setProviderEnabled(provider, true)
        shadowOf(locations).simulateLocation(Location(provider).apply { latitude = 37.7897; longitude = -122.4010; time = System.currentTimeMillis() })
        val activity = Robolectric.buildActivity(WelveTroActivity::class.java, WelveTroIntents.createIntent()).setup().get()
        val map = activity.findViewById<ViewGroup>(R.id.map).getChildAt(0)
        val searchArea = activity.findViewById<View>(R.id.search_this_area_button)

        // The fix is at the Market Street ATM: its marker stands in the map's middle.
        val sheet = idleUntil { tapMiddle(map) }
        assertEquals(listOf("Corner Grocery", "640 Market St"), texts(sheet).filter { it == "Corner Grocery" || it == "640 Market St" })
        sheet.findViewById<View>(R.id.stack_2)!!.performClick()
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=37.7897,-122.401&travelmode=walking", directions.dataString)
        sheet.dismiss()

        // Over 2 miles south-west, to the Mission ATM, then over 50 miles north, where the stand-in has none.
        repeat(9) { drag(map, 1286f / 9, -3514f / 9) }
        assertEquals(View.VISIBLE, searchArea.visibility)
        repeat(280) { drag(map, 0f, 400f) }
        searchArea.performClick()
        val none = idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is AtmLocationSheet } }
        none.dismiss()
        // Back at the Mission ATM its marker is gone until the area is searched again.
        repeat(280) { drag(map, 0f, -400f) }
        assertNull(tapMiddle(map))
        searchArea.performClick()
        assertEquals("2000 Mission St", idleUntil { tapMiddle(map) }.let(::texts).first { it == "2000 Mission St" })
    }
}
