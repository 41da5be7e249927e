/*
 * Tags which of two sources, GENERAL or IFTTT, a rule list came from.
 */
package app.soltevio.contract

enum class RuleSource {
    GENERAL, IFTTT
}
