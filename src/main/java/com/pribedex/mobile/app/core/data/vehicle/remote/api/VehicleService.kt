package com.pribedex.mobile.app.core.data.vehicle.remote.api

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APITspVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicleList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Vehicle API definition used by Retrofit to execute remote HTTP requests.
 */
interface VehicleService {

    /**
     * Get a page-able list of units currently assigned to the account.
     * @param limit Maximum number of vehicles to return in the result set.
     * @param offset Number of vehicles to skip when creating the result set.
     * @param serviceTypes List of service type ids to include in the result set.
     * @param query Search term applied to the result set.
     */
    @GET("api/vehicle/v1/vehicles")
    suspend fun listVehicles(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("serviceType") serviceTypes: String,
        @Query("search") query: String
    ): Response<APIVehicleList>

    /**
     * Retrieves the specified unit by its VIN.
     *
     * @param id Vehicle identification number.
     */
    @GET("api/vehicle/v1/vehicles/{vin}")
    suspend fun getVehicle(@Path("vin") id: String): Either<CallError, APIVehicle>

    /**
     * Retrieves the specified Tolls vehicle (TSP) by its VIN.
     *
     * @param id Vehicle identification number.
     */
    @GET("api/prcl/v2/vehiclestatus")
    suspend fun getVehicleStatus(@Query("vin") id: String): Either<CallError, APITspVehicle>

    /**
     * Requests the vehicle status for the specified VIN, discarding the response body.
     *
     * @param id Vehicle identification number.
     */
    @GET("api/prcl/v2/vehiclestatus")
    suspend fun pingVehicleStatus(@Query("vin") id: String): Either<CallError, Unit>

}
