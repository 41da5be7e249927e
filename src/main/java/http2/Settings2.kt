package http2

/**
 * Setting values indexed by id 0 until COUNT, plus a record of which ids were set.
 */
class Settings2 {
    /** Bitfield of the setting ids that have a value. */
    private var presentFlags: Int = 0

    private val values = IntArray(COUNT)

    /**
     * No presence check. Unset ids read 0, and ids outside 0 until COUNT throw.
     */
    operator fun get(id: Int): Int {
        return values[id]
    }

    fun headerTableSize(): Int {
        // Returns -1 when the header table size was never set.
        return if ((1 shl HEADER_TABLE_SIZE) and presentFlags != 0)
            values[HEADER_TABLE_SIZE]
        else
            -1
    }

    fun initialWindowSize(): Int {
        return if ((1 shl INITIAL_WINDOW_SIZE) and presentFlags != 0)
            // Falls back to 65535, the HTTP/2 default initial window size.
            values[INITIAL_WINDOW_SIZE]
        else
            65535
    }

    fun maxConcurrentStreams(): Int {
        return if ((1 shl MAX_CONCURRENT_STREAMS) and presentFlags != 0)
            values[MAX_CONCURRENT_STREAMS]
        else
            Integer.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if ((1 shl MAX_FRAME_SIZE) and presentFlags != 0)
            values[MAX_FRAME_SIZE]
        else
            defaultValue
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return bit and presentFlags != 0
    }

    /**
     * Only ids set in other are copied. Ids unset there keep their current values here.
     */
    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (other.isSet(i))
                set(i, other.get(i))
        }
    }

    fun set(id: Int, value: Int): Settings2 {
        // Out-of-range ids are silently ignored, so presentFlags only ever holds bits 0 until
        // COUNT.
        if (id < 0 || id >= values.size)
            return this
        val bit = 1 shl id
        presentFlags = presentFlags or bit
        values[id] = value
        return this
    }

    fun size(): Int {
        // Counts the ids that were set, not COUNT.
        return Integer.bitCount(presentFlags)
    }

    companion object {
        /**
         * Number of setting ids.
         */
        const val COUNT = 10

        /**
         * Setting id of the header table size.
         */
        const val HEADER_TABLE_SIZE = 1

        /**
         * Setting id of the maximum number of concurrent streams.
         */
        const val MAX_CONCURRENT_STREAMS = 4

        /**
         * Setting id of the initial window size.
         */
        const val INITIAL_WINDOW_SIZE = 7

        /**
         * Setting id of the maximum frame size.
         */
        const val MAX_FRAME_SIZE = 5
    }
}
