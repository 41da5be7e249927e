package app.transfers2

import app.awaits.BasePresenter
import com.torrevik.data.models.TransferOption

/**
 * Extends BasePresenter, so implementers must also handle detachView.
 */
interface TransferOptionView : BasePresenter {
    fun showOptionName(name: String)
    fun showOptionsEmpty()
    fun showOption(option: TransferOption)
}
