/*
 * A presenter contract for viewing all savings, all investments, and detaching.
 */
package app.goals.contracts

interface FentaZaContract {
  fun onViewAllSavings()

  fun onViewAllInvestments()

  fun detachView()
}
