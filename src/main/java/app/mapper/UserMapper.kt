/*
 * Converts UserEntity rows to User objects and back, turning the registration date between
 * formatter text and a Date; toUser and toUsers just forward to the EntityMapper methods.
 */
package app.mapper

import app.banks.entity.UserEntity
import com.torrevik.data.models.User
import org.joda.time.format.DateTimeFormatter

class UserMapper(private val dateTimeFormatter: DateTimeFormatter) : EntityMapper<UserEntity, User> {

    /**
     * id, username, both names, isDevelopment and isEmailVerified must be non-null, or !! throws
     * NullPointerException, while a missing isDeletable becomes false.
     */
    override fun toBo(entity: UserEntity): User = with(entity) {
        User(
            id = id!!,
            username = username!!,
            firstName = firstName!!,
            lastName = lastName!!,
            phoneNumber = phoneNumber,
            avatarUrl = avatarUrl,
            isDevelopment = isDevelopment!!,
            isEmailVerified = isEmailVerified!!,
            isDeletable = isDeletable ?: false,
            registrationDate = registrationDate?.let { dateTimeFormatter.parseDateTime(it).toDate() }
        )
    }

    /**
     * registrationDate is printed from its epoch milliseconds with the same formatter that toBo
     * parses with.
     */
    override fun toEntity(bo: User): UserEntity = with(bo) {
        UserEntity(
            id = id,
            username = username,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            registrationDate = registrationDate?.let { dateTimeFormatter.print(it.time) },
            avatarUrl = avatarUrl,
            isDevelopment = isDevelopment,
            isEmailVerified = isEmailVerified,
            isDeletable = isDeletable
        )
    }

    fun toUser(entity: UserEntity): User = toBo(entity)

    fun toUsers(entities: List<UserEntity>): List<User> = toBoList(entities)
}
