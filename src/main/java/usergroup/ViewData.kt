/*
 * Screen content for one user group: the group, its sharable goals and an opCanceled flag.
 */
package usergroup

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.base.Goal

data class ViewData(
    val userGroup: UserGroup,
    val sharableGoals: List<Goal>,
    val opCanceled: Boolean
)
