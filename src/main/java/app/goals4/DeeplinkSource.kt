/*
 * Names deeplink origins, each carrying a fixed string key.
 */
package app.goals4

enum class DeeplinkSource(val key: String) {
  DEEPLINK("deeplink"),
  MILESTONE("milestone"),
  PROFILE("profile"),
  TRANSFER_TAB("transferTab")
}
