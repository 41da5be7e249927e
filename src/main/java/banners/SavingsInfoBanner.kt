package banners

import android.content.Context
import android.view.View
import app.viewmodel.TitleSubtitleViewModel
import com.torrevik.R
import com.torrevik.activities.transactions.views.ArchivedTransactionsActivity

/**
 * The savings account's notice that its transactions before the cutoff date are archived; a tap
 * opens the archived transactions.
 */
class SavingsInfoBanner(context: Context) : TitleSubtitleViewModel(
    TitleSubtitleViewModel.TitleSubtitleBuilder(context)
        .setTitle(R.string.savings_info_banner_title)
        .setSubtitle(R.string.savings_info_banner_message)
        .setClickListener(View.OnClickListener { context.startActivity(ArchivedTransactionsActivity.createIntent(context)) })
)
