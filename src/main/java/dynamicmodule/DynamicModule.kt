/*
 * Maps each module to the split name used to install it.
 */
package dynamicmodule

enum class DynamicModule(val splitName: String) {
    ATM_FINDER("welvetro"),
    DREAM_TEAM("melnofen"),
    PAYDAY_JALVOTOR("jalvotor")
}
