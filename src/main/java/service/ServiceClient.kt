package service

/** A client bound to a remote service. */
class ServiceClient(private val service: ServiceProxy) {
    fun getService(): Any = service
}
