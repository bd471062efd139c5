/*
 * Serves as both an event consumer and a key parser, with one int fixed at construction choosing
 * the branch in each. accept reacts to audio-track callbacks by reading state on the owning
 * AudioSink. Depending on the variant it posts a DispatchTask to the renderer's event handler,
 * decrements the unreleased-track counter, wakes the renderer or marks the track ended. parseKey
 * turns a Tink ProtoKeySerialization into an AEAD key: it checks the type URL, parses the protobuf
 * bytes, requires version 0, validates sizes, maps the output prefix type to a Variant and builds
 * the key. Two static helpers build a RuntimeException message and return the platform's empty log
 * session id.
 */
package app.crypto.keyset;

import aead.AesCtrHmacAeadKeyBuilder;
import aead.AesCtrHmacAeadParameters;
import aead.AesCtrHmacAeadParametersBuilder;
import aead.AesEaxParameters;
import aead.AesGcmParameters;
import aead.AesGcmSivParameters;
import aead.AesKeyBuilder;
import aead.HashType;
import aead.Key;
import aead.Variant;

import app.holder.ValueHolder;

import audio.AudioRenderer;
import audio.AudioSink;
import audio.BaseRenderer;
import audio.CapabilitiesListener;
import audio.DispatchTask;
import audio.EventDispatcher;
import audio.SinkCallback;
import audio.SinkConfiguration;
import audio.SinkOutput;
import audio.TrackCallback;
import audio.TrackReleasedPayload;
import audio.WakeupListener;

import android.media.metrics.LogSessionId;
import android.os.Handler;
import android.os.SystemClock;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import serialization.KeyParser;
import serialization.ProtoKeySerialization;

import support.TaggedValue;

import util.ArgumentFailure;
import util.EventConsumer;
import util.MediaTime;
import util.SecurityFailure;

/**
 * variant drives two unrelated switches. accept acts on 0 and 25 to 28, and parseKey parses for 3
 * to 7. A value such as 3 falls to accept's default branch, and 25 falls to parseKey's
 * XChaCha20Poly1305 branch.
 */
