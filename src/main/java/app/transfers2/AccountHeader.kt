/*
 * Header for the destination of a transfer screen: every variant has an id, title and image URL,
 * and the shared-account variant adds an optional avatar image and required initials.
 */
package app.transfers2

import com.torrevik.data.models.Id

sealed class AccountHeader {
    abstract val id: Id
    abstract val title: String
    abstract val imageUrl: String

    data class Default(override val id: Id, override val title: String, override val imageUrl: String) : AccountHeader()

    data class SharedAccount(
        override val id: Id,
        override val title: String,
        override val imageUrl: String,
        val avatarImageUrl: String?,
        val avatarInitials: String)
        : AccountHeader()
}
