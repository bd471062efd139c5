/*
 * Tests KeyParserDispatcher's parseKey for six AEAD key types, chosen by constructor number: 3 to
 * 7, and 0 for XChaCha20Poly1305. Also covers ConstantSupplier, KeyEntry equality, the
 * EventListener-only accept of three consumers, failWithMessage and noneSessionId. Serializations
 * are built from Tink protos whose key bytes count up from zero, so a parsed key's bytes can be
 * compared exactly. Bad type URLs are expected to throw IllegalArgumentException, while unparsable
 * protos, wrong versions, unknown prefixes and out-of-range sizes throw GeneralSecurityException.
 */
package app.crypto.keyset

import aead.AesCtrHmacAeadParameters
import aead.AesEaxParameters
import aead.AesGcmParameters
import aead.AesGcmSivParameters
import aead.Key
import aead.Variant
import android.media.metrics.LogSessionId
import com.google.crypto.tink.proto.*
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.crypto.tink.util.Bytes
import org.junit.Assert.*
import org.junit.Test
import serialization.ProtoKeySerialization
import util.EventConsumer
import java.security.GeneralSecurityException

class KeyParserDispatcherTest {
    /**
     * Serializes a proto builder into the ByteString a ProtoKeySerialization carries.
     */
    private fun MessageLite.Builder.bytes() = build().toByteString()
    /**
     * n bytes counting up from 0, so one comparison checks both length and content.
     */
    private fun bs(n: Int) = ByteString.copyFrom(ByteArray(n) { it.toByte() })
    /**
     * Type URL stems per dispatcher number; a number not listed, such as 0, falls back to
     * XChaCha20Poly1305 in parse.
     */
    private val urls = mapOf(3 to "AesCtrHmacAead", 4 to "AesEax", 5 to "AesGcm", 6 to "AesGcmSiv", 7 to "ChaCha20Poly1305")
    /**
     * Defaults are the TINK prefix and id 7; the url argument lets a test send a serialization
     * whose type does not match the dispatcher.
     */
    private fun parse(v: Int, key: ByteString, p: OutputPrefixType = OutputPrefixType.TINK, id: Int? = 7, url: String = urls[v] ?: "XChaCha20Poly1305"): Key =
        KeyParserDispatcher(v).parseKey(ProtoKeySerialization("type.googleapis.com/google.crypto.tink.${url}Key", key, p, id))
    /**
     * Compares key bytes entry i, expected to be held as Tink Bytes, against bs(n).
     */
    private fun assertKey(n: Int, k: Key, i: Int = 0) =
        assertArrayEquals(bs(n).toByteArray(), (k.keyBytes[i].value as Bytes).toByteArray())
    /**
     * Runs f expecting GeneralSecurityException and returns its message for further checks.
     */
    private fun gse(f: () -> Any) = assertThrows(GeneralSecurityException::class.java) { f() }.message

