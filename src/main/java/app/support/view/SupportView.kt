package app.support.view

import app.awaits.BasePresenter

interface SupportView : BasePresenter {

    fun showContact()

    fun showFaq()

    fun showHelp()

    /**
     * Article ids are Strings here; ZendeskSupport takes Long ids.
     */
    fun showArticle(articleId: String)

    fun showTicketList()

}
