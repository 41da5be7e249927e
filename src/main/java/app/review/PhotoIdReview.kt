/*
 * Manual-review item for a photo ID needing one photo; reading expiredTextRes or addressTextRes
 * throws UnsupportedOperationException.
 */
package app.review

import com.torrevik.R

class PhotoIdReview : ManualReviewItem {
  override val nameTextRes = R.string.manual_review_photo_id_name

  override val expiredTextRes: Nothing
    get() = throw UnsupportedOperationException()
  override val addressTextRes: Nothing
    get() = throw UnsupportedOperationException()
  override val photoCount = 1
}
