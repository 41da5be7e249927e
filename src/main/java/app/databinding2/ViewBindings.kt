/*
 * Static adapter functions, each taking a target view and one value, push view-model data or plain
 * attributes into Android and design-system widgets. Most functions hand a whole view model to the
 * widget's own setViewModel, so the rendering logic lives in the widget. The rest translate plain
 * values. Booleans become VISIBLE or GONE. Colour resource ids are resolved to colours, with 0
 * meaning no value. ImageSource variants become Fresco drawee calls. For an InitialsImage,
 * bindImageState gives the image view a coloured background and bindTextState shows the initials
 * in a separate text view, so both take the same source.
 */
package app.databinding2

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.banner.card.ActionBannerCardViewModel
import app.banner.card.BannerCardViewModel
import app.component.BaseComponentView
import app.component.ComponentViewModel
import app.component.Coordinator
import app.image2.ImageSource
import app.listitems.GoalActionCardViewModel
import app.listitems.H2TitleViewModel
import app.listitems.H2ViewModel
import app.listitems.ImageActionViewModel
import app.listitems.ListItem0100aViewModel
import app.listitems.ListItem0100cViewModel
import app.listitems.ListItem0101aViewModel
import app.listitems.ListItem0102aViewModel
import app.listitems.ListItem0200aViewModel
import app.listitems.ListItem0200bViewModel
import app.listitems.ListItem0201aViewModel
import app.listitems.ListItem0201bViewModel
import app.listitems.ListItem0202aViewModel
import app.listitems.ListItemFigure0100aViewModel
import app.listitems.ListItemFigure0101aViewModel
import app.listitems.ListItemFigure0102aViewModel
import app.listitems.ListItemFigure0200aViewModel
import app.listitems.ListItemFigure0201aViewModel
import app.listitems.ListItemFigure0202aViewModel
import app.listitems.SpacingViewModel as ProgressViewModel
import app.listitems.StepProgressViewModel
import app.listitems.TextViewViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.torrevik.design.widgets.GoalActionCard
import com.torrevik.design.widgets.H2AItem
import com.torrevik.design.widgets.H2TitleAItem
import com.torrevik.design.widgets.HeaderImageWidget
import com.torrevik.design.widgets.ImageV2
import com.torrevik.design.widgets.ListItem0100a
import com.torrevik.design.widgets.ListItem0100c
import com.torrevik.design.widgets.ListItem0101a
import com.torrevik.design.widgets.ListItem0102a
import com.torrevik.design.widgets.ListItem0200a
import com.torrevik.design.widgets.ListItem0200b
import com.torrevik.design.widgets.ListItem0201a
import com.torrevik.design.widgets.ListItem0201b
import com.torrevik.design.widgets.ListItem0202a
import com.torrevik.design.widgets.ListItemFigure0100a
import com.torrevik.design.widgets.ListItemFigure0101a
import com.torrevik.design.widgets.ListItemFigure0102a
import com.torrevik.design.widgets.ListItemFigure0200a
import com.torrevik.design.widgets.ListItemFigure0201a
import com.torrevik.design.widgets.ListItemFigure0202a
import com.torrevik.design.widgets.OnboardingBannerCard
import com.torrevik.design.widgets.ProgressView
import com.torrevik.design.widgets.StepProgressView
import com.torrevik.design.widgets.TextView
import com.facebook.drawee.generic.RoundingParams

object ViewBindings {

