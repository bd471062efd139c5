package audio

/** An audio event posted on the dispatcher's handler. */
typealias DispatchTask = i1.r_2
