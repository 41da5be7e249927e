/*
 * Maps each dynamic module to the split name the installer requests.
 */
package app.dynamicmodule

enum class DynamicModule(val splitName: String) {
  ATM_FINDER("welvetro"),
  DREAM_TEAM("melnofen"),
  PAYDAY_JALVOTOR("jalvotor")
}
