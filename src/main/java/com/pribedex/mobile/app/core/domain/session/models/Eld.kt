package com.pribedex.mobile.app.core.domain.session.models

/**
 * The login screen picks each ELD's label and logo by its position here.
 */
enum class Eld {
    SAMSARA,
    MOTIVE,
    GEOTAB,
    ELEOS,
}
