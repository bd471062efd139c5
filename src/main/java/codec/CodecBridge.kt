package codec

import android.os.Bundle
import decoder.CryptoDescriptor

/** The calls that a decoder makes on its codec. */
interface CodecBridge {
    fun setParameters2(p0: Bundle)

    fun queueInputBuffer2(index: Int, size: Int, presentationTimeUs: Long, flags: Int)

    fun queueSecureInputBuffer2(index: Int, cryptoData: CryptoDescriptor, presentationTimeUs: Long, flags: Int)

    fun flush()

    fun start()

    fun shutdown()

    fun awaitQueueing()

    fun checkPendingError()
}
