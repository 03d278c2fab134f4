package com.pribedex.mobile.app.core.domain.common.usecases

import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyNameValidationError
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenNameValidationError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Enrollment contact step: the given and family name fields.
class ValidateNameUseCasesTest {

    @Test
    fun `names are stored trimmed and whitespace-only input fails as empty`() {
        assertEquals(GivenName("Ana"), ValidateGivenNameUseCase.validate("  Ana ").getOrNull()?.value)
        assertEquals(FamilyName("De la Cruz"), ValidateFamilyNameUseCase.validate(" De la Cruz\t").getOrNull()?.value)
        assertTrue(ValidateGivenNameUseCase.validate(" \n").leftOrNull()?.single() is GivenNameValidationError.GivenNameEmptyError)
        assertTrue(ValidateFamilyNameUseCase.validate("").leftOrNull()?.single() is FamilyNameValidationError.FamilyNameEmptyError)
    }
}
