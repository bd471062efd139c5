package service

import android.os.IBinder
import binder.BaseProxy

/** The remote service's proxy. */
class ServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor)
