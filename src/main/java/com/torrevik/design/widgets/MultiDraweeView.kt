/*
 * Draws up to four remote images inside one ImageView, holding one Fresco DraweeHolder per URL.
 * setImages rebuilds the holders, and onDraw splits the view into a grid and draws each holder's
 * drawable into its cell. The attach, detach and temporary-detach callbacks forward to the holders
 * so Fresco follows the view's window state, and verifyDrawable lets their drawables invalidate
 * this view.
 */
package com.torrevik.design.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.MultiDraweeHolder
import ui.coordinators.ImageShape

/**
 * Shows up to four images from URLs in one view, side by side (two), or in a grid (three or four),
 * each loaded through Fresco and clipped to the given shape.
 */
class MultiDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val holders = MultiDraweeHolder<GenericDraweeHierarchy>()

    fun setImages(urls: List<String>, shape: ImageShape) {
        // Old holders go first, so each call replaces the images instead of adding to them; take
        // drops any URL past the fourth.
        holders.clear()
        urls.take(MAX_IMAGES).forEach { url ->
            val rounding = when {
                shape is ImageShape.Circle -> RoundingParams.asCircle()
                // A cornerRadius of View.NO_ID means no rounding; any other value is read as a
                // dimension resource.
                shape.cornerRadius != View.NO_ID -> RoundingParams.fromCornersRadius(resources.getDimension(shape.cornerRadius))
                else -> null
            }
            val hierarchy = GenericDraweeHierarchyBuilder(resources).setRoundingParams(rounding).build()
            val holder = DraweeHolder.create(hierarchy, context)
            holder.controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(holder.controller)
                .build()
            // This view becomes the drawable's callback so a finished load can trigger a redraw,
            // which verifyDrawable below accepts.
            holder.topLevelDrawable?.callback = this
            holders.add(holder)
        }
        // A view already attached gets no new onAttachedToWindow, so fresh holders are attached
        // here.
        if (isAttachedToWindow) holders.onAttach()
        invalidate()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Clearing the view (a null drawable) also drops the loaded images.
        if (drawable == null) holders.clear()
        super.setImageDrawable(drawable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = holders.size()
        // One image fills the view, two sit side by side, and three or four use a 2x2 grid; e.g.
        // three images in a 200x100 view give 100x50 cells, and image index 2 lands at left 0, top
        // 50.
        val columns = if (count > 1) 2 else 1
        val rows = if (count > 2) 2 else 1
        val cellWidth = width / columns
        val cellHeight = height / rows
        for (i in 0 until count) {
            val left = (i % columns) * cellWidth
            val top = (i / columns) * cellHeight
            holders.get(i).topLevelDrawable?.apply {
                setBounds(left, top, left + cellWidth, top + cellHeight)
                draw(canvas)
            }
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean = holders.verifyDrawable(who) || super.verifyDrawable(who)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        holders.onAttach()
    }

    override fun onDetachedFromWindow() {
        holders.onDetach()
        super.onDetachedFromWindow()
    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        holders.onDetach()
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        holders.onAttach()
    }

    private companion object {
        const val MAX_IMAGES = 4
    }
}
