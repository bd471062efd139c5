package text

import util.ResultConsumer

/** Parses the samples of a subtitle stream into cues. */
interface CueParser {
    fun parseSample(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: ResultConsumer)

    fun getStreamType(): Int
}
