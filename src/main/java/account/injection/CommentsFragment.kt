/*
 * Shows a list of recent comments that a FeedTabCommentsPresenter drives through showComments,
 * showEmptyState, setLoading, showCommentItem and updateCommentState. Two observable diff lists
 * are merged in onCreateView into the one list the adapter reads: commentsItems comes first and
 * emptyStateItems after it. emptyStateItems starts with a loading row, and both showComments and
 * showEmptyState clear it. The presenter is built in onViewCreated from factories injected in
 * onCreate, so injection must finish before the view exists. Swipe-to-refresh and onResume are
 * forwarded to the presenter.
 */
package account.injection

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.getSpans
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accounts.factory.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.app.LoadingItem
import app.comments.injection.CommentActionBottomSheet
import comments2.CommentUseCaseFactory
import app.components.ListHead0100aCoordinator
import app.databinding.SwipeListBinding as ActivityRecyclerRefreshMvpBinding
import app.databinding.MergedObservableList
import app.di.activity.ScreenFactory
import app.feed.comments.CommentsFeedItemCoordinator
import app.feed2.CommentViewData
import app.feed2.CommentsListView
import app.feed2.CommentsView
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.MessageFormatter
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.list.ItemActions
import app.list.ListViewModel
import app.soltevio.model.BindableListItem
import transactions.TransactionRequestFactory
import app.user.usecases.UserUseCaseFactory
import app.usergroup.UserGroupAccountUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory
import app.common.rxutils.exhaustive
import app.zerostate.ZeroStateCoordinator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.comments.views.CommentsActivity.Companion.accountIntent
import com.torrevik.comments.views.CommentsActivity.Companion.goalIntent
import com.torrevik.comments.views.CommentsActivity.Companion.transactionIntent
import com.torrevik.comments.views.CommentsActivity.Companion.userGroupAccountIntent
import com.torrevik.comments.views.CommentsActivity.Companion.userGroupTransactionIntent
import com.torrevik.data.models.CommentResource
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import com.torrevik.feed.components.CommentsFeedItemComponent
import com.torrevik.fragments.QFragment
import com.torrevik.fragments.ScrollableToTop
import feed.presenters.FeedTabCommentsPresenter
import javax.inject.Inject
import ui.coordinators.ImageShape as Shape
import ui.coordinators.SquircleImageCoordinator

/**
 * The binding gets this fragment as both list model and header model, so it reads the adapter, the
 * refreshing flag and the refresh listener straight from these overrides.
 */
