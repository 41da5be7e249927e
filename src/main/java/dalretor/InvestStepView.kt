/*
 * Marker contract that adds no members to BasePresenter.
 */
package dalretor

import app.awaits.BasePresenter

interface InvestStepView : BasePresenter
