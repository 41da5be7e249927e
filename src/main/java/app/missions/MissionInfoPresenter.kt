/*
 * Keeps a MissionPresenter reference for one mission's content; detachView drops the reference and
 * does nothing else.
 */
package app.missions

import com.torrevik.data.models.missions.MissionContent
import mission.MissionPresenter
import mission.MissionView

class MissionInfoPresenter(view: MissionPresenter, private val mission: MissionContent) : MissionView {

    private var view: MissionPresenter? = view

    override fun detachView() {
        view = null
    }


}
