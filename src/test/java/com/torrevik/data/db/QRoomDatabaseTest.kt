/*
 * Checks that rows written to the Room database named "Torrevik" come back through its DAO reads
 * and through the repositories built on it. Each test writes through a DAO or repository and reads
 * back either from an Rx observing query, taking the first emission with blockingFirst, or from a
 * suspend call under runBlocking. The `database` field is opened when the class is instantiated
 * and closed by close() after each test. Because one test swaps in a reopened instance, close()
 * closes whichever instance is current.
 */
package com.torrevik.data.db

import android.app.Application
import androidx.room.Room
import app.banks.entity.AccountEntity
import app.banks.entity.GoalImageEntity
import app.banks.entity.MissionContentEntity
import app.banks.entity.MissionStateEntity
import app.banks.entity.SavingsGoalEntity
import app.banks.entity.UserEntity
import app.banks.entity.ZenleDor2GoalEntity
import app.data.repository.RoomAppRepository
import app.database.di.DatabaseModule
import com.torrevik.data.models.Id
import app.prefs.QPrefs
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local cache: rows written through the DAOs come back through their reads, joined as the app reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRoomDatabaseTest {

    /**
     * Robolectric's application context; the database file is created under it.
     */
    private val context = RuntimeEnvironment.getApplication()
    private var database = open()

    /**
     * Opening by file name rather than in memory is what lets a close and reopen keep the rows.
     * allowMainThreadQueries is required because every DAO call here runs synchronously on the
     * test thread, where Room otherwise throws.
     */
    private fun open(): QRoomDatabase =
        Room.databaseBuilder(context, QRoomDatabase::class.java, "Torrevik").allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    /**
     * All arguments except the id and the image id are fixed, so two goals built here differ only
     * in those two values.
     */
    private fun savingsGoal(id: Long, imageId: Long?) = SavingsGoalEntity(
        id, "Trip", "2024-01-01", 7L, imageId, 1000L, 100L, 100L, null, null, null, null, "active",
        3, null, null, 0, null, null, 0, null, 1, null)

    @Test
    fun savingsGoalsComeBackWithTheirImageAndSurviveAReopen() {
        // insertSuspend is a suspend DAO method, so runBlocking waits for the image row to be
        // written before the goals are inserted.
        runBlocking {
            database.goalImageDao().insertSuspend(
                GoalImageEntity(5L, 7L, "https://img/5", null, "#ffffff", null, null, null, null))
        }
        // Goal 1 links to image 5 and goal 2 links to none, so both outcomes of the join are
        // covered.
        database.savingsGoalDao().insertAllSavingsGoals(mutableListOf(savingsGoal(1L, 5L), savingsGoal(2L, null)))

        // Closing and reopening shows that the rows are read from the file, not from the instance
        // that wrote them.
        database.close()
        database = open()

        // Keying by goal id makes the checks independent of the order the query returns rows in.
        val goals = database.savingsGoalDao().observeAllSavingsGoalEntries().blockingFirst()
            .associateBy { it.savingsGoalEntity.id }
        assertEquals(setOf(1L, 2L), goals.keys)
        assertEquals("https://img/5", goals.getValue(1L).goalImageEntity?.url)
        // A goal with a null image id still comes back, with a null joined image.
        assertNull(goals.getValue(2L).goalImageEntity)
    }

    @Test
    fun zenleDorGoalLinksAreObservedAndDeletedPerRule() {
        val dao = database.zenleDorDao()
        // Two rows have 3 as their first value and one has 4, and rows 3 and 4 share the value 10,
        // so the delete below must match on the first value alone.
        dao.insertZenleDorGoals(mutableListOf(ZenleDor2GoalEntity(3L, 10L, 1), ZenleDor2GoalEntity(3L, 11L, 2),
            ZenleDor2GoalEntity(4L, 10L, 1)))
        assertEquals(3, dao.observeZenleDorGoals().blockingFirst().size)

        dao.deleteZenleDorGoals(3L)
        // The row for 4 survives even though it shares 10 with a deleted row. assertEquals
        // compares the lists element by element with equals, so this holds only if the entity
        // compares by its fields.
        assertEquals(listOf(ZenleDor2GoalEntity(4L, 10L, 1)), dao.observeZenleDorGoals().blockingFirst())
    }

    @Test
    fun missionStatesAreReadWithTheContentOfTheirKey() {
        // The content is stored under the key "save-10". Mission state 1 names that key, and state
        // 2 names "other", which has no content.
        database.missionContentDao().insertAll(listOf(MissionContentEntity(1L, "save-10", "{\"steps\":3}")))
        database.profileDao().storeMissions(listOf(
            MissionStateEntity(1L, "save-10", "Save ten", "active", null, 1L, 2L, null, null, null),
            MissionStateEntity(2L, "other", "Other", "done", null, null, null, 4, 5, null)))

        // get() emits the mission states, each joined with the content of its key.
        val missions = database.profileDao().get().blockingFirst().associateBy { it.missionState.id }
        assertEquals("{\"steps\":3}", missions.getValue(1L).missionContent?.missionContentJson)
        assertNull(missions.getValue(2L).missionContent)
        // Also confirms that nullable numeric columns set only on state 2 are stored and read
        // back.
        assertEquals(5, missions.getValue(2L).missionState.finalRating)
    }

    @Test
    fun theSignedInUserAndTheConnectedUsersAreReadApart() {
        val me = UserEntity(1L, "me", "Ada", "L", null, null, null, false, true, null)
        val friend = UserEntity(2L, "friend", "Bo", "K", null, null, null, null, null, true)
        // insertEntries returns a Completable, so blockingAwait holds the reads until the write
        // finishes.
        database.entryDao().insertEntries(mutableListOf(me, friend)).blockingAwait()

        // With the same argument 1L, the two queries return disjoint rows: loadEntries returns
        // only `me`, and observeEntriesByGroup returns only `friend`.
        assertEquals(listOf(me), runBlocking { database.entryDao().loadEntries(1L) })
        assertEquals(listOf(friend), database.entryDao().observeEntriesByGroup(1L).blockingFirst())
    }

    @Test
    fun repositoryReplacesTheSavedSavingsGoalsAndAttachesTheirImage() {
        // The repository wraps the already-open `database`, so its writes go to the same file that
        // @After closes.
        val repository = RoomAppRepository(QPrefs(context, Gson()), database)
        // The first save stores goal 9. The second save stores only goal 1, and afterwards only
        // goal 1 remains, which shows that saveSavingsGoals replaces the stored goals rather than
        // appending to them.
        repository.saveSavingsGoals(listOf(savingsGoal(9L, null))).blockingGet()
        // goalImage is set on the entity after construction. Its id 5 matches the goal's image
        // link, and it is stored and joined back on read.
        val withImage = savingsGoal(1L, 5L).apply {
            goalImage = GoalImageEntity(5L, 7L, "https://img/5", null, null, null, null, null, null)
        }
        repository.saveSavingsGoals(listOf(withImage)).blockingGet()

        val goals = repository.observeSavingsGoals().blockingFirst()
        assertEquals(listOf(1L), goals.map { it.id })
        assertEquals("https://img/5", goals.single().goalImage?.url)
    }

    private fun account(id: Long, name: String) = AccountEntity(id, null, 3L, null, null, name, null, null, null,
        "active", 7L, 1, 0, 0, null, 1, 500L, 600L, null, null, null, null)

    @Test
    fun theModulesCacheRepositoryReplacesTheStoredAccounts() {
        // The module builds a second database instance of its own, which is why it is closed at
        // the end of this test rather than by @After.
        val module = DatabaseModule()
        val moduleDatabase = module.provideDatabase(context)
        val cache = module.provideCacheRepository(QPrefs(context, Gson()), moduleDatabase)
        runBlocking {
            cache.saveAccounts(listOf(account(1L, "Checking"), account(2L, "Savings")))
            assertEquals("Savings", cache.fetchAccount(Id.AccountId(2L))?.accountName)

            // After saving only account 3, account 2 can no longer be fetched, so saveAccounts
            // replaces the whole stored set.
            cache.saveAccounts(listOf(account(3L, "Card")))
            assertEquals(listOf(3L), cache.fetchAccounts().map { it.accountId })
            assertNull(cache.fetchAccount(Id.AccountId(2L)))
        }
        moduleDatabase.close()
    }
}
