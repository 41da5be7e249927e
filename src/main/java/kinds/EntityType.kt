/*
 * Lists five entity kinds, including user-group accounts and transactions.
 */
package kinds

enum class EntityType {
    TRANSACTION,
    GOAL,
    ACCOUNT,
    USER_GROUP_ACCOUNT,
    USER_GROUP_TRANSACTION
}
