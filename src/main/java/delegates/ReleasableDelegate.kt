package delegates

/**
 * A screen delegate that holds resources until the activity is destroyed (BaseActivity releases it then).
 */
interface ReleasableDelegate {
    fun release()
}
