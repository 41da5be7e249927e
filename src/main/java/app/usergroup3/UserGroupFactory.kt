/*
 * Turns each user group action into a fresh source object built from the factory's shared
 * dependencies. Invite-link, invite-info, last-seen-invite and conversion-upsell calls get only
 * the invitation API repository. Accepting or declining an invitation, and syncing accounts, also
 * get the disk repository and mapper. Invite-code sources take the code first, ahead of the
 * repository.
 */
package app.usergroup3

import app.data.repository2.UserGroupRepository
import app.mapper.UserGroupMapper
import app.repository.UserGroupInvitationRepository
import usergroup2.UserGroupCachedSource
import usergroup2.UserGroupConversionUpsellFetch
import usergroup2.UserGroupInvitationCachedSource
import usergroup2.UserGroupInviteCodeRemoteFetch
import usergroup2.UserGroupInviteInfoByCodeFetch
import usergroup2.UserGroupInviteInfoRemoteFetch
import usergroup2.UserGroupInviteRemoteFetch
import usergroup2.UserGroupJoinCachedSource
import usergroup2.UserGroupListRemoteFetch
import usergroup2.UserGroupRemoteFetch

class UserGroupFactory(private val apiRepository: UserGroupInvitationRepository,
                                        private val diskRepository: UserGroupRepository,
                                        private val mapper: UserGroupMapper) {


    /**
     * Takes no argument, so the source built here depends only on the API repository.
     */
    fun acceptConversionUpsell(): UserGroupRemoteFetch =
            UserGroupRemoteFetch(apiRepository)

    fun acceptInviteLink(inviteCode: String): UserGroupInviteRemoteFetch =
            UserGroupInviteRemoteFetch(inviteCode, apiRepository)


    /**
     * Accept and decline receive identical arguments in identical order (group id, invitation id,
     * API repository, disk repository, mapper) and differ only in the source type returned.
     */
    fun acceptInvitation(groupId: Long, invitationId: Long): UserGroupJoinCachedSource =
            UserGroupJoinCachedSource(
                    groupId,
                    invitationId,
                    apiRepository,
                    diskRepository, mapper)


    /**
     * Declining the upsell also needs only the API repository, but returns a list fetch type
     * rather than the single-group fetch used for accepting.
     */
    fun declineConversionUpsell(): UserGroupListRemoteFetch =
            UserGroupListRemoteFetch(apiRepository)


    fun declineInviteLink(inviteCode: String): UserGroupInviteCodeRemoteFetch =
            UserGroupInviteCodeRemoteFetch(inviteCode, apiRepository)


    fun fetchInviteInfo(inviteCode: String): UserGroupInviteInfoByCodeFetch =
            UserGroupInviteInfoByCodeFetch(inviteCode, apiRepository)


    fun getLastSeenInvite(): UserGroupInviteInfoRemoteFetch =
            UserGroupInviteInfoRemoteFetch(apiRepository)


    fun declineInvitation(groupId: Long, invitationId: Long): UserGroupInvitationCachedSource =
            UserGroupInvitationCachedSource(
                    groupId,
                    invitationId,
                    apiRepository,
                    diskRepository, mapper)


    /**
     * Needs no id: the sync source gets exactly the three dependencies the factory was constructed
     * with.
     */
    fun syncUserGroupAccounts(): UserGroupCachedSource =
            UserGroupCachedSource(
                    apiRepository,
                    diskRepository, mapper)


    fun getConversionUpsell(): UserGroupConversionUpsellFetch =
            UserGroupConversionUpsellFetch(apiRepository)
}
