package app.banks.entity

/**
 * Marks a class as one row of a Room table in the app's local database (QRoomDatabase).
 */
interface Entity
