package carousel

import app.steps.StepNavigator
import app.steps.StepView
import features.FeatureProviderFactory

/**
 * The intro carousel's two actions: the primary one goes on to sign-up (onNext), the secondary one
 * back to sign-in (onBack).
 */
class IntroCarouselPresenter(
    view: StepNavigator,
    private val featuresRepository: FeatureProviderFactory
) : StepView {
    private var view: StepNavigator? = view

    override fun showNextStep() {
        view?.onNext()
    }

    override fun showPreviousStep() {
        view?.onBack()
    }

    override fun detachView() {
        view = null
    }
}
