/*
 * List item that shows a savings goal's image as a squircle loaded from its URL, with a click
 * listener supplied by whoever creates it; IftttTransferFeedItemViewModel builds one for each goal
 * that has an image.
 */
package feed.viewmodels

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.SquircleImageBinding
import app.image2.ImageSource
import app.soltevio.model.BindableListItem
import com.torrevik.R
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

data class FeedGoalItemViewModel(
    val goalUrl: String,
    val amount: String? = null,
    val clickListener: View.OnClickListener
) : BindableListItem() {

    override fun bindingVariableId() = 12
    override fun layoutResId() = R.layout.viewmodel_feed_goal_item
    override fun bind(binding: ViewDataBinding) {
        super.bind(binding)
        // The cast throws ClassCastException if the layout's binding is not a
        // SquircleImageBinding, and goalUrl serves as both the coordinator id and the image
        // source.
        binding as SquircleImageBinding
        binding.squircleImage.coordinator =
            SquircleImageCoordinator(
                id = goalUrl,
                image = ImageSource.UrlImage(goalUrl),
                shape = ImageShape.Squircle()
            )
    }
}
