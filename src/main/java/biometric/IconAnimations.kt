package biometric

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

object IconAnimations {
    /** Starts the drawable's animation when it has one. */
    fun animate(drawable: Drawable) {
        (drawable as? Animatable)?.start()
    }
}
