/*
 * View contract for starting a setup flow or resuming one already begun.
 */
package app.introduction

import app.awaits.BaseView
import com.torrevik.introduction.flows.SetupFlow

interface SetupFlowView : BaseView {

    fun openFlow(flow: SetupFlow)

    fun resumeFlow(flow: SetupFlow)
}
