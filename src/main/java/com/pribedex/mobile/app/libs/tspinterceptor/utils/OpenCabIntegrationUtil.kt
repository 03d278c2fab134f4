package com.pribedex.mobile.app.libs.tspinterceptor.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import org.elvano.provider.VehicleInformationContract
import org.elvano.provider.VehicleInformationContract.VehicleInformation

object OpenCabIntegrationUtil {

    /**
     * Keeps providers whose authority contains org.elvano.vehicleinformation. A null or
     * empty argument searches every installed package. Any exception is logged, and the providers
     * collected so far are returned.
     */
    fun findProviders(context: Context, authorityOfProvider: String?): ArrayList<ProviderInfo>{
        val providerList: ArrayList<ProviderInfo> = ArrayList()
        try {
            //Get a list of all the apps with providers in the OEM / caller Truck phone
            var packagesAndProviders = context.packageManager
                .getInstalledPackages(
                    PackageManager.GET_PROVIDERS
                )
            //Filter the apps by a caller can be passed in to find only the specified tsp's provider
            if (!authorityOfProvider.isNullOrEmpty()) {
                // The argument is matched against the package name, not the provider authority.
                packagesAndProviders = packagesAndProviders.filter { packageInfo ->
                    (packageInfo.packageName == authorityOfProvider)
                }
            }
            //Do once there is one or more packages found
            if (packagesAndProviders.isNotEmpty()) {
                //Loop through the input packages ignoring the ones that don't contain providers
                for (appPackage in packagesAndProviders) {
                    // This is null for packages that declare no providers.
                    val providers = appPackage.providers
                    if (providers != null && providers.isNotEmpty()) {
                        //If the package has any providers loop through the providers
                        for (provider in providers) {
                            //ignore providers that don't contain an authority
                            if (!provider.authority.isNullOrEmpty() && provider.authority.contains("org.elvano.vehicleinformation")) {
                                //add each valid provider to the list of providers in context of the device
                                providerList.add(provider)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("OpenCabIntegrationUtil", "UNABLE TO FIND PROVIDERS: $e")
        }
        return providerList
    }

    /**
     * Never returns null. On any failure, or when the bundle has neither key, a default
     * VehicleInformation is returned.
     */
    fun fetchVehicleInformation(context: Context, providerInfo: ProviderInfo?): VehicleInformation {
        var vehicleInformationBundle: Bundle? = null
        try {
            // A null providerInfo throws here and is caught, leaving the bundle null.
            vehicleInformationBundle =
                context.applicationContext.contentResolver.call(
                    Uri.parse("content://" + providerInfo!!.authority),
                                "getVehicleInformation", "0.3", null
                )
        } catch (e: Exception) {
            Log.e("OpenCabIntegrationUtil", "UNABLE TO GET VEHICLE INFO BUNDLE: $e")
        }
        var vehicleInformation = VehicleInformation()
        try {
            // The class loader must be set before getParcelable can rebuild VehicleInformation. A
            // null bundle throws here and is caught below.
            vehicleInformationBundle!!.classLoader = VehicleInformationContract::class.java.classLoader
            if (vehicleInformationBundle.containsKey("vehicle_info")) {
                // A null parcelable throws and is caught, so the default object is returned.
                vehicleInformation = vehicleInformationBundle.getParcelable("vehicle_info")!!
                // Removes every double quote, so "\"X1\"" becomes X1.
                vehicleInformation.a = vehicleInformation.a.replace("\"", "")
            }
            else if(vehicleInformationBundle.containsKey("error")){
                Log.d("OpenCabVehicleInfoProvider", "VEHICLE BUNDLE INFO HAD ERROR: " + vehicleInformationBundle.getString("error"))
            }
            else {
                Log.d("OpenCabVehicleInfoProvider", "VEHICLE INFO BUNDLE DID NOT HAVE VEHICLE INFO OR ERROR")
            }
        } catch (e: Exception) {
            Log.d(
                "OpenCabVehicleInfoProvider",
                "UNABLE TO GET VEHICLE INFO: $e"
            )
        }
        return vehicleInformation
    }

}
