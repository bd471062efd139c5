package support

/** A value with a tag that tells what it is. */
typealias TaggedValue = p7.f_2
