package biometric

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView

/** The fingerprint dialog's screen: its views, colours and icon state, and its host's context. */
class FingerprintDialogScreen(private val hostContext: Context?, val resetIconRunnable: Runnable) {
    val handler = Handler(Looper.getMainLooper())
    val viewModel = ViewModel()
    var iconView: ImageView? = null
    var helpTextView: TextView? = null
    var errorTextColor = Color.RED
    var normalTextColor = Color.BLACK

    fun getHostContext() = hostContext

    class ViewModel {
        var fingerprintIconState = 0
    }
}
