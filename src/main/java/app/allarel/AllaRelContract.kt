package app.allarel

/**
 * onStart runs the confirmed transfers; onStop drops whatever is still running.
 */
interface AllaRelContract {
    fun onStart()
    fun onStop()
}
