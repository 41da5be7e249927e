package allocation

/**
 * How a deposit is spread over the goals: not yet chosen, evenly, as the last time, or at random.
 */
enum class AllocationOption {
    NONE,
    EVENLY,
    LIKE_LAST_TIME,
    RANDOMLY
}
