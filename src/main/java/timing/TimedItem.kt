/*
 * Holds an array of times as long values.
 */
package timing

class TimedItem(val times: LongArray)
