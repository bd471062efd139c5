/*
 * A one-method callback taking one nullable value, usable as a lambda.
 */
package util

fun interface ResultConsumer {
    fun accept(value: Any?)
}
