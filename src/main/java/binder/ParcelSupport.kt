package binder

object ParcelSupport {
    const val DEFAULT_VALUE = 0
}
