package app.ui

import android.widget.SeekBar

/**
 * Used to avoid implementing all 3 callbacks in [SeekBar.OnSeekBarChangeListener] from Android
 */
internal abstract class NoOpSeekBarListener : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // no-op
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // no-op
    }
}
