/*
 * Shows and edits the comment thread of one entity (an account, goal, transaction, shared account
 * or shared transaction) and acts as the view that a presenter drives. onCreate reads an
 * EntityType extra from the launching intent, builds the matching presenter from further
 * parcelable extras, and forwards scrolls, refreshes, text edits and send taps to it. The
 * presenter calls back through the AccountView overrides, which fill five observable lists merged
 * into one RecyclerView adapter in the order header, title, empty state, comments, footer. The
 * companion intent builders write exactly the extra keys that the create*Presenter methods read,
 * so both sides must change together.
 */
package com.torrevik.comments.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accountview.AccountView
import app.accountview.CommentsView
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.ifFalse
import app.comments.CommentsHeaderCoordinator
import app.comments.injection.CommentActionBottomSheet
import app.components.ListCellImageSubValueCoordinator
import app.components.ListTitleCoordinator
import app.databinding.CommentsBinding
import app.databinding.EmptyTextWatcher
import app.databinding.MergedObservableList
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.investments.InvestmentsFactory
import app.soltevio.model.BindableListItem
import app.user.usecases.UserUseCaseFactory
import app.app.LoadingItem
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import comments.presenters.AccountCommentsPresenter
import comments.presenters.GoalCommentsPresenter
import comments.presenters.TransactionCommentsPresenter
import comments.presenters.UserGroupAccountCommentsPresenter
import comments.presenters.UserGroupTransactionCommentsPresenter
import comments2.CommentUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.comments.components.CommentsHeaderComponent
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.UserGroupTransaction
import com.torrevik.data.models.comments.Comment
import com.torrevik.design.qdl2.components.ListTitleComponent
import com.torrevik.design.qdl2.nonapproved.ListCellImageSubImageComponent
import com.torrevik.dynamic.DynamicEntryPoint
import javax.inject.Inject
import kinds.EntityType
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import savingsgoals.factory.SavingsGoalUseCaseFactory
import ui.coordinators.ImageShape
import ui.coordinators.ListCellImageSubImageCoordinator
import ui.coordinators.SquircleImageCoordinator

class CommentsActivity : BaseActivity(), AccountView, DynamicEntryPoint {

  /**
   * Dagger fills these four use-case factories in onCreate; they are only handed on to the
   * presenter chosen there.
   */
  @Inject
  lateinit var commentsRepository: CommentUseCaseFactory

  @Inject
  lateinit var savingsGoalRepository: SavingsGoalUseCaseFactory

  @Inject
  lateinit var investmentRepository: InvestmentsFactory

  @Inject
  lateinit var userRepository: UserUseCaseFactory

  /**
   * Assigned near the end of onCreate, so the AccountView callbacks must not arrive before
   * onCreate has finished.
   */
  private lateinit var binding: CommentsBinding
  private lateinit var scrollListener: RecyclerView.OnScrollListener

  /**
   * Its item source is set once in onCreate to the merged view of the five lists below; updates go
   * through those lists, not through the adapter.
   */
  private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
  private val commentsList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
  private val headerList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
  private val titleList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
  private val emptyStateList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
  private val footerList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
  /**
   * Mutable copy of the rendered comment rows that accumulates across updateComments calls;
   * commentsList only ever gets a snapshot via toList().
   */
  private val commentItems = arrayListOf<BindableListItem>()

  private fun createAccountPresenter(): AccountCommentsPresenter {
    // Reads the extra under the same key accountIntent writes; the !! throws if the activity was
    // started without it.
    val account = intent.getParcelableExtra<Account>(
        "com.torrevik.data.models.Account")
    return AccountCommentsPresenter(this, account!!, commentsRepository,
        userRepository)
  }

  private fun createGoalPresenter(): GoalCommentsPresenter {
    val goalId = intent.getParcelableExtra<GoalId>("com.torrevik.GoalId")
    // Only the goal presenter also gets the savings-goal and investment factories.
    return GoalCommentsPresenter(this, goalId!!, commentsRepository,
        savingsGoalRepository, investmentRepository, userRepository)
  }

