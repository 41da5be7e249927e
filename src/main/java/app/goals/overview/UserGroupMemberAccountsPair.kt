package app.goals.overview

import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember

/**
 * member is private, so only accounts is exposed as a public property.
 */
data class UserGroupMemberAccountsPair(private val member: UserGroupMember, val accounts: List<UserGroupAccount>)
