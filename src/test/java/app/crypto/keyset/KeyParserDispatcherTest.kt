package app.crypto.keyset

import android.media.metrics.LogSessionId
import c1.l_2
import com.google.crypto.tink.proto.*
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.MessageLite
import g6.b_2
import h6.j_2
import n6.o_2
import org.junit.Assert.*
import org.junit.Test
import w1.b0_2
import z0.q0_2
import java.security.GeneralSecurityException

class KeyParserDispatcherTest {
    private fun MessageLite.Builder.bytes() = build().toByteString()
    private fun bs(n: Int) = ByteString.copyFrom(ByteArray(n) { it.toByte() })
    private val urls = mapOf(3 to "AesCtrHmacAead", 4 to "AesEax", 5 to "AesGcm", 6 to "AesGcmSiv", 7 to "ChaCha20Poly1305")
    private fun parse(v: Int, key: ByteString, p: OutputPrefixType = OutputPrefixType.TINK, id: Int? = 7, url: String = urls[v] ?: "XChaCha20Poly1305"): b_2 =
        KeyParserDispatcher(v).b(o_2("type.googleapis.com/google.crypto.tink.${url}Key", key, p, id))
    private fun assertKey(n: Int, k: b_2, i: Int = 0) =
        assertArrayEquals(bs(n).toByteArray(), (k.keyBytes[i].value as u6.a_2).toByteArray())
    private fun gse(f: () -> Any) = assertThrows(GeneralSecurityException::class.java) { f() }.message

    private fun ctr(aes: Int = 16, hmac: Int = 16, tag: Int = 10, hash: HashType = HashType.SHA256) =
        AesCtrHmacAeadKey.newBuilder().setAesCtrKey(AesCtrKey.newBuilder().setKeyValue(bs(aes)))
            .setHmacKey(HmacKey.newBuilder().setKeyValue(bs(hmac))
                .setParams(HmacParams.newBuilder().setTagSize(tag).setHash(hash))).bytes()
    private fun eax(n: Int, iv: Int) = AesEaxKey.newBuilder().setKeyValue(bs(n))
        .setParams(AesEaxParams.newBuilder().setIvSize(iv)).bytes()
    private fun gcm(n: Int, ver: Int = 0) = AesGcmKey.newBuilder().setVersion(ver).setKeyValue(bs(n)).bytes()
    private fun siv(n: Int) = AesGcmSivKey.newBuilder().setKeyValue(bs(n)).bytes()
    private fun xcc(ver: Int = 0) = XChaCha20Poly1305Key.newBuilder().setVersion(ver).setKeyValue(bs(32)).bytes()

    @Test
    fun parsesAesCtrHmacKey() {
        val k = parse(3, ctr(hmac = 20))
        val p = k.parameters as h6.k_2
        assertEquals(listOf(16, 20, 10, h6.l_2.SHA256, j_2.h),
            listOf(p.aesKeySizeBytes, p.hmacKeySizeBytes, p.tagSizeBytes, p.hashType, p.variant))
        assertEquals(7, k.idRequirement)
        assertKey(16, k)
        assertKey(20, k, 1)
    }

    @Test
    fun parsesAesEaxKey() {
        val k = parse(4, eax(24, 12), OutputPrefixType.LEGACY)
        val p = k.parameters as h6.n_2
        assertEquals(listOf(24, 12, 16, j_2.l), listOf(p.keySizeBytes, p.ivSizeBytes, p.tagSizeBytes, p.variant))
        assertKey(24, k)
    }

    @Test
    fun parsesAesGcmKey() {
        val k = parse(5, gcm(32), OutputPrefixType.RAW, null)
        val p = k.parameters as h6.q
        assertEquals(listOf(32, 12, 16, j_2.p), listOf(p.keySizeBytes, p.ivSizeBytes, p.tagSizeBytes, p.variant))
        assertNull(k.idRequirement)
        assertKey(32, k)
    }

