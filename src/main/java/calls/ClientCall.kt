package calls

/** A call made on a service client, completing the given completion source. */
interface ClientCall {
    fun accept(client: Any?, completion: Any?)
}
