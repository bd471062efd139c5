/*
 * Declares three empty DRM types that hold no state or behaviour.
 */
package drm

class DrmSessionInfo

class CryptoSettings

class DrmEvents
