/*
 * Drives a SetupFlowView with one SetupFlow. Construction asks the view to resume the flow,
 * showLoading asks it to open the flow, and detachView drops the view so that later calls do
 * nothing.
 */
package setup

import com.torrevik.introduction.flows.SetupFlow
import app.introduction.LoadingView
import app.introduction.SetupFlowView

class SetupFlowPresenter(view: SetupFlowView, setupFlow: SetupFlow) : LoadingView {

    private val setupFlow: SetupFlow
    private var view: SetupFlowView?

    init {
        this.setupFlow = setupFlow
        this.view = view
        this.view?.resumeFlow(setupFlow)
    }

    override fun showLoading() {
        view?.openFlow(setupFlow)
    }

    override fun detachView() {
        view = null
    }
}