    /**
     * Defaults of a 16-byte AES key, 16-byte HMAC key, tag 10 and SHA256 make a valid key; each
     * test changes one of them.
     */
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
        // An HMAC size of 20 differs from the AES size of 16, so the two key byte entries cannot
        // be confused: entry 0 is AES, entry 1 HMAC.
        val k = parse(3, ctr(hmac = 20))
        val p = k.parameters as AesCtrHmacAeadParameters
        assertEquals(listOf(16, 20, 10, aead.HashType.SHA256, Variant.AES_CTR_HMAC_TINK),
            listOf(p.aesKeySizeBytes, p.hmacKeySizeBytes, p.tagSizeBytes, p.hashType, p.variant))
        assertEquals(7, k.idRequirement)
        assertKey(16, k)
        assertKey(20, k, 1)
    }

    @Test
    fun parsesAesEaxKey() {
        // The LEGACY prefix maps to the CRUNCHY variant, and the tag size is expected to be 16
        // though the proto sets none.
        val k = parse(4, eax(24, 12), OutputPrefixType.LEGACY)
        val p = k.parameters as AesEaxParameters
        assertEquals(listOf(24, 12, 16, Variant.AES_EAX_CRUNCHY), listOf(p.keySizeBytes, p.ivSizeBytes, p.tagSizeBytes, p.variant))
        assertKey(24, k)
    }

    @Test
    fun parsesAesGcmKey() {
        // The RAW prefix maps to NO_PREFIX and comes with a null id requirement; the IV of 12 and
        // tag of 16 come from no proto field.
        val k = parse(5, gcm(32), OutputPrefixType.RAW, null)
        val p = k.parameters as AesGcmParameters
        assertEquals(listOf(32, 12, 16, Variant.AES_GCM_NO_PREFIX), listOf(p.keySizeBytes, p.ivSizeBytes, p.tagSizeBytes, p.variant))
        assertNull(k.idRequirement)
        assertKey(32, k)
    }

    @Test
    fun parsesAesGcmSivKey() {
        val k = parse(6, siv(16), OutputPrefixType.CRUNCHY)
        val p = k.parameters as AesGcmSivParameters
        assertEquals(listOf(16, Variant.AES_GCM_SIV_CRUNCHY), listOf(p.keySizeBytes, p.variant))
        assertKey(16, k)
    }

    @Test
    fun parsesChaCha20Poly1305Key() {
        // The parameters are the Variant constant itself, so identity is checked.
        val k = parse(7, ChaCha20Poly1305Key.newBuilder().setKeyValue(bs(32)).bytes()) as aead.ChaCha20Poly1305Key
        assertSame(Variant.CHACHA20_POLY1305_TINK, k.parameters)
        assertEquals(7, k.idRequirement)
        assertKey(32, k)
    }

    @Test
    fun parsesXChaCha20Poly1305Key() {
        val k = parse(0, xcc(), OutputPrefixType.LEGACY) as aead.XChaCha20Poly1305Key
        assertSame(Variant.XCHACHA20_POLY1305_CRUNCHY, k.parameters)
        assertKey(32, k)
    }

    @Test
    fun parsersRejectBadSerializations() {
        // A single byte that does not parse as a key proto.
        val junk = ByteString.copyFrom(byteArrayOf(1))
        // A type URL that does not match the dispatcher throws IllegalArgumentException before any
        // parsing.
        assertThrows(IllegalArgumentException::class.java) { parse(5, gcm(16), url = "AesEax") }
        assertThrows(IllegalArgumentException::class.java) { parse(0, xcc(), url = "ChaCha20Poly1305") }
        assertEquals("Parsing AesGcmKey failed", gse { parse(5, junk) })
        gse { parse(0, junk) }
        // A key proto with version 1 is rejected.
        gse { parse(5, gcm(16, 1)) }
        gse { parse(0, xcc(1)) }
        // An unknown prefix type is rejected with a message naming its number, 0.
        assertEquals("Unable to parse OutputPrefixType: 0", gse { parse(5, gcm(16), OutputPrefixType.UNKNOWN_PREFIX) })
        gse { parse(0, xcc(), OutputPrefixType.UNKNOWN_PREFIX) }
    }

    @Test
    fun parsersRejectOutOfRangeSizes() {
        // Each pair puts one field out of range: AES key 20, HMAC key 15, tag 9, unknown hash, EAX
        // key 15, EAX IV 8, GCM key 33 and GCM-SIV key 24.
        listOf(3 to ctr(aes = 20), 3 to ctr(hmac = 15), 3 to ctr(tag = 9), 3 to ctr(hash = HashType.UNKNOWN_HASH),
            4 to eax(15, 16), 4 to eax(16, 8), 5 to gcm(33), 6 to siv(24)).forEach { (v, k) -> gse { parse(v, k) } }
    }

    @Test
    fun constantSupplierIgnoresSerialization() {
        val v = Any()
        // Both constructors return their value whatever serialization is passed, even null.
        assertSame(v, ConstantSupplier(entry(), v, 5L).supply(ProtoKeySerialization("", bs(1), OutputPrefixType.RAW, null)))
        assertSame(v, ConstantSupplier(v).supply(null))
    }

    private val q = KeyFormat()
    private val b = KeyData()
    /**
     * entry() fills every numeric field with 0 and uses the shared q and b; entry(d) changes only
     * field d, to 1 or to a new instance, so each of the ten fields is tested alone.
     */
    private fun entry(d: Int = -1): KeyEntry {
        fun n(i: Int) = if (d == i) 1L else 0L
        return KeyEntry(n(0), if (d == 1) KeyFormat() else q, n(2).toInt(), if (d == 3) KeyData() else b,
            n(4), if (d == 5) KeyFormat() else q, n(6).toInt(), if (d == 7) KeyData() else b, n(8), n(9))
    }

    @Test
    fun keyEntryComparesAllFields() {
        assertEquals(entry(), entry())
        assertEquals(entry().hashCode(), entry().hashCode())
        // A difference in any single field must break equality.
        for (i in 0..9) assertNotEquals(entry(), entry(i))
    }

    @Test
    fun listenersAcceptOnlyEventListener() {
        // Each consumer takes an EventListener, throws NullPointerException on null and
        // ClassCastException on any other type.
        for (l in listOf<EventConsumer>(ConstantSupplier(1), ConsumerDispatcher(3), KeyParserDispatcher(0))) {
            l.accept(object : EventListener {})
            assertThrows(NullPointerException::class.java) { l.accept(null) }
            assertThrows(ClassCastException::class.java) { l.accept(Any()) }
        }
    }

    @Test
    fun failWithMessageJoinsPartsAndKeepsCause() {
        val cause = Exception()
        val e = assertThrows(RuntimeException::class.java) {
            // The parts are joined as strings, with null written as "null", and the throwable is
            // kept as the exception's cause.
            KeyParserDispatcher.failWithMessage("id=", 7, null, cause) }
        assertEquals("id=7null", e.message)
        assertSame(cause, e.cause)
    }

    @Test
    fun noneSessionIdIsNone() {
        assertSame(LogSessionId.LOG_SESSION_ID_NONE, KeyParserDispatcher.noneSessionId())
    }
}
