package audio

/** The audio renderer, whose eventDispatcher is its S0. */
typealias AudioRenderer = i1.o0
