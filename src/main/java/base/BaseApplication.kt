package base

import android.app.Application

/**
 * The application base that QApplication builds on.
 */
open class BaseApplication : Application()
