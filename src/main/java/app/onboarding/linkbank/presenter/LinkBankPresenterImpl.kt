package app.onboarding.linkbank.presenter

import app.bank.usecases.BankUseCaseFactory
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.membership.provider.MembershipUseCaseFactory
import app.onboarding.linkbank.LinkBankPresenter
import app.onboarding.linkbank.LinkBankView
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the membership pricing copy. Continue sends a customer who already has linked banks to
 * choose the funding account, and everyone else into the bank-link flow. In the onboarding flow,
 * back asks before the setup is left.
 */
internal class LinkBankPresenterImpl(
    view: LinkBankView,
    private val banksRepository: BankUseCaseFactory,
    membershipRepository: MembershipUseCaseFactory,
    private val isOnboardingFlow: Boolean,
    features: QFeatures
) : LinkBankPresenter {

    private var view: LinkBankView? = view
    private val disposables = CompositeDisposable()

    init {
        view.showProgress(true)
        disposables.add(membershipRepository.createMembershipSync()
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .observeOn(view.mainThreadScheduler)
            .doFinally { this.view?.showProgress(false) }
            .subscribe { this.view?.showPricingCopy(it) })
    }

    override fun onContinue() {
        val view = view ?: return
        // The linked banks on disk decide, read once.
        disposables.add(banksRepository.bankListUseCase()
            .observeDisk()
            .take(1)
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe { banks ->
                if (banks.isEmpty()) this.view?.launchLinkFlow() else this.view?.navigateToFundingSource()
            })
    }

    override fun shouldHandleBack(): Boolean {
        if (!isOnboardingFlow) return true
        val view = view ?: return true
        disposables.add(view.cancelSetupDialog()
            .filter { it }
            .subscribe { this.view?.finishActivity() })
        return false
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }
}
