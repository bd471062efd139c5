package codec

import android.os.Bundle
import decoder.CryptoDescriptor

/** The calls that a decoder makes on its codec. */
interface CodecBridge {
    fun setParameters(params: Bundle)

    fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int)

    fun queueSecureInputBuffer(index: Int, cryptoData: CryptoDescriptor, presentationTimeUs: Long, flags: Int)

    fun flush()

    fun start()

    fun shutdown()

    fun awaitQueueing()

    fun checkPendingError()
}
