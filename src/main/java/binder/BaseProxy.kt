package binder

import android.os.IBinder

/** A proxy of a remote Binder interface: its remote object and interface descriptor. */
open class BaseProxy(val remote: IBinder, val descriptor: String)