    @Test
    fun parsesAesGcmSivKey() {
        val k = parse(6, siv(16), OutputPrefixType.CRUNCHY)
        val p = k.parameters as h6.t_2
        assertEquals(listOf(16, j_2.r), listOf(p.keySizeBytes, p.variant))
        assertKey(16, k)
    }

    @Test
    fun parsesChaCha20Poly1305Key() {
        val k = parse(7, ChaCha20Poly1305Key.newBuilder().setKeyValue(bs(32)).bytes()) as h6.v_2
        assertSame(j_2.t, k.parameters)
        assertEquals(7, k.idRequirement)
        assertKey(32, k)
    }

    @Test
    fun parsesXChaCha20Poly1305Key() {
        val k = parse(0, xcc(), OutputPrefixType.LEGACY) as h6.z
        assertSame(j_2.x, k.parameters)
        assertKey(32, k)
    }

    @Test
    fun parsersRejectBadSerializations() {
        val junk = ByteString.copyFrom(byteArrayOf(1))
        assertThrows(IllegalArgumentException::class.java) { parse(5, gcm(16), url = "AesEax") }
        assertThrows(IllegalArgumentException::class.java) { parse(0, xcc(), url = "ChaCha20Poly1305") }
        assertEquals("Parsing AesGcmKey failed", gse { parse(5, junk) })
        gse { parse(0, junk) }
        gse { parse(5, gcm(16, 1)) }
        gse { parse(0, xcc(1)) }
        assertEquals("Unable to parse OutputPrefixType: 0", gse { parse(5, gcm(16), OutputPrefixType.UNKNOWN_PREFIX) })
        gse { parse(0, xcc(), OutputPrefixType.UNKNOWN_PREFIX) }
    }

    @Test
    fun parsersRejectOutOfRangeSizes() {
        listOf(3 to ctr(aes = 20), 3 to ctr(hmac = 15), 3 to ctr(tag = 9), 3 to ctr(hash = HashType.UNKNOWN_HASH),
            4 to eax(15, 16), 4 to eax(16, 8), 5 to gcm(33), 6 to siv(24)).forEach { (v, k) -> gse { parse(v, k) } }
    }

    @Test
    fun constantSupplierIgnoresSerialization() {
        val v = Any()
        assertSame(v, ConstantSupplier(entry(), v, 5L).f(o_2("", bs(1), OutputPrefixType.RAW, null)))
        assertSame(v, ConstantSupplier(v).f(null))
    }

    private val q = q0_2()
    private val b = b0_2()
    private fun entry(d: Int = -1): KeyEntry {
        fun n(i: Int) = if (d == i) 1L else 0L
        return KeyEntry(n(0), if (d == 1) q0_2() else q, n(2).toInt(), if (d == 3) b0_2() else b,
            n(4), if (d == 5) q0_2() else q, n(6).toInt(), if (d == 7) b0_2() else b, n(8), n(9))
    }

    @Test
    fun keyEntryComparesAllFields() {
        assertEquals(entry(), entry())
        assertEquals(entry().hashCode(), entry().hashCode())
        for (i in 0..9) assertNotEquals(entry(), entry(i))
    }

    @Test
    fun listenersAcceptOnlyEventListener() {
        for (l in listOf<l_2>(ConstantSupplier(1), ConsumerDispatcher(3), KeyParserDispatcher(0))) {
            l.a(object : EventListener {})
            assertThrows(NullPointerException::class.java) { l.a(null) }
            assertThrows(ClassCastException::class.java) { l.a(Any()) }
        }
    }

    @Test
    fun failWithMessageJoinsPartsAndKeepsCause() {
        val cause = Exception()
        val e = assertThrows(RuntimeException::class.java) {
            KeyParserDispatcher.failWithMessage("id=", 7, null, cause) }
        assertEquals("id=7null", e.message)
        assertSame(cause, e.cause)
    }

    @Test
    fun noneSessionIdIsNone() {
        assertSame(LogSessionId.LOG_SESSION_ID_NONE, KeyParserDispatcher.noneSessionId())
    }
}
