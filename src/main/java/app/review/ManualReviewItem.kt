/*
 * String resource ids and a photo count that describe one manual-review item.
 */
package app.review

interface ManualReviewItem {
  val nameTextRes: Int
  val addressTextRes: Int
  val expiredTextRes: Int
  val photoCount: Int
}
