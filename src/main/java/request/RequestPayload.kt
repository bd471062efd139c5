package request

import android.os.Bundle
import android.os.Parcel

/** A request's payload, written into the call's parcel. */
class RequestPayload(private val extras: Bundle) {
    fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(extras)
    }
}
