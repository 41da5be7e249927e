/*
 * Lets a view receive the filtered image list from a search.
 */
package app.bingsearch

import com.torrevik.data.models.bing.BingImage
import app.awaits.BaseView

interface ImageSearchView : BaseView {
  fun showImages(images: List<BingImage>)
}
