/*
 * Adds a query-and-page search call to the BasePresenter contract.
 */
package app.bingsearch

import app.awaits.BasePresenter

interface ImageSearchContract: BasePresenter {
  fun search(query: String, page: Int)
}
