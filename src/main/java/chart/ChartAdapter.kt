package chart

import android.graphics.RectF
import com.robinhood.spark.SparkAdapter

/**
 * A spark chart adapter whose points are y values by index and whose base line is an amount (a
 * budget, say), drawn only while [hasData] holds; the bounds take in the base line too.
 */
abstract class ChartAdapter : SparkAdapter() {
    abstract fun getYValue(i: Int): Float
    abstract fun getAmountValue(): Float
    abstract fun hasData(): Boolean

    override fun getY(index: Int): Float = getYValue(index)

    override fun hasBaseLine(): Boolean = hasData()

    override fun getBaseLine(): Float = getAmountValue()

    override fun getDataBounds(): RectF = super.getDataBounds().apply {
        if (hasData()) {
            top = minOf(top, getAmountValue())
            bottom = maxOf(bottom, getAmountValue())
        }
    }

    fun notifyDataChanged() = notifyDataSetChanged()
}
