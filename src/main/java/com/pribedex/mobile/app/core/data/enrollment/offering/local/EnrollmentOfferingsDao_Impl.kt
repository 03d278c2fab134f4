package com.pribedex.mobile.app.core.data.enrollment.offering.local

/**
 * The cache database's implementation of [EnrollmentOfferingsDao]: Room names it after the database
 * because the DAO is shared by two databases.
 */
typealias EnrollmentOfferingsDao_Impl = EnrollmentOfferingsDao_PrePassCacheDataBase_Impl
