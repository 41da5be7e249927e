/*
 * View contract for editing one suggested goal. It shows the suggestion, its name, category,
 * target amount in Cents and an image from a file or Uri, plus a date picker, save progress and a
 * discard dialog, and it returns the typed name and category.
 */
package fentaza

import android.net.Uri
import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import java.io.File

interface SuggestedGoalDetailView : BaseView {

  fun showSuggestedGoal(suggestedGoalV2: SuggestedGoalV2)

  fun showError()

  fun setGoalName(name: String?)
  fun showPhotoFile(file: File)
  fun hideImage()

  fun showDatePicker()
  fun setTargetAmount(amount: Cents)

  fun showKeyboard()

  fun showImage(uri: Uri)

  fun setCategory(category: String)
  fun getGoalName(): String
  fun getCategory(): String

  fun showSaveProgress()

  fun hideSaveProgress()

  fun showDiscardDialog()

  fun dismissDialog()

  fun showSuggestionDiff(
      original: SuggestedGoalV2,
      suggested: SuggestedGoalV2?
  )

}