public final class KeyParserDispatcher implements EventConsumer, KeyParser {
    /**
     * Each branch first casts obj to the type its variant expects, so every instance must receive
     * matching objects. A mismatch throws ClassCastException before any sink or renderer state is
     * read or changed.
     */
    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            // Variant 0 does no work beyond the cast and a null check of the listener.
            case 0:
                ((EventListener) obj).getClass();
                return;
            case 25:
                TrackCallback callback = (TrackCallback) obj;
                AudioSink owner = callback.owner;
                // Only the owner's current callback with an attached renderer holder reports.
                // Calls from stale callbacks are ignored.
                if (callback.equals(owner.currentCallback) && owner.rendererHolder != null) {
                    // Both config and the later size read come from owner.configuration, not from
                    // the callback, so the report reflects the sink's configuration at the time of
                    // the call.
                    SinkConfiguration config = owner.configuration;
                    int divisor = config.frameSize;
                    // This sentinel is kept when config.frameSize is -1, and then
                    // framesToDurationUs is not called.
                    long value = -9223372036854775807L;
                    if (divisor != -1) {
                        // Integer division truncates. For example, a 4100-byte buffer and divisor =
                        // 4 give 1025.
                        long count = config.buffer.sizeBytes / divisor;
                        // output is null-checked through getClass before its AudioTrack is read,
                        // so a missing output fails here with NullPointerException, not inside the
                        // duration conversion.
                        SinkOutput output = owner.output;
                        output.getClass();
                        // The truncated frame count is converted using the AudioTrack's own sample
                        // rate, so the same byte count yields different values for tracks at
                        // different rates.
                        value = MediaTime.framesToDurationUs(count, output.audioTrack.getSampleRate());
                    }
                    // elapsedRealtime is monotonic, so wall-clock changes do not skew the interval
                    // since owner.lastFeedElapsedRealtimeMs.
                    long elapsed = SystemClock.elapsedRealtime() - owner.lastFeedElapsedRealtimeMs;
                    ValueHolder valueHolder = owner.rendererHolder;
                    // The task receives the buffer size in bytes, not the frame count computed
                    // above.
                    int size = owner.configuration.buffer.sizeBytes;
                    // usToMs is applied whether or not the duration was computed, so with
                    // frameSize -1 the sentinel itself is what gets converted.
                    long converted = MediaTime.usToMs(value);
                    // Assumes the holder's delegate is an AudioRenderer, and fails with
                    // ClassCastException otherwise.
                    AudioRenderer receiver = (AudioRenderer) valueHolder.delegate;
                    EventDispatcher dispatcher = receiver.eventDispatcher;
                    Handler handler = dispatcher.handler;
                    // Handler.post runs the DispatchTask later on the handler's looper thread, not
                    // on the caller's thread. If the dispatcher has no handler, the report is
                    // silently dropped.
                    if (handler != null) {
                        handler.post(new DispatchTask(dispatcher, size, converted, elapsed));
                    }
                }
                return;
            case 26:
                TrackCallback callback2 = (TrackCallback) obj;
                // The null check runs before the counter changes, so a null argument leaves the
                // shared count untouched.
                callback2.getClass();
                // The static counter is decremented for every callback of this variant. Unlike the
                // other track branches, this one does not check whether the callback is the
                // owner's current one, and the decrement happens even when no renderer holder is
                // attached.
                AudioSink.unreleasedTrackCount.getAndDecrement();
                ValueHolder valueHolder2 = callback2.owner.rendererHolder;
                if (valueHolder2 != null) {
                    // A fresh payload is made for each release, and it is only delivered when a
                    // holder is attached and its dispatcher has a handler.
                    TrackReleasedPayload payload = new TrackReleasedPayload();
                    AudioRenderer receiver2 = (AudioRenderer) valueHolder2.delegate;
                    EventDispatcher dispatcher2 = receiver2.eventDispatcher;
                    Handler handler2 = dispatcher2.handler;
                    if (handler2 != null) {
                        handler2.post(new DispatchTask(dispatcher2, payload, 0));
                    }
                }
                return;
            case 27:
                TrackCallback callback3 = (TrackCallback) obj;
                AudioSink owner2 = callback3.owner;
                ValueHolder valueHolder3;
                WakeupListener listener;
                // The assignments run left to right inside the condition, so the holder and its
                // renderer's wake-up listener are read only after the earlier checks pass. All four
                // must hold for the listener to run.
                if (callback3.equals(owner2.currentCallback) && (valueHolder3 = owner2.rendererHolder) != null && owner2.wakeupEnabled && (listener = ((AudioRenderer) valueHolder3.delegate).wakeupListener) != null) {
                    // onWakeup is called directly on the calling thread, not posted through a
                    // handler, and the branch returns right after.
                    listener.onWakeup();
                    return;
                }
                return;
            case 28:
                TrackCallback callback4 = (TrackCallback) obj;
                AudioSink owner3 = callback4.owner;
                // trackEnded is set only for the current callback, and this branch never clears
                // it.
                if (callback4.equals(owner3.currentCallback)) {
                    // Only sets the flag, and only for the current callback. A stale callback's
                    // end notice leaves trackEnded as it was.
                    owner3.trackEnded = true;
                }
                return;
            default:
                // Every variant other than 0 and 25 to 28 arrives here, so obj must be a
                // SinkCallback.
                SinkCallback source = (SinkCallback) obj;
                ValueHolder valueHolder4 = source.sink.rendererHolder;
                if (valueHolder4 != null) {
                    // The holder's delegate is cast to AudioRenderer, so a holder wrapping any
                    // other type throws ClassCastException here.
                    BaseRenderer component = (AudioRenderer) valueHolder4.delegate;
                    CapabilitiesListener pending;
                    // The capabilities listener is read under the renderer's lock, and that lock is
                    // released before the listener's lock is taken, so the two are never held
                    // together.
                    synchronized (component.lock) {
                        pending = component.capabilitiesListener;
                    }
                    // With no capabilities listener registered, there is nothing further to do and
                    // the method returns.
                    if (pending != null) {
                        synchronized (pending.lock) {
                            // The receiver is null-checked while the listener's own lock is held,
                            // so the check sees whatever another thread holding that lock last
                            // wrote.
                            pending.receiver.getClass();
                        }
                    }
                }
                return;
        }
    }

    // Variants 3-7 parse AEAD key serializations; any other variant parses XChaCha20Poly1305 keys.
    @Override
    public Key parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException {
        // Every key branch follows the same order: type URL, protobuf parse, version, sizes,
        // prefix mapping, then build. Only InvalidProtocolBufferException is caught. Size, version
        // and prefix errors are GeneralSecurityExceptions that escape the try block and reach the
        // caller directly.
        switch (this.variant) {
            case 3:
                // The type URL must match exactly. On a mismatch the method returns null if
                // ArgumentFailure.raise returns.
                if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    try {
                        // An empty extension registry means protobuf extensions in the bytes are
                        // not recognized as extensions during parsing.
                        AesCtrHmacAeadKey key = AesCtrHmacAeadKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        // Version is checked before any size, so a version-1 key with a valid
                        // 16-byte AES key still throws here.
                        if (key.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesCtrHmacAeadParametersBuilder parametersBuilder = new AesCtrHmacAeadParametersBuilder();
                        // Each builder field starts as null and receives a value only after its
                        // own check passes. A failed check therefore leaves nothing half-set that
                        // could reach build.
                        parametersBuilder.aesKeySizeBytes = null;
                        parametersBuilder.hmacKeySizeBytes = null;
                        parametersBuilder.tagSizeBytes = null;
                        parametersBuilder.hashType = null;
                        // This starting value survives only for ordinal 3. Ordinal 1 maps to
                        // TINK, 2 and 4 both map to CRUNCHY, and any other ordinal throws.
                        Variant prefixVariant = Variant.AES_CTR_HMAC_NO_PREFIX;
                        parametersBuilder.variant = prefixVariant;
                        int aesKeySize = key.getAesCtrKey().getKeyValue().size();
                        // For example, a 20-byte AES key throws, while 16, 24 or 32 bytes pass.
                        if (aesKeySize != 16 && aesKeySize != 24 && aesKeySize != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(aesKeySize)));
                        }
                        parametersBuilder.aesKeySizeBytes = Integer.valueOf(aesKeySize);
                        int hmacKeySize = key.getHmacKey().getKeyValue().size();
                        // The HMAC key has only a lower bound: 15 bytes throws, while 16 or 64
                        // bytes pass.
                        if (hmacKeySize < 16) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", Integer.valueOf(hmacKeySize)));
                        }
                        parametersBuilder.hmacKeySizeBytes = Integer.valueOf(hmacKeySize);
                        int tagSizeBytes = key.getHmacKey().getParams().getTagSize();
                        // The tag size has only a lower bound of 10 here: 9 throws and 10 passes.
                        if (tagSizeBytes < 10) {
                            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagSizeBytes)));
                        }
                        parametersBuilder.tagSizeBytes = Integer.valueOf(tagSizeBytes);
                        parametersBuilder.hashType = HashType.fromProto(key.getHmacKey().getParams().getHash());
                        // ordinal() is the enum constant's position, while the error text reports
                        // getNumber(), the protobuf number. The two may differ, so the message
                        // shows a different value from the one tested.
                        int ordinal = serialization.outputPrefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + serialization.outputPrefixType.getNumber());
                                    }
                                    prefixVariant = Variant.AES_CTR_HMAC_CRUNCHY;
                                }
                            } else {
                                prefixVariant = Variant.AES_CTR_HMAC_CRUNCHY;
                            }
                        } else {
                            prefixVariant = Variant.AES_CTR_HMAC_TINK;
                        }
                        // Replaces the default assigned earlier with the variant mapped from the
                        // prefix ordinal. For ordinal 3 the value is unchanged.
                        parametersBuilder.variant = prefixVariant;
                        // Parameters are built before the key builder is created, so the key
                        // receives the already validated sizes, hash type and variant.
                        AesCtrHmacAeadParameters parameters = parametersBuilder.build();
                        AesCtrHmacAeadKeyBuilder keyBuilder = new AesCtrHmacAeadKeyBuilder();
                        keyBuilder.aesKeyBytes = null;
                        keyBuilder.hmacKeyBytes = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = parameters;
                        // ByteString.toByteArray returns a new array, so the key does not share
                        // storage with the parsed protobuf message.
                        byte[] aesKeyBytes = key.getAesCtrKey().getKeyValue().toByteArray();
                        keyBuilder.aesKeyBytes = new TaggedValue(20, Bytes.copyFrom(aesKeyBytes));
                        byte[] hmacKeyBytes = key.getHmacKey().getKeyValue().toByteArray();
                        keyBuilder.hmacKeyBytes = new TaggedValue(20, Bytes.copyFrom(hmacKeyBytes));
                        // The id requirement is copied from serialization.idRequirement unchanged.
                        keyBuilder.idRequirement = serialization.idRequirement;
                        return keyBuilder.build();
                    } catch (InvalidProtocolBufferException e) {
                        // A malformed protobuf is reported through SecurityFailure.raise. If that
                        // call returns instead of throwing, control leaves the switch case and
                        // reaches the return null below.
                        SecurityFailure.raise("Parsing AesCtrHmacAeadKey failed");
                    }
                } else {
                    ArgumentFailure.raise("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                // Reached only when one of the raise helpers returns, because every successful
                // path returns a key and every check failure throws.
                return null;
            case 4:
                if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    try {
                        AesEaxKey key = AesEaxKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (key.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Same ordinal mapping as above: 1 gives TINK, 2 and 4 give CRUNCHY, 3 keeps
                        // NO_PREFIX, and anything else throws.
                        Variant prefixVariant = Variant.AES_EAX_NO_PREFIX;
                        int keySize = key.getKeyValue().size();
                        if (keySize != 16 && keySize != 24 && keySize != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                        }
                        // The IV size is read from the serialized params: 12 and 16 pass, while
                        // for example 8 throws.
                        int ivSize = key.getParams().getIvSize();
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        }
                        int ordinal = serialization.outputPrefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + serialization.outputPrefixType.getNumber());
                                    }
                                    prefixVariant = Variant.AES_EAX_CRUNCHY;
                                }
                            } else {
                                prefixVariant = Variant.AES_EAX_CRUNCHY;
                            }
                        } else {
                            prefixVariant = Variant.AES_EAX_TINK;
                        }
                        // Key size and IV size come from the checks above. The third value is
                        // fixed at 16 and is not read from the serialized key.
                        AesEaxParameters parameters = new AesEaxParameters(keySize, ivSize, 16, prefixVariant);
                        AesKeyBuilder keyBuilder = new AesKeyBuilder();
                        keyBuilder.keyBytes = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = parameters;
                        byte[] keyBytes = key.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new TaggedValue(20, Bytes.copyFrom(keyBytes));
                        // The id requirement passes through unchanged, as in the AesCtrHmac
                        // branch.
                        keyBuilder.idRequirement = serialization.idRequirement;
                        return keyBuilder.buildAesEaxKey();
                    } catch (InvalidProtocolBufferException e) {
                        SecurityFailure.raise("Parsing AesEaxcKey failed");
                    }
                } else {
                    ArgumentFailure.raise("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                // As in the other branches, only a returning raise helper leads here.
                return null;
            case 5:
                if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        AesGcmKey key = AesGcmKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (key.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Ordinal 1 gives TINK, 2 and 4 give CRUNCHY, 3 keeps NO_PREFIX, and
                        // anything else throws.
                        Variant prefixVariant = Variant.AES_GCM_NO_PREFIX;
                        // AES-GCM accepts the same three key lengths as the EAX and CTR-HMAC
                        // branches.
                        int keySize = key.getKeyValue().size();
                        if (keySize != 16 && keySize != 24 && keySize != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                        }
                        int ordinal = serialization.outputPrefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + serialization.outputPrefixType.getNumber());
                                    }
                                    prefixVariant = Variant.AES_GCM_CRUNCHY;
                                }
                            } else {
                                prefixVariant = Variant.AES_GCM_CRUNCHY;
                            }
                        } else {
                            prefixVariant = Variant.AES_GCM_TINK;
                        }
                        // Only the key size and variant come from the input. The two middle values
                        // are fixed at 12 and 16 for every AES-GCM key parsed here.
                        AesGcmParameters parameters = new AesGcmParameters(keySize, 12, 16, prefixVariant);
                        AesKeyBuilder keyBuilder = new AesKeyBuilder();
                        keyBuilder.keyBytes = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = parameters;
                        byte[] keyBytes = key.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new TaggedValue(20, Bytes.copyFrom(keyBytes));
                        keyBuilder.idRequirement = serialization.idRequirement;
                        return keyBuilder.buildAesGcmKey();
                    } catch (InvalidProtocolBufferException e) {
                        SecurityFailure.raise("Parsing AesGcmKey failed");
                    }
                } else {
                    ArgumentFailure.raise("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                return null;
            case 6:
                if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    try {
                        AesGcmSivKey key = AesGcmSivKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (key.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Ordinal 1 gives TINK, 2 and 4 give CRUNCHY, 3 keeps NO_PREFIX, and
                        // anything else throws.
                        Variant prefixVariant = Variant.AES_GCM_SIV_NO_PREFIX;
                        int keySize = key.getKeyValue().size();
                        // Unlike the GCM and EAX branches, 24-byte keys are rejected: a 24-byte
                        // key throws here, while 16 or 32 bytes pass.
                        if (keySize != 16 && keySize != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                        }
                        int ordinal = serialization.outputPrefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + serialization.outputPrefixType.getNumber());
                                    }
                                    prefixVariant = Variant.AES_GCM_SIV_CRUNCHY;
                                }
                            } else {
                                prefixVariant = Variant.AES_GCM_SIV_CRUNCHY;
                            }
                        } else {
                            prefixVariant = Variant.AES_GCM_SIV_TINK;
                        }
                        // AES-GCM-SIV parameters take only the key size and the variant, with no
                        // IV or other size values.
                        AesGcmSivParameters parameters = new AesGcmSivParameters(keySize, prefixVariant);
                        AesKeyBuilder keyBuilder = new AesKeyBuilder();
                        keyBuilder.keyBytes = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = parameters;
                        byte[] keyBytes = key.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new TaggedValue(20, Bytes.copyFrom(keyBytes));
                        keyBuilder.idRequirement = serialization.idRequirement;
                        // The id requirement comes straight from the serialization, as in the
                        // other AES branches.
                        return keyBuilder.buildAesGcmSivKey();
                    } catch (InvalidProtocolBufferException e) {
                        SecurityFailure.raise("Parsing AesGcmSivKey failed");
                    }
                } else {
                    ArgumentFailure.raise("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                return null;
            case 7:
                if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        ChaCha20Poly1305Key key = ChaCha20Poly1305Key.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (key.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // No key length is checked in this branch. Ordinal 1 gives TINK, 2 and 4
                        // give CRUNCHY, 3 gives NO_PREFIX, and anything else throws.
                        int ordinal = serialization.outputPrefixType.ordinal();
                        Variant prefixVariant;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    prefixVariant = Variant.CHACHA20_POLY1305_NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + serialization.outputPrefixType.getNumber());
                                    }
                                    prefixVariant = Variant.CHACHA20_POLY1305_CRUNCHY;
                                }
                            } else {
                                prefixVariant = Variant.CHACHA20_POLY1305_CRUNCHY;
                            }
                        } else {
                            prefixVariant = Variant.CHACHA20_POLY1305_TINK;
                        }
                        byte[] keyBytes = key.getKeyValue().toByteArray();
                        // No parameters builder is used. The variant, copied key bytes and id
                        // requirement go straight to create, which returns the finished key.
                        return aead.ChaCha20Poly1305Key.create(prefixVariant, new TaggedValue(20, Bytes.copyFrom(keyBytes)), serialization.idRequirement);
                    } catch (InvalidProtocolBufferException e) {
                        SecurityFailure.raise("Parsing ChaCha20Poly1305Key failed");
                    }
                } else {
                    ArgumentFailure.raise("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                return null;
            // Every variant outside 3 to 7 lands here, including 0 and 25 to 28 used by accept. An
            // instance built for an accept variant still answers parseKey, expecting the
            // XChaCha20Poly1305 type URL.
            default:
                if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        XChaCha20Poly1305Key key = XChaCha20Poly1305Key.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (key.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // No key length is checked in this branch. Ordinal 1 gives TINK, 2 and 4
                        // give CRUNCHY, 3 gives NO_PREFIX, and anything else throws.
                        int ordinal = serialization.outputPrefixType.ordinal();
                        Variant prefixVariant;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    prefixVariant = Variant.XCHACHA20_POLY1305_NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + serialization.outputPrefixType.getNumber());
                                    }
                                    prefixVariant = Variant.XCHACHA20_POLY1305_CRUNCHY;
                                }
                            } else {
                                prefixVariant = Variant.XCHACHA20_POLY1305_CRUNCHY;
                            }
                        } else {
                            prefixVariant = Variant.XCHACHA20_POLY1305_TINK;
                        }
                        byte[] keyBytes = key.getKeyValue().toByteArray();
                        // Mirrors the ChaCha20Poly1305 branch: the key bytes are copied out of the
                        // protobuf and passed to create with the mapped variant and id
                        // requirement.
                        return aead.XChaCha20Poly1305Key.create(prefixVariant, new TaggedValue(20, Bytes.copyFrom(keyBytes)), serialization.idRequirement);
                    } catch (InvalidProtocolBufferException e) {
                        SecurityFailure.raise("Parsing XChaCha20Poly1305Key failed");
                    }
                } else {
                    ArgumentFailure.raise("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                // Reached only if SecurityFailure.raise or ArgumentFailure.raise returns without
                // throwing.
                return null;
        }
    }

    /**
     * Appends first and second directly after message with no separator, so null arguments print
     * as "null". For example, "bad ", 3 and "x" give "bad 3x". The method always throws, with
     * cause attached, and never returns normally.
     */
    public static void failWithMessage(String message, Object first, Object second, Throwable cause) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(first);
        builder.append(second);
        throw new RuntimeException(builder.toString(), cause);
    }

    /**
     * Returns the platform's shared LogSessionId constant that marks the absence of a session.
     */
    public static LogSessionId noneSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    /**
     * Fixed at construction. It selects both the callback action in accept and the key type parsed
     * in parseKey.
     */
    public final int variant;

    /**
     * Any int is accepted. Values with no dedicated branch fall to the default case in both accept
     * and parseKey.
     */
    public KeyParserDispatcher(int variant) {
        this.variant = variant;
    }
}
