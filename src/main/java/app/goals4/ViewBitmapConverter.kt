package app.goals4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a measured and laid-out view into a new bitmap of the view's size.
 */
object ViewBitmapConverter {

    @JvmStatic
    fun toBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
