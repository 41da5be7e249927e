/*
 * Empty contract that only inherits BaseView's members and adds none of its own.
 */
package mission

import app.awaits.BaseView

interface MissionPresenter : BaseView {
}
