package melnofen

/**
 * The two paths of the dream-team fork: on one's own or with a partner.
 */
enum class MelnoFenFork {
    SINGLE,
    TEAM
}
