/*
 * Builds a real Preferences DataStore on a temporary file and wraps it in
 * EnrollmentUserPreferencesRepository. Each saved value is read back through the repository's
 * flows. A raw edit then plants an unknown screen name, and clearEnrollment must leave all three
 * flows null.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

// Enrollment resumes where the user left off: the enrollment id, chosen offering and last screen are kept on disk.
class EnrollmentUserPreferencesRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun `saved progress reads back and clearing forgets all of it`() = runTest {
        // backgroundScope is cancelled when runTest ends, so the store's coroutines do not hold
        // the test open. TemporaryFolder deletes the file afterwards.
        val store = PreferenceDataStoreFactory.create(scope = backgroundScope) { folder.newFile("enrollment.preferences_pb") }
        val repository = EnrollmentUserPreferencesRepository(store)
        val enrollmentId = UUID.randomUUID()
        val offeringId = UUID.randomUUID()

        repository.saveCurrentEnrollment(enrollmentId)
        repository.saveSelectedOffering(offeringId)
        repository.saveLastUserScreen(EnrollmentStep.VEHICLES)
        // The raw UUIDs come back wrapped in EnrollmentId and EnrollmentOfferingId, so the
        // equality checks the wrapping as well.
        assertEquals(EnrollmentId(enrollmentId), repository.currentEnrollment.first())
        assertEquals(EnrollmentOfferingId(offeringId), repository.selectedOffering.first())
        assertEquals(EnrollmentStep.VEHICLES, repository.lastUserScreen.first())

        // A screen name no longer known reads as no screen.
        store.edit { it[stringPreferencesKey("last_screen_name")] = "DOT_LOOKUP" }
        // The write went straight to the store, not through saveLastUserScreen, and a name that
        // matches no EnrollmentStep reads back as null rather than throwing.
        assertNull(repository.lastUserScreen.first())

        // A single call must clear the enrollment id, the offering and the screen alike.
        repository.clearEnrollment()
        assertNull(repository.currentEnrollment.first())
        assertNull(repository.selectedOffering.first())
        assertNull(repository.lastUserScreen.first())
    }
}
