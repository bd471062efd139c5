package tasks

import java.util.concurrent.CompletableFuture

/** Completes its task once with a result. */
class CompletionSource {
    val task = CompletableFuture<Any?>()

    fun setResult(value: Any?) {
        task.complete(value)
    }
}
