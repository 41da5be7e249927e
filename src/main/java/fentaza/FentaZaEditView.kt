/*
 * List view contract that adds suggestion loading and empty states.
 */
package fentaza

interface FentaZaEditView : FentaZaListView {
  fun showSuggestionsLoading()
  fun showSuggestionsEmpty()
}
