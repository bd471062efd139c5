package decoder

import android.media.MediaCodec

/** How a sample is encrypted, as the codec takes it. */
class CryptoDescriptor {
    val frameworkCryptoInfo = MediaCodec.CryptoInfo()
}