    /**
     * The view model type here is SpacingViewModel, imported under the alias ProgressViewModel.
     */
    @JvmStatic
    fun bindProgressView(view: ProgressView, viewModel: ProgressViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindStepProgressView(view: StepProgressView<StepProgressViewModel>, viewModel: StepProgressViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindTextView(view: TextView, viewModel: TextViewViewModel) {
        view.setViewModel(viewModel)
    }

    /**
     * The component's coordinator is cast to the view's type parameter C, so the view model's
     * component must carry a coordinator of the type this view expects.
     */
    @JvmStatic
    fun <C : Coordinator> bindCoordinator(view: BaseComponentView<C>, viewModel: ComponentViewModel<*>) {
        view.coordinator = viewModel.component.coordinator as C
    }

    /**
     * GONE rather than INVISIBLE is used, so passing false removes the view from layout and it
     * takes no space in its parent.
     */
    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The text view is shown only for an InitialsImage source, with the initials as its text;
     * every other source, including null, hides it with GONE.
     */
    @JvmStatic
    fun bindTextState(view: android.widget.TextView, image: ImageSource?) {
        if (image is ImageSource.InitialsImage) {
            view.visibility = View.VISIBLE
            view.text = image.initials
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * The view is shown first, so a view hidden by an earlier null source shows again; only a
     * null source hides it.
     */
    @JvmStatic
    fun bindImageState(view: SimpleDraweeView, image: ImageSource?) {
        view.visibility = View.VISIBLE
        // Rounding is applied only when the image source asks for it
        view.hierarchy.setRoundingParams(when (image?.roundAsCircle ?: false) {
            true -> RoundingParams.asCircle()
            // Passing null clears any circular rounding left by an earlier bind, so a reused view
            // does not keep a round crop for a square source.
            false -> null
        })
        if (image is ImageSource.UrlImage) {
            view.setImageURI(image.imageUrl)
        } else if (image is ImageSource.UrlPlaceholderImage) {
            view.setImageURI(image.imageUrl)
            // The placeholder is set on the hierarchy next to the URL, so it shows until the URL
            // image has loaded.
            view.hierarchy.setPlaceholderImage(image.placeholderRes)
        } else if (image is ImageSource.ResImage) {
            view.setImageResource(image.drawableRes)
        } else if (image is ImageSource.DrawableImage) {
            view.setImageDrawable(image.drawable)
        } else if (image is ImageSource.InitialsImage) {
            // Empty initials clear the image. Non-empty initials clear the image too and pass a
            // ColorDrawable of colorRes to setBackgroundImage, while the text itself is shown by
            // bindTextState.
            if (image.initials.isEmpty()) {
                view.setImageDrawable(null)
            } else {
                // The cast to String? selects the String overload of setImageURI, because a bare
                // null cannot be resolved between the String and Uri overloads.
                view.setImageURI(null as String?)
                // The colour resource is resolved through the view's context, so the coloured
                // background follows that context's resources.
                view.hierarchy.setBackgroundImage(ColorDrawable(ContextCompat.getColor(view.context, image.colorRes)))
            }
        } else if (image == null) {
            view.visibility = View.GONE
        }
    }

    /**
     * A resource id of 0 stands for no image, so the drawable is cleared instead of
     * setImageResource being called with an id that does not exist.
     */
    @JvmStatic
    fun bindImageResource(view: ImageView, resId: Int) {
        if (resId == 0) {
            view.setImageDrawable(null)
        } else {
            view.setImageResource(resId)
        }
    }

    /**
     * A null url changes nothing, so an image loaded by an earlier bind stays visible rather than
     * being cleared.
     */
    @JvmStatic
    fun bindImageUrl(view: SimpleDraweeView, url: String?) {
        url?.let { view.setImageURI(it) }
    }

    /**
     * A colour resource of 0 counts as unset and leaves the current background untouched. Any
     * other id is resolved to a colour int through the view's context before it is applied.
     */
    @JvmStatic
    fun bindBackgroundColor(view: View, colorRes: Int) {
        if (colorRes != 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
        }
    }

    /**
     * The same rule, that 0 means unset, applies here to the card background, which goes through
     * setCardBackgroundColor.
     */
    @JvmStatic
    fun bindCardBackgroundColor(view: CardView, colorRes: Int) {
        if (colorRes != 0) {
            view.setCardBackgroundColor(ContextCompat.getColor(view.context, colorRes))
        }
    }

    /**
     * The height is a raw pixel value written into the existing layout params, so MATCH_PARENT
     * (-1) and WRAP_CONTENT (-2) pass through as well. The view must already have layout params,
     * for example from inflation inside a parent.
     */
    @JvmStatic
    fun bindHeight(view: View, height: Int) {
        view.layoutParams.let {
            it.height = height
            // Assigning the params back is what asks the view for a new layout; changing the
            // height field alone would not take effect on screen.
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun bindTextColor(view: android.widget.TextView, colorRes: Int) {
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.context, colorRes))
        }
    }

    /**
     * The style is a Typeface style constant such as BOLD (1) or ITALIC (2). Deriving it from the
     * current typeface keeps the font family. Passing the style again lets TextView fake bold or
     * skew when the family lacks that face.
     */
    @JvmStatic
    fun bindTextStyle(view: android.widget.TextView, style: Int) {
        view.setTypeface(Typeface.create(view.typeface, style), style)
    }

    /**
     * setColorFilter with a colour alone tints with SRC_ATOP. A value of 0 leaves any existing
     * filter in place.
     */
    @JvmStatic
    fun bindImageTint(view: ImageView, colorRes: Int) {
        if (colorRes != 0) {
            view.setColorFilter(ContextCompat.getColor(view.context, colorRes))
        }
    }

    /**
     * The header widget's second type parameter is a wildcard, so any HeaderImageWidget variant
     * typed on BannerCardViewModel is accepted.
     */
    @JvmStatic
    fun bindWidget(view: HeaderImageWidget<BannerCardViewModel, *>, viewModel: BannerCardViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindGoalActionCard(view: GoalActionCard, viewModel: GoalActionCardViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindH2AItem(view: H2AItem, viewModel: H2ViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindH2TitleAItem(view: H2TitleAItem, viewModel: H2TitleViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindImageV2(view: ImageV2, viewModel: ImageActionViewModel) {
        view.setViewModel(viewModel)
    }

    /**
     * This function and each list-item binding after it only forward to setViewModel. Every widget
     * type is paired with its own view-model type, so a mismatched pair fails to compile.
     */
    @JvmStatic
    fun bindListItem0100a(view: ListItem0100a, viewModel: ListItem0100aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0100c(view: ListItem0100c, viewModel: ListItem0100cViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0101a(view: ListItem0101a, viewModel: ListItem0101aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0102a(view: ListItem0102a, viewModel: ListItem0102aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0200a(view: ListItem0200a, viewModel: ListItem0200aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0200b(view: ListItem0200b, viewModel: ListItem0200bViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0201a(view: ListItem0201a, viewModel: ListItem0201aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0201b(view: ListItem0201b, viewModel: ListItem0201bViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItem0202a(view: ListItem0202a, viewModel: ListItem0202aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItemFigure0100a(view: ListItemFigure0100a, viewModel: ListItemFigure0100aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItemFigure0101a(view: ListItemFigure0101a, viewModel: ListItemFigure0101aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItemFigure0102a(view: ListItemFigure0102a, viewModel: ListItemFigure0102aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItemFigure0200a(view: ListItemFigure0200a, viewModel: ListItemFigure0200aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItemFigure0201a(view: ListItemFigure0201a, viewModel: ListItemFigure0201aViewModel) {
        view.setViewModel(viewModel)
    }

    @JvmStatic
    fun bindListItemFigure0202a(view: ListItemFigure0202a, viewModel: ListItemFigure0202aViewModel) {
        view.setViewModel(viewModel)
    }

    /**
     * The onboarding card takes an ActionBannerCardViewModel, not the BannerCardViewModel used by
     * bindWidget.
     */
    @JvmStatic
    fun bindOnboardingBannerCard(view: OnboardingBannerCard, viewModel: ActionBannerCardViewModel) {
        view.setViewModel(viewModel)
    }
}
