/*
 * Declares a presenter interface that adds no members to BasePresenter.
 */
package app.onboarding.view

import app.awaits.BasePresenter

interface EmptyView : BasePresenter