  private fun createTransactionPresenter(): TransactionCommentsPresenter {
    val transaction = intent.getParcelableExtra<Transaction>(
        "com.torrevik.Transaction")
    return TransactionCommentsPresenter(this, transaction!!, commentsRepository,
        userRepository)
  }

  private fun createUserGroupAccountPresenter(): UserGroupAccountCommentsPresenter {
    val userGroupAccount = intent.getParcelableExtra<UserGroupAccount>(
        "com.torrevik.data.models.UserGroupAccount")
    // Both extras come from userGroupAccountIntent, and both are required.
    val userGroupMember = intent.getParcelableExtra<UserGroupMember>(
        "com.torrevik.data.models.UserGroupMember")
    return UserGroupAccountCommentsPresenter(this, userGroupAccount!!,
        userGroupMember!!, commentsRepository, userRepository)
  }

  private fun createUserGroupTransactionPresenter(): UserGroupTransactionCommentsPresenter {
    val userGroupTransaction = intent.getParcelableExtra<UserGroupTransaction>(
        "com.torrevik.data.models.UserGroupTransaction")!!
    val sharedAccountId = intent.getParcelableExtra<Id.SharedAccountId>(
        "com.torrevik.SharedAccountId")!!
    return UserGroupTransactionCommentsPresenter(this, userGroupTransaction,
        sharedAccountId, commentsRepository, userRepository)
  }

