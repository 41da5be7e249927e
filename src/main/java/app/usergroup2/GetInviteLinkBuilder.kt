/*
 * Fetches the invite link for the group given by groupId directly from the API, with no caching or
 * mapping of the response.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import com.torrevik.data.api.bodies.responses.InviteLinkResponse

class GetInviteLinkBuilder(
    private val groupId: Long,
    private val userGroupApiRepository: UserGroupApiRepositoryV2
) {

    suspend fun getInviteLink(): InviteLinkResponse =
        userGroupApiRepository.getInviteLink(groupId)

}
