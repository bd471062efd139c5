/*
 * Writes an error and its throwable through Android's Log.e.
 */
package util

import android.util.Log

object LogHelper {
    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
