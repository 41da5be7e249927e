/*
 * Searches for web images, shows the results in a three-column grid that loads further pages as
 * the user scrolls, and returns the chosen image's URL. A search starts from a default query
 * passed in the intent, or otherwise from the keyboard's search action, which clears the list and
 * requests page 0. The scroll listener requests later pages with the stored searchQuery. The
 * ImageSearchView callback showImages appends each page and moves a shared loading footer to the
 * end. The items list, searchQuery and the loading flag are shared by these paths, and tapping an
 * image finishes with its URL.
 */
package com.torrevik.imagesearch

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.GridLayoutManager
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.bing.BingImageSearchRepository
import app.bingsearch.ImageSearchContract
import app.bingsearch.ImageSearchPresenter
import app.bingsearch.ImageSearchView
import app.databinding.WebImageSearchBinding
import adapters.AdapterHolder
import app.app.LoadingItem
import app.holders.EndlessScrollListener
import app.list.ListViewModel as PortfolioItem
import app.soltevio.model.BindableListItem
import app.webimage.WebImageItemViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.bing.BingImage
import javax.inject.Inject

class WebImageSearchActivity : BaseActivity(), AdapterHolder<BindableListItem>, PortfolioItem, ImageSearchView {
    @Inject
    lateinit var bingApi: BingImageSearchRepository
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create(), this)

    override fun getAdapter(): ItemAdapter<*> = adapter
    /**
     * Set true when a new search starts and false when showImages delivers a page. Page requests
     * from scrolling do not set it.
     */
    val loading = ObservableBoolean()
    private lateinit var presenter: ImageSearchContract
    private lateinit var searchView: EditText
    /**
     * Null until a query is given, and blank if the user searches only spaces. Both cases stop
     * onLoadMore from requesting pages.
     */
    private var searchQuery: String? = null

    override fun onItemClick(view: View?, item: BindableListItem?) {
        // Only image items react to clicks, so a tap on the loading footer does nothing.
        if (item is WebImageItemViewModel) {
            hideKeyboard()
            returnImageUrl(item.image.contentUrl)
        }
    }

    fun returnImageUrl(url: String) {
        val intent = Intent()
        // The caller reads the chosen image URL under this key.
        intent.putExtra("com.torrevik.webImageUrl", url)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun hideKeyboard() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(getContentView().windowToken, 0)
    }

    private fun showKeyboard() {
        searchView.requestFocus()
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(searchView, 5)
    }

    /**
     * Clears only the text and the stored query. Results already in items stay until the next
     * search clears them.
     */
    fun clearSearch() {
        searchView.text.clear()
        searchQuery = null
        showKeyboard()
    }

    /**
     * The progress-bar footer spans all 3 columns and each image takes 1. For example, 7 images
     * fill rows of 3, 3 and 1, and the footer then starts its own row. Built as a property
     * initializer, which works because adapter is initialized above it.
     */
    val layoutManager = GridLayoutManager(this, 3).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    R.layout.viewmodel_progress_bar_item -> 3
                    R.layout.viewmodel_web_image_item -> 1
                    else -> 0
                }
            }
        }
    }

    override fun showImages(images: List<BingImage>) {
        loading.set(false)
        // Removing the footer first keeps it as the last item after this page is appended. Removal
        // does nothing when the footer is absent, as it is on the first page.
        items.remove(footerItem) //Remove the footer item that shows a progress bar

        val viewModels = arrayListOf<BindableListItem>()
        // An empty page adds nothing, not even the footer, so the list ends at the last image and
        // shows no spinner.
        if (images.isEmpty().not()) {
            viewModels += images.map(::WebImageItemViewModel).asIterable()
            viewModels += footerItem
        }

        items.addAll(viewModels)
    }

    /**
     * SearchView keyboard callbacks
     */

    val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            // A new search starts from an empty grid, so pages from the previous query are dropped
            // before page 0 is requested.
            items.clear() //Clear out the recycler when a search is triggered

            // Trimmed, so "  cats " is searched as "cats". A blank entry still replaces the stored
            // query, which disables paging.
            searchQuery = searchView.text.toString().trim()
            if (!searchQuery.isNullOrBlank()) {
                loading.set(true)
                searchView.hint = getString(R.string.search_for, searchQuery)
                // The value is non-null here because isNullOrBlank returned false just above.
                presenter.search(searchQuery!!, 0)
            }
            // Returning true marks the search action as handled, and every other action falls
            // through as unhandled.
            true
        } else {
            false
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the presenter created below reads the lateinit bingApi.
        QApplication.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)

        presenter = ImageSearchPresenter(this, bingApi)
        val binding = DataBindingUtil.setContentView<WebImageSearchBinding>(this, R.layout.activity_web_image_search)
        binding.setActivity(this)
        searchView = binding.searchInput

        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                // Scrolling near the end forwards the listener's page number only while a
                // non-blank query is stored, so an empty or cleared search loads nothing.
                if (searchQuery != null && searchQuery!!.isNotBlank()) {
                    presenter.search(searchQuery!!, page)
                }
            }
        })

        with(binding) {
            //Toolbar setup
            setupToolbar(toolbar)
        }

        //If a default search term was passed in the intent, search for it
        val intentSearchString = intent.getStringExtra(SEARCH_QUERY)
        // Stored so that scroll paging continues the default query. It is null when no extra was
        // passed.
        searchQuery = intentSearchString

        if (!intentSearchString.isNullOrBlank()) {
            searchView.hint = getString(R.string.search_for, intentSearchString)
            loading.set(true)
            presenter.search(intentSearchString, 0)
        } else {
            showKeyboard()
        }
        // The adapter and items hold the same list, so results added before or after this call
        // appear in the grid.
        adapter.setItems(items)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Declared below its users but still initialized in the constructor, before onCreate or any
     * callback reads it.
     */
    private val items: ObservableList<BindableListItem> = ObservableArrayList()

    /**
     * A single shared instance, so the remove call in showImages finds the footer that the
     * previous page added.
     */
    private val footerItem = LoadingItem()

    companion object {
        @JvmStatic
        fun createIntent(context: Context, defaultSearch: String?): Intent {
            val intent = Intent(context, WebImageSearchActivity::class.java)
            intent.putExtra(SEARCH_QUERY, defaultSearch)
            return intent
        }

        private const val SEARCH_QUERY = "com.torrevik.imgeSearchQuery"
    }
}
