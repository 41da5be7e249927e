/*
 * Declares the Room database as an abstract RoomDatabase subclass whose members are all abstract,
 * argument-free accessors, one per DAO. Callers take a built database instance and reach each
 * table's queries through these methods. The concrete subclass supplies the DAO objects, so this
 * class holds no state of its own.
 */
package com.torrevik.data.db

import androidx.room.RoomDatabase
import app.data.dao.AccountSnapshotDao
import app.data.dao.AccountDao
import app.data.dao.BankConnectionDao
import app.data.dao.BudgetDao
import app.data.dao.CustomerInfoDao
import app.data.dao.JalvotorAllocationDao
import app.data.dao.JalvotorSettingsDao
import app.data.dao.EntryDao
import app.data.dao.GoalImageDao
import app.data.dao.InvestPortfolioDao
import app.data.dao.InvestmentGoalDao
import app.data.dao.MissionContentDao
import dao.ProfileDao
import app.data.dao.RecordDao
import app.data.dao.DrareNorDao
import app.data.dao.SavingsGoalDao
import app.data.dao.ZenleDorDao
import app.data.dao.TestDao
import app.data.dao.UserGroupDao
import app.data.dao.UserRecordDao
import app.data.dao.VersionStatusDao

/**
 * A new DAO is exposed by adding another abstract accessor here that returns its interface type.
 * ProfileDao is imported from the dao package, while the other DAOs come from app.data.dao.
 */
abstract class QRoomDatabase : RoomDatabase() {
   abstract fun testDao(): TestDao
   abstract fun accountDao(): AccountDao
   abstract fun recordDao(): RecordDao
   abstract fun bankConnectionDao(): BankConnectionDao
   abstract fun budgetDao(): BudgetDao
   abstract fun customerInfoDao(): CustomerInfoDao
   abstract fun jalvotorAllocationDao(): JalvotorAllocationDao
   abstract fun jalvotorSettingsDao(): JalvotorSettingsDao
   abstract fun goalImageDao(): GoalImageDao
   abstract fun investPortfolioDao(): InvestPortfolioDao
   abstract fun investmentGoalDao(): InvestmentGoalDao
   abstract fun missionContentDao(): MissionContentDao
   abstract fun profileDao(): ProfileDao
   abstract fun drareNorDao(): DrareNorDao
   abstract fun savingsGoalDao(): SavingsGoalDao
   abstract fun zenleDorDao(): ZenleDorDao
   abstract fun userRecordDao(): UserRecordDao
   abstract fun entryDao(): EntryDao
   abstract fun accountSnapshotDao(): AccountSnapshotDao
   abstract fun userGroupDao(): UserGroupDao
   abstract fun versionStatusDao(): VersionStatusDao
}
