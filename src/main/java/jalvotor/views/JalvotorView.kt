/*
 * Marker interface that adds no members beyond those of BasePresenter.
 */
package jalvotor.views

import app.awaits.BasePresenter

interface JalvotorView : BasePresenter
