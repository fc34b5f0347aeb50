// Stand-in for the theeasiestway Opus library (served by no registry), written from its callers
// in somewearcore/audio/OpusHelper.kt: only the settings they pick. The stand-in codec (Opus.kt)
// uses the frame size alone, so the other settings hold nothing.
package com.theeasiestway.opus

object Constants {
    class SampleRate private constructor() {
        companion object {
            fun _8000() = SampleRate()
            fun _12000() = SampleRate()
        }
    }

    class Channels private constructor() {
        companion object {
            fun mono() = Channels()
        }
    }

    class Application private constructor() {
        companion object {
            fun voip() = Application()
        }
    }

    /** Samples per channel in one frame. */
    class FrameSize private constructor(val samples: Int) {
        companion object {
            fun _960() = FrameSize(960)
        }
    }

    class Bitrate private constructor() {
        companion object {
            fun instance(bitsPerSecond: Int) = Bitrate()
        }
    }

    class Complexity private constructor() {
        companion object {
            fun instance(level: Int) = Complexity()
        }
    }
}
