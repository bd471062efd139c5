package text

/** How parsed cues are handed on. */
class OutputOptions