class CommentsFragment : QFragment(),
    CommentsListView, ListViewModel, ItemActions,
    SwipeRefreshLayout.OnRefreshListener, ScrollableToTop {

    private lateinit var recyclerView: RecyclerView

    private lateinit var presenter: CommentsView
    private lateinit var binding: ActivityRecyclerRefreshMvpBinding

    /**
     * Holds the header plus one row per comment, or the single zero-state row.
     */
    private val commentsItems: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())
    /**
     * Only ever holds the loading placeholder, or nothing.
     */
    private val emptyStateItems: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())

    private val itemAdapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    companion object {
        fun newInstance(): CommentsFragment {
            return CommentsFragment()
        }
    }

    /**
     * The presenter toggles this through setLoading, and the list model exposes it through
     * getRefreshing.
     */
    private val refreshing = ObservableBoolean()

    override fun getRefreshing() = refreshing

    override fun setLoading(loading: Boolean) {
        refreshing.set(loading)
    }

    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener = this

    override fun getAdapter(): ItemAdapter<*> = itemAdapter

    /**
     * Builds one feed item per comment and puts the header first, so three comments give four
     * rows. setItems on the diff list replaces the previous contents.
     */
    override fun showComments(comments: List<CommentResource>) {
        emptyStateItems.setItems(listOf())

        val items = comments.map { comment ->
            val messageText = HtmlCompat.fromHtml(
                MessageFormatter.format(comment.description),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).let { spanned ->
                val styledText = SpannableString(spanned)

                // Remove the annotation markers
                styledText.getSpans<Any>(0, styledText.length).forEach {
                    // Every span of every type is removed from the copy, so only the text
                    // survives. The loop below then adds back color only, not the original bold or
                    // italic styling.
                    styledText.removeSpan(it)
                }

                // Setup the spans for colors
                val styles = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
                // The StyleSpans are read from the original spanned, not from styledText, which
                // has just lost all its spans. A style range such as 0..5 gets a primary-text
                // color over 0..5 instead.
                styles.forEach { span ->
                    val primary = ContextCompat.getColor(requireContext(), R.color.primary_text)
                    styledText.setSpan(
                        ForegroundColorSpan(primary),
                        spanned.getSpanStart(span),
                        spanned.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                styledText
            }

            // When avatarUrl is null, the author's initials on black are used instead.
            val image = SquircleImageCoordinator(
                image = comment.author.avatarUrl?.let { ImageSource.UrlImage(it) }
                    ?: ImageSource.InitialsImage(comment.author.initials, R.color.torrevik_black)
            )

            val resourceName = comment.resourceName

            // A comment without imageUrl shows the transaction drawable. This image is always
            // drawn as a squircle.
            val subImage = SquircleImageCoordinator(
                image = comment.imageUrl?.let { ImageSource.UrlImage(it) } ?: ImageSource.ResImage(R.drawable.ic_transaction),
                shape = Shape.Squircle()
            )

            // Create the view
            val zdt = comment.created.toLocalDate()
            // The date shown is only the local date part of created. A long press returns
            // presenter.isOwner's result as the "handled" flag.
            val item = CommentsFeedItemCoordinator(
                image,
                messageText,
                resourceName,
                subImage,
                DateFormatter.formatPrefixedLocalDate(requireContext(), zdt),
                View.OnClickListener { presenter.showComment(comment) },
                View.OnLongClickListener { presenter.isOwner(comment.resourceId, comment.author.userId) }
            )

            CommentsFeedItemComponent(requireContext(), item).createViewModel()
        }

        // A single "recent comments" header row, placed ahead of the comment rows.
        val headerItems = listOf(
            ListHead0100aComponent(
                requireContext(),
                ListHead0100aCoordinator(SpannableString(getString(R.string.feed_recent_comments)))
            ).createViewModel()
        )

        // Add the header and the comments
        commentsItems.setItems(headerItems + items)
    }

    /**
     * Shows the action sheet for one comment, with isOwner passed through. Only onConfirmed calls
     * back, and it removes the comment by id through the presenter. qActivity is asserted
     * non-null.
     */
    override fun updateCommentState(id: Long, isOwner: Boolean) {
        CommentActionBottomSheet(
            qActivity!!, isOwner,
            object : CommentActionBottomSheet.ActionCallback {
                override fun onConfirmed() {
                     presenter.removeComment(id)
                }
            }
        ).show()
    }

    /**
     * Drops the loading row and replaces every comment row with one zero-state row.
     */
    override fun showEmptyState() {
        emptyStateItems.setItems(listOf())
        commentsItems.setItems(listOf(
            ZeroStateComponent(requireContext(), ZeroStateCoordinator(
                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_bell_dark_64)),
                title = getString(R.string.comments_empty_state_title),
                )).createViewModel()
            )
        )
    }

    /**
     * Chooses a CommentsActivity intent by the subtype of commentViewData. Each branch passes only
     * the fields its intent builder takes.
     */
    override fun showCommentItem(commentViewData: CommentViewData) {
        when(commentViewData) {
            is CommentViewData.AccountCommentViewData ->
                requireActivity().startActivity(accountIntent(requireContext(), commentViewData.account))
            is CommentViewData.TransactionCommentViewData ->
                requireActivity().startActivity(transactionIntent(requireContext(), commentViewData.transaction))
            is CommentViewData.GoalCommentViewData ->
                requireActivity().startActivity(goalIntent(requireContext(), commentViewData.goalId))
            is CommentViewData.UserGroupAccountCommentViewData -> {
                requireActivity().startActivity(userGroupAccountIntent(requireContext(),
                        commentViewData.account,
                        commentViewData.member
                    )
                )
            }
            is CommentViewData.UserGroupTransactionCommentViewData -> {
                requireActivity().startActivity(userGroupTransactionIntent(requireContext(),
                        commentViewData.transaction,
                        commentViewData.accountId
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Injection must run here, before onViewCreated hands the injected factories to the presenter.
     * The qActivity!! assertion throws if it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent()
            .smartLockComponent(ScreenFactory(qActivity!!, savedInstanceState))
            .inject(this)
    }

    /**
     * These factories are read only when the presenter is constructed in onViewCreated.
     */
    @Inject
    lateinit var commentsRepository: CommentUseCaseFactory
    @Inject
    lateinit var userRepository: UserUseCaseFactory
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory
    @Inject
    lateinit var transactionsRepository: TransactionRequestFactory
    @Inject
    lateinit var userGroupRepository: UserGroupUseCaseFactory
    @Inject
    lateinit var userGroupAccountRepository: UserGroupAccountUseCaseFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching it to the container; the fragment returns the
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_recycler_refresh_mvp, container, false)
        binding.container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.window_background))
        binding.setListModel(this)
        binding.setHeaderModel(this)
        recyclerView = binding.recyclerView
        recyclerView.adapter = itemAdapter

        // commentsItems comes before emptyStateItems, so the loading row always sits below the
        // comment rows. The adapter observes the merged list, so changing either source list
        // updates the RecyclerView.
        val mergedList = MergedObservableList<BindableListItem>()
            .addObservableList(commentsItems)
            .addObservableList(emptyStateItems)

        itemAdapter.setItems(mergedList)

        // This loading row stays until the presenter calls showComments or showEmptyState.
        emptyStateItems.setItems(listOf(LoadingItem()))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assumes onViewCreated has already set presenter, since a lateinit property throws if it
        // is read before assignment.
        presenter.detachView()
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.tag = "feed"

        // A view can be recreated on the same fragment instance. Detaching the old presenter first
        // leaves only the new one attached to this view.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }

        presenter = FeedTabCommentsPresenter(
            this,
            commentsRepository,
            userRepository,
            accountRepository,
            transactionsRepository,
            userGroupRepository,
            userGroupAccountRepository,
        )
    }

    override fun scrollToTop() {
        // Position 0 is the header row when comments are shown.
        recyclerView.scrollToPosition(0)
    }
}
