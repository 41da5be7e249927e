/*
 * Manual-review item for a photo document that supplies name, address and expired string resources
 * and expects three photos.
 */
package app.review

import com.torrevik.R

class ExpiredDocumentReview : ManualReviewItem {
  override val nameTextRes = R.string.manual_review_photo_document_name
  override val addressTextRes = R.string.manual_review_photo_document_address
  override val expiredTextRes = R.string.manual_review_photo_document_expired
  override val photoCount = 3
}
