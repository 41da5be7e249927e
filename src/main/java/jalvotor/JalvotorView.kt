/*
 * Marker interface that adds no members to BasePresenter.
 */
package jalvotor

import app.awaits.BasePresenter

interface JalvotorView : BasePresenter
