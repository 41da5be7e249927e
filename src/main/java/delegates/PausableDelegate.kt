package delegates

/**
 * A screen delegate that follows the activity's pause and resume (BaseActivity forwards both).
 */
interface PausableDelegate {
    fun onPause()

    fun onResume()
}
