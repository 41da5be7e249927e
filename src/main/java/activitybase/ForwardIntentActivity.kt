/*
 * Base activity that carries an optional Intent to forward: newIntent stores it as an extra under
 * a fixed key, and onCreate reads it back into forwardIntent, which subclasses may read or
 * replace.
 */
package activitybase

import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class ForwardIntentActivity : BaseActivity() {

    private var _forwardIntent: Intent? = null

    var forwardIntent: Intent?
        get() = _forwardIntent
        set(value) {
            _forwardIntent = value
        }

    companion object {
        fun newIntent(context: Context, cls: Class<*>, forwardIntent: Intent?): Intent {
            return Intent(context, cls).apply {
                putExtra("com.torrevik.ForwardIntent", forwardIntent)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the activity was started without the extra.
        _forwardIntent = intent.getParcelableExtra("com.torrevik.ForwardIntent")
    }
}
