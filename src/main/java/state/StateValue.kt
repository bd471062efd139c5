package state

/** A state, with the priority that decides which active state wins. */
abstract class StateValue(val priority: Int)

/** Not yet decided: any new state replaces it. */
class PendingState(priority: Int) : StateValue(priority)

/** Replaced only by a state of strictly higher priority. */
class ActiveState(priority: Int) : StateValue(priority)

/** Never replaced. */
class FinalState(priority: Int) : StateValue(priority)

object StateValues {
    val INITIAL = object : StateValue(0) {}
}
