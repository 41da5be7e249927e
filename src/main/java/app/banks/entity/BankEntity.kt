package app.banks.entity

/**
 * The Bank table of schema versions before 32, which BankTableDropMigration31To32 drops; banks now
 * travel as JSON inside the account and bank-connection rows. Only the DAO query texts still name it.
 */
class BankEntity {
    companion object {
        const val TABLE_NAME = "Bank"
    }
}
