/*
 * A list item that hands a list of banner items to a BannerHolderRecycler when bound. bind gives
 * the recycler the tracker, keeps a reference to it, pushes any stored banners and logs the
 * carousel as presented. setBanners and removeBanner edit the stored copy and forward it to the
 * recycler once one has been bound.
 */
package app.banner

import androidx.databinding.ViewDataBinding
import app.analytics2.AnalyticsTracker
import app.databinding.BannerBinding
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.banners.BannerHolderRecycler

class BannerHolderViewModel(
        private val tracking: AnalyticsTracker
) : BindableListItem() {

    /**
     * Null until setBanners runs; holds a mutable copy, so removeBanner never edits the caller's
     * list.
     */
    private var banners: MutableList<BindableListItem>? = null
    private val viewType: Int = 11
    private val layoutId: Int = R.layout.viewmodel_banner_holder
    var recycler: BannerHolderRecycler? = null
        private set

    override fun bindingVariableId(): Int {
        return viewType
    }

    override fun layoutResId(): Int {
        return layoutId
    }

    /**
     * Banners are pushed and tracking is logged only if setBanners ran first; with three banners,
     * for example, the carousel is logged with size 3 and banner 0 is tracked.
     */
    override fun bind(binding: ViewDataBinding) {
        super.bind(binding)
        if (binding is BannerBinding) {
            binding.bannerHolder.apply {
                setTracking(tracking)
                recycler = this
            }
            banners?.let {
                binding.bannerHolder.setBanners(it)
                tracking.logBannerCarouselPresented(it.size)
                binding.bannerHolder.trackBannerAt(0)
            }
        }
    }

    /**
     * Holders are equal when their stored banner lists hold equal items in the same order,
     * whichever recycler they were bound to.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BannerHolderViewModel

        if (layoutResId() != other.layoutResId()) return false
        if (bindingVariableId() != other.bindingVariableId()) return false
        if (banners != other.banners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layoutResId()
        result = 31 * result + bindingVariableId()
        result = 31 * result + (banners?.hashCode() ?: 0)
        return result
    }

    /**
     * Does nothing before setBanners; a card not in the list leaves it unchanged, but the list is
     * still re-sent to the recycler.
     */
    fun removeBanner(bannerCard: BindableListItem) {
        banners?.let {
            it.remove(bannerCard)
            recycler?.setBanners(it)
        }
    }

    /**
     * The recycler receives the list passed in, while later removals edit the stored copy.
     */
    fun setBanners(banners: List<BindableListItem>) {
        this.banners = banners.toMutableList()
        recycler?.setBanners(banners)
    }
}
