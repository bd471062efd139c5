package binder

object ParcelSupport {
    /** Written where a parcelable is absent. */
    const val DEFAULT_VALUE = 0
}
