/*
 * A view that shows the given user's goals or hides them.
 */
package app.goals.contracts

import com.torrevik.data.models.User

interface UserGoalsView {
  fun showUserGoals(user: User)

  fun hideUserGoals()
}
