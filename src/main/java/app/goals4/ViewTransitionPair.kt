/*
 * Holds a view as first and its transition key as second in an androidx Pair.
 */
package app.goals4

import android.view.View
import androidx.core.util.Pair as ValuePair

class ViewTransitionPair(view: View, transitionKey: String) :
    ValuePair<View?, String?>(view, transitionKey)