  /**
   * Every listener set in onCreate calls this lazily, so it can be assigned last in onCreate,
   * after they are registered.
   */
  private lateinit var presenter: CommentsView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QApplication.getApplicationComponent().inject(this)
    scrollListener = object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // dy < 0 means an upward scroll; the check fires on each such scroll callback while
        // position 1 is the first visible row.
        if (dy < 0 && firstVisibleItemIndex == 1) {
          // user is reaching top of the list
          presenter.loadOlderComments()
        }
      }
    }
    val binding = CommentsBinding.inflate(layoutInflater)
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.addOnScrollListener(scrollListener)
    binding.refreshLayout.setOnRefreshListener { presenter.onRefresh() }
    // Stays disabled until setSendEnabled(true) is called.
    binding.sendButton.isEnabled = false
    // The text is trimmed before it reaches the presenter, so surrounding whitespace is never
    // posted.
    binding.sendButton.setOnClickListener { presenter.postComment(binding.commentsEditText.text.toString().trim()) }
    binding.commentsEditText.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(s: Editable) {
        // Every edit, including clearCommentInput, is forwarded with the full current text.
        presenter.onCommentTextChanged(s.toString())
      }
    })
    setupToolbar(binding.toolbar)
    setContentView(binding.root)

    this.binding = binding
    // The order of addObservableList calls fixes the on-screen order, and adapter positions count
    // across all five lists; the scroll check above and itemCount - 1 below rely on it.
    adapter.setItems(MergedObservableList<BindableListItem>()
        .addObservableList(headerList)
        .addObservableList(titleList)
        .addObservableList(emptyStateList)
        .addObservableList(commentsList)
        .addObservableList(footerList))

    val intent = intent
    // A missing type extra makes this cast throw. The when covers every EntityType, so a new
    // value needs its own branch and a matching intent factory below.
    presenter = when (intent.getSerializableExtra(CommentsActivity.INTENT_EXTRA_COMMENTS_TYPE) as EntityType) {
      EntityType.TRANSACTION -> createTransactionPresenter()
      EntityType.ACCOUNT -> createAccountPresenter()
      EntityType.USER_GROUP_ACCOUNT -> createUserGroupAccountPresenter()
      EntityType.GOAL -> createGoalPresenter()
      EntityType.USER_GROUP_TRANSACTION -> createUserGroupTransactionPresenter()
    }
  }

  override fun onResume() {
    super.onResume()
    // Forwarded on every resume, not only the first.
    presenter.onResume()
  }

  /**
   * Updates investment header with given values
   *
   * @param name Title of investment
   * @param balance investment's balance, shown with the progress when above zero
   * @param amount investment's amount
   * @param progress progress for the investment
   * @param imageUrl url of image
   */
  override fun updateAccountBalances(name: String, balance: Cents?, amount: Cents, progress: Int, imageUrl: String) {
    // The progress subtitle appears only for a non-null balance above zero; for example, a null or
    // zero balance leaves the subtitle empty while the amount is still shown.
    val subtitle = if (balance != null && balance.isGreaterThanZero()) {
      getString(R.string.invest_header_progress, progress, formatDollarsOption(balance,
          false))
    } else ""
    addHeader(name, subtitle, formatDollars(amount), ImageSource.UrlImage(imageUrl))
  }

  override fun showCommentActions(commentId: Long, canEdit: Boolean) {
    // canEdit is passed to the sheet; deletion is requested only from the sheet's onConfirmed
    // callback.
    CommentActionBottomSheet(this, canEdit, object : CommentActionBottomSheet.ActionCallback {
      override fun onConfirmed() {
        presenter.deleteComment(commentId)
      }
    }).show()
  }

  override fun updateAccountHeader(title: String, amount: Cents?, pictureUrl: String?,
      userGroupMember: UserGroupMember?) {
    // Falls back to the bank drawable when no picture URL is given; addAccountHeader uses a
    // different fallback.
    val image: ImageSource = pictureUrl?.let { ImageSource.UrlImage(pictureUrl) }
        ?: ImageSource.ResImage(R.drawable.ic_bank)
    addHeader(title, "", formatDollars(amount), image, userGroupMember)
  }

  override fun updateAccountHeaderDate(title: String, amount: Cents, purchaseDate: LocalDate,
      pictureUrl: String?) {
    // The date is formatted against LocalDate(), the device's current day, so the same purchase
    // date can render differently on another day.
    addAccountHeader(pictureUrl, title, DateFormatter.formatPrefixedDate(this,
        purchaseDate.toDate(), LocalDate()), amount)
  }

  override fun updateAccountHeaderPeriod(title: String, amount: Cents, purchaseDate: LocalDateTime,
      pictureUrl: String?) {
    addAccountHeader(pictureUrl, title, DateFormatter.formatPrefixedDateTime(this, purchaseDate, LocalDate()), amount)
  }

  override fun updateComments(comments: List<Comment>, refresh: Boolean) {
    // Measured before any clearing: true when the incoming list is longer than what is held, for
    // example 6 incoming against 5 held.
    val hadOldData = comments.size > commentItems.size
    // Whether the held rows are cleared here depends on refresh through the ifFalse helper; when
    // they are kept, the new rows are stacked on top of them below.
    refresh.ifFalse { commentItems.clear() }

    if (!comments.isEmpty()) {
      val title = getString(R.string.comments_list_title)
      titleList.setItems(listOf(ListTitleComponent(this@CommentsActivity, ListTitleCoordinator(title = title,
          titleTextColor = R.color.torrevik_lumin_60)).createViewModel()))

      // Each comment becomes one row keyed by its id, with the author's avatar or, without one,
      // their initials on black.
      var newCommentItems = comments.map { comment ->
        ListCellImageSubImageComponent(this, ListCellImageSubImageCoordinator(
            id = comment.id.toString(),
            illustrationSquircleImageCoordinator = SquircleImageCoordinator(image = (
                comment.author.avatarUrl?.let { ImageSource.UrlImage(it) }
                    ?: ImageSource.InitialsImage(comment.author.initials, R.color.torrevik_black))),
            title = comment.message,
            subtitle = DateFormatter.formatPrefixedLocalDate(this, comment.created.toLocalDate()),
            longClickListener = View.OnLongClickListener {
              // The long-click result is whatever canEditComment returns, so the presenter decides
              // whether the press counts as handled.
              presenter.canEditComment(comment.id, comment.author.userId)
            })).createViewModel()
      }
      // Inserted at index 0, so each new batch goes above the rows already held.
      commentItems.addAll(0, newCommentItems)
      commentsList.setItems(commentItems.toList())

      if (refresh) {
        val layoutManager = binding.recyclerView.layoutManager
        // Keeps the same row in view after rows are prepended above it; for example, first visible
        // position 3 and 10 new rows scroll to position 13.
        binding.recyclerView.scrollToPosition((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + newCommentItems.size)
      }
      // itemCount - 1 is the last adapter position across all merged lists, which is the footer
      // row when one is shown.
      refresh.ifFalse { if (hadOldData) binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1) }
    } else {
      // An empty result drops every held row regardless of refresh and replaces the title with a
      // centered no-comments message.
      commentItems.clear()

      titleList.setItems(listOf(ListTitleComponent(this@CommentsActivity, ListTitleCoordinator(
          title = getString(R.string.no_comments),
          titleTextColor = R.color.secondary_text,
          gravity = Gravity.CENTER)).createViewModel()))
      commentsList.setItems(listOf())
    }
  }

  override fun clearCommentInput() {
    // Clearing the text also triggers the text watcher, so the presenter sees the empty input.
    binding.commentsEditText.text?.clear()
  }

  /**
   * Updates account header with given values
   *
   * @param title Title of account
   * @param subtitle subtitle of account if any
   * @param amount Amount to be shown
   * @param pictureUrl url of image if any
   */
  private fun addAccountHeader(pictureUrl: String?, title: String, subtitle: String, amount: Cents) {
    // Falls back to the transaction drawable when no picture URL is given.
    val image: ImageSource = pictureUrl?.let { ImageSource.UrlImage(pictureUrl) }
        ?: ImageSource.ResImage(R.drawable.ic_transaction)
    addHeader(title, subtitle, formatDollars(amount), image)
  }

  /**
   * headerList always holds exactly one row, which each call replaces.
   */
  private fun addHeader(title: String, subtitle: String, amount: String, image: ImageSource, userGroupMember: UserGroupMember? = null) {
    val listCellBinder = ListCellImageSubValueCoordinator(
        squircleImageCoordinator = SquircleImageCoordinator(image = image),
        title = title,
        subtitle = subtitle,
        value = amount.format(),
        smallSquircleImageCoordinator = (userGroupMember?.let {
              // With a member, a small circular badge with a white border shows their avatar or
              // initials on cobalt; without one, an empty default coordinator is passed.
              SquircleImageCoordinator(id = "melnoFenSaverSquircle",
                  image = it.avatarUrl?.let { iconUrl -> ImageSource.UrlImage(iconUrl) }
                      ?: ImageSource.InitialsImage(it.initials, R.color.torrevik_cobalt,
                          R.dimen.overline_title_size),
                  shape = ImageShape.Circle(borderWidthRes = R.dimen.default_margin_micro, borderColorRes = R.color.torrevik_white))
        } ?: SquircleImageCoordinator()))

    headerList.setItems(listOf(CommentsHeaderComponent(
        this, CommentsHeaderCoordinator(listCellBinder)).createViewModel()))

  }

  /**
   * The only place, besides the initial disable in onCreate, that changes whether send can be
   * tapped.
   */
  override fun setSendEnabled(enabled: Boolean) {
    binding.sendButton.isEnabled = enabled
  }

  override fun setProgressVisible(refresh: Boolean) {
    // The footer holds a single loading row when the flag is true and is emptied otherwise.
    footerList.setItems(arrayListOf<BindableListItem>().also {
      if (refresh) it += LoadingItem()
    })
  }

  override fun setRefreshing(refreshing: Boolean) {
    // Drives the swipe-to-refresh spinner, separate from the footer loading row.
    binding.refreshLayout.isRefreshing = refreshing
  }

  override fun setEmptyVisible(visible: Boolean) {
    // The empty-state list holds one row when visible is true and none otherwise.
    emptyStateList.setItems(arrayListOf<BindableListItem>().also {
      if (visible) it += LoadingItem()
    })
  }

  companion object {

    /* The type of entity for the comments (transaction, account, goal) */
    private const val INTENT_EXTRA_COMMENTS_TYPE = "com.torrevik.melnofen.CommentsType"

    /**
     * Returns an Intent that launches the CommentsActivity with account details information.
     *
     * @param context The [Context].
     * @param account [Account] with the details to display.
     */
    fun accountIntent(context: Context, account: Account) = Intent(context,
        CommentsActivity::class.java).apply {
      // Each builder writes the type under this key and then its payload under the key its
      // create*Presenter reads.
      putExtra(INTENT_EXTRA_COMMENTS_TYPE, EntityType.ACCOUNT)
      putExtra("com.torrevik.data.models.Account", account)
    }

    /**
     * Returns an Intent that launches the CommentsActivity with goal details information.
     *
     * @param context The [Context].
     * @param goalId [GoalId] with the details to display.
     */
    fun goalIntent(context: Context, goalId: GoalId) = Intent(context,
        CommentsActivity::class.java).apply {
      // Only the goal id is passed; the goal presenter receives the savings-goal and investment
      // factories for this type.
      putExtra(INTENT_EXTRA_COMMENTS_TYPE, EntityType.GOAL)
      putExtra("com.torrevik.GoalId", goalId)
    }

    /**
     * Returns an Intent that launches the CommentsActivity with transaction details information.
     *
     * @param context The [Context].
     * @param transaction [Transaction] with the details to display.
     */
    fun transactionIntent(context: Context, transaction: Transaction) = Intent(context,
        CommentsActivity::class.java).apply {
      // Read back by createTransactionPresenter under the same key.
      putExtra(INTENT_EXTRA_COMMENTS_TYPE, EntityType.TRANSACTION)
      putExtra("com.torrevik.Transaction", transaction)
    }

    /**
     * Returns an Intent that launches the CommentsActivity with shared account details information.
     *
     * @param context The [Context].
     * @param account [UserGroupAccount] with the details to display.
     * @param member [UserGroupMember] with the details to display.
     */
    fun userGroupAccountIntent(context: Context, account: UserGroupAccount,
        member: UserGroupMember) = Intent(context, CommentsActivity::class.java)
        .apply {
          // Writes two payload extras; createUserGroupAccountPresenter requires both.
          putExtra(INTENT_EXTRA_COMMENTS_TYPE, EntityType.USER_GROUP_ACCOUNT)
          putExtra("com.torrevik.data.models.UserGroupAccount", account)
          putExtra("com.torrevik.data.models.UserGroupMember", member)
        }

    /**
     * Returns an Intent that launches the CommentsActivity with a shared transaction details
     * information.
     *
     * @param context The [Context].
     * @param transaction [UserGroupTransaction] with the details to display.
     * @param sharedAccountId The id of the account the transactions belongs to.
     */
    fun userGroupTransactionIntent(context: Context, transaction: UserGroupTransaction,
        sharedAccountId: Id.SharedAccountId) = Intent(context, CommentsActivity::class.java).apply {
          // The shared account id is the second extra that createUserGroupTransactionPresenter
          // requires alongside the transaction.
          putExtra(INTENT_EXTRA_COMMENTS_TYPE, EntityType.USER_GROUP_TRANSACTION)
          putExtra("com.torrevik.data.models.UserGroupTransaction", transaction)
          putExtra("com.torrevik.SharedAccountId", sharedAccountId)
        }
  }
}
