package app.goals4

import android.view.View
import pairs.ValuePair

/**
 * Pairs a view with its transition key; both slots are typed nullable.
 */
class ViewTransitionPair(view: View, transitionKey: String) :
    ValuePair<View?, String?>(view, transitionKey)
