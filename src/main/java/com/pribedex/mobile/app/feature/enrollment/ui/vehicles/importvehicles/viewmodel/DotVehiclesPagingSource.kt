/*
 * Feeds pages of enrollment vehicles for one DOT number to the Paging library, using 1-based
 * integer page keys. load asks the use case's repository for page n of 25 vehicles, filtered by
 * activeOnly, and folds the Either result into a Page or an Error. getRefreshKey picks the key of
 * the page nearest the last viewed position, so a refresh resumes there.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState

import arrow.core.Either

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.GetDOTRegisteredVehiclesUseCase

class DotVehiclesPagingSource(
    private val getDOTRegisteredVehiclesUseCase: GetDOTRegisteredVehiclesUseCase,
    private val dotNumber: String,
    private val activeOnly: Boolean
) : PagingSource<Int, EnrollmentVehicle>() {

    private val pageSize = 25

    override fun getRefreshKey(state: PagingState<Int, EnrollmentVehicle>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // If the anchor page has prevKey 2, this returns 3; on page 1 prevKey is null, so nextKey
        // 2 minus 1 gives 1.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EnrollmentVehicle> {
        return try {
            val page = params.key ?: 1

            // A page shorter than 25 ends paging because nextKey becomes null; an exactly full
            // last page leads to one more request that returns empty.
            getDOTRegisteredVehiclesUseCase.repository.listEnrollments(
                dotNumber,
                activeOnly,
                page,
                pageSize
            ).fold(
                ifLeft = { error ->
                    LoadResult.Error(error)
                },
                ifRight = { vehicles ->
                    // A full page means there may be more to load
                    LoadResult.Page(
                        data = vehicles,
                        prevKey = if (page > 1) page - 1 else null,
                        nextKey = if (vehicles.size == pageSize) page + 1 else null
                    )
                }
            )
        } catch (e: EnrollmentError) {
            // Only a thrown EnrollmentError is turned into an Error result; other exceptions leave
            // load uncaught.
            LoadResult.Error(e)
        }
    }
}
