package animation.core

/*
 * Two floats stored in a single [Long] value.
 */
internal inline fun Long.unpackFirstFloat(): Float =
    Float.fromBits((this shr 32).toInt())

/**
 * The first float sits in the high 32 bits and the second in the low 32.
 */
internal inline fun Long.unpackSecondFloat(): Float =
    Float.fromBits((this and 0xffffffff).toInt())

internal inline fun rawBits(packedValue: Long): Long = packedValue
