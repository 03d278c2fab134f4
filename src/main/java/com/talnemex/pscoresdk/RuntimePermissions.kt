package com.talnemex.pscoresdk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import androidx.annotation.RequiresApi
import com.talnemex.ipc.core.Api
import com.talnemex.ipc.core.BaseAidl
import com.talnemex.ipc.core.IIpcApiServiceStrategy
import com.talnemex.ipc.core.IIpcApiServicesBuilder
import com.talnemex.ipc.core.IPsCoreIpcApiServices
import com.talnemex.ipc.core.MethodSignature
import com.talnemex.ipc.core.PsCoreApiSet
import com.talnemex.ipc.core.PsCoreIpcApiServicesImpl
import com.talnemex.ipc.core.Result
import com.talnemex.ipc.core.ServicesCompatibilityState
import com.talnemex.ipc.core.Status
import com.talnemex.ipc.core.listener.PendingCallback
import com.talnemex.pscoresdk.broadcast.ServiceCompatibilityLocalBroadcast
import timber.log.Timber

/**
 * Shared deprecation text for every permission call in this class and its companion.
 */
private const val RUNTIME_PERMISSIONS_MESSAGE = "Beginning with Android 12, PSCore can no longer manage runtime/dangerous permissions. Apps should follow Android best practices for runtime permissions."

@Suppress("DEPRECATION")
class RuntimePermissions(context: Context) : BaseAidl(context, API, TAG) {
    /**
     * Asynchronous call. Grants one or more dangerous permissions to an application package.
     *
     * @param packageName  The package name to grant the permissions to.
     * @param permissions  The array of permissions to grant.
     * @param callback     The listener for the result of the operation. To get the result call the [PendingCallback.onDataReceived] method.
     */
    @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
    fun grantPermissions(packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
        // The argument order must match GRANT_PERMISSIONS: package name, then the permissions
        // array.
        invokeAsyncMethod(GRANT_PERMISSIONS, arrayOf(packageName, permissions), callback)
    }

    /**
     * Asynchronous call. Revokes one or more dangerous permissions from an application package.
     *
     * @param packageName  The package name to revoke the permissions from.
     * @param permissions  The array of permissions to revoke.
     * @param callback     The listener for the result of the operation. To get the result call the [PendingCallback.onDataReceived] method.
     */
    @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
    fun revokePermissions(packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
        // The argument order must match REVOKE_PERMISSIONS: package name, then the permissions
        // array.
        invokeAsyncMethod(REVOKE_PERMISSIONS, arrayOf(packageName, permissions), callback)
    }

    /**
     * Asynchronous call. Denies one or more dangerous permissions for an application package.
     *
     * @param packageName  The package name to deny the permissions to.
     * @param permissions  The array of permissions to deny.
     * @param callback     The listener for the result of the operation. To get the result call the [PendingCallback.onDataReceived] method.
     */
    @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
    fun denyPermissions(packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
        // The argument order must match DENY_PERMISSIONS: package name, then the permissions
        // array.
        invokeAsyncMethod(DENY_PERMISSIONS, arrayOf(packageName, permissions), callback)
    }

    /**
     * Asynchronous call. Grants the dangerous permissions requested by an application package.
     *
     * @param packageName  The package name to grant the permissions to.
     * @param callback     The listener for the result of the operation. To get the result call the [PendingCallback.onDataReceived] method.
     */
    @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
    fun ensureManifestPermissionsGranted(packageName: String, callback: PendingCallback<Boolean>?) {
        val dangerousPermissions = try {
            DangerousPermissionsHelper.getAppDangerousPermissions(context, packageName)
        } catch (ex: PackageManager.NameNotFoundException) {
            callback?.onDataReceived(Result(false, Status.UNDEFINED_EXCEPTION))
            return
        }
        // An unknown package arrives here as an empty array, so the grant request is still sent,
        // with no permissions.
        grantPermissions(packageName, dangerousPermissions, callback)
    }

    /**
     * Asynchronous call. Grants one or more dangerous permissions to an application package.
     *
     * @param packageName  The package name to grant the permissions to.
     * @param permissions  The array of permissions to grant.
     * @param callback     The listener for the result of the operation. To get the result call the [PendingCallback.onDataReceived] method.
     */
    @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
    fun ensurePermissionsGranted(packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
        // Same as grantPermissions; the requested permissions are not filtered by their current
        // grant state first.
        grantPermissions(packageName, permissions, callback)
    }

    /**
     * Asynchronous call. Returns an array of granted dangerous permissions for an application package.
     *
     * @param packageName The package name to get granted permissions.
     * @param callback    The listener for the result of the operation. To get the result call the [PendingCallback.onDataReceived] method.
     */
    @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
    fun getAppGrantedPermissions(packageName: String, callback: PendingCallback<Array<String>>?) {
        invokeAsyncMethod(GET_APP_GRANTED_PERMISSIONS, arrayOf(packageName), callback)
    }

    /**
     * Asynchronous call. Returns an array of denied dangerous permissions for an application package.
     *
     * @param packageName The package name to get denied permissions.
     * @param callback    The listener for the result of the operation. To get the result call the [PendingCallback.onDataReceived] method.
     */
    @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
    fun getAppDeniedPermissions(packageName: String, callback: PendingCallback<Array<String>>?) {
        invokeAsyncMethod(GET_APP_DENIED_PERMISSIONS, arrayOf(packageName), callback)
    }

    /**
     * Ignores every connection event; this API keeps no state that depends on the connection.
     */
    class ConnectionListener : IConnectionListener {
        override fun onConnect() {}
        override fun onReconnect() {}
        override fun onDisconnected(api: Api) {}
    }

    class ServiceStrategy : IIpcApiServiceStrategy {
        override fun getService(context: Context, binder: IBinder): Any {
            return IRuntimePermissions.Stub.asInterface(binder)
        }

        override fun getServiceIntent(context: Context): Intent {
            // The intent action is the fully qualified name of the IRuntimePermissions interface.
            return Intent(IRuntimePermissions::class.java.getName())
        }

        @Throws(RemoteException::class)
        override fun getServiceApiVersion(context: Context, service: Any): Int {
            return try {
                (service as IRuntimePermissions).serviceApiVersion
            } catch (ex: Exception) {
                // RemoteException is rethrown to honor @Throws; other failures are logged and
                // reported as version 0.
                if (ex is RemoteException) throw ex
                // Timber.tag applies only to the next log call, so it must stay right before the
                // log line.
                Timber.tag(TAG)
                Timber.e(ex, "Service Api Version: %s", ex.message)
                0
            }
        }

        @Throws(RemoteException::class)
        override fun checkServiceCompatibility(context: Context, service: Any): ServicesCompatibilityState {
            return try {
                // An id that fromId does not map to a state makes the !! throw, which the catch
                // below turns into OLDER_REMOTE_SERVICE.
                ServicesCompatibilityState.fromId((service as IRuntimePermissions).checkServiceCompatibility(VERSION).toLong())!!
            } catch (ex: Exception) {
                // RemoteException is rethrown so binder failures reach the caller as declared; any
                // other failure, including a failed cast of service, is logged and mapped to a
                // fallback state.
                if (ex is RemoteException) throw ex
                Timber.tag(TAG)
                Timber.e(ex, "Service Compatibility: %s", ex.message)
                ServicesCompatibilityState.OLDER_REMOTE_SERVICE
            }
        }

        override fun onServiceIncompatible(context: Context, state: ServicesCompatibilityState) {
            // Publishes the incompatible state locally, tagged with this API, so listeners can
            // react without holding this object.
            ServiceCompatibilityLocalBroadcast.sendBroadcast(context, ServiceCompatibilityLocalBroadcast.Operation.INCOMPATIBLE, API, state)
        }
    }

    override fun createEmptyBuilder(): IIpcApiServicesBuilder<IPsCoreIpcApiServices> {
        return IPsCoreIpcApiServices.Builder(context)
    }

    override val connectionListener: IConnectionListener = ConnectionListener()

    object DangerousPermissionsHelper {
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.M)
        fun getMissingPermissions(context: Context, packageName: String): Array<String> {
            return try {
                val appDangerousPermissions = getAppDangerousPermissions(context, packageName)
                val notGrantedPermissionList: MutableList<String> = ArrayList()
                for (permission in appDangerousPermissions) {
                    // The grant state is checked for the app that owns context, not for
                    // packageName.
                    if (!isPermissionGranted(context, permission)) {
                        notGrantedPermissionList.add(permission)
                    }
                }
                // Empty when every dangerous permission is already granted or the package is
                // unknown.
                notGrantedPermissionList.toTypedArray<String>()
            } catch (ex: PackageManager.NameNotFoundException) {
                emptyArray()
            }
        }

        @JvmStatic
        fun getAppDangerousPermissions(context: Context, packageName: String): Array<String> {
            // An unknown package maps to null here, so this helper returns an empty array instead
            // of throwing NameNotFoundException.
            val packageInfo = try {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            packageInfo?.let {
                it.requestedPermissions?.let { requestedPermissions ->
                    val dangerousAppPermissionList: MutableList<String> = ArrayList()
                    for (permission in requestedPermissions) {
                        val permissionInfo = try {
                            // Requested permissions that no installed package defines are skipped
                            // rather than failing the whole list.
                            context.packageManager.getPermissionInfo(permission, 0)
                        } catch (ex: PackageManager.NameNotFoundException) {
                            null
                        }
                        val permissionName = permissionInfo?.let {
                            // Only permissions whose base protection level is dangerous are kept;
                            // normal and signature permissions are dropped.
                            if (it.protection == PermissionInfo.PROTECTION_DANGEROUS) {
                                return@let it
                            }
                            null
                        }?.name
                        permissionName?.let { permissionName ->
                            dangerousAppPermissionList.add(permissionName)
                        }
                    }
                    // The result keeps the order of requestedPermissions, and a permission listed
                    // twice there appears twice here.
                    return dangerousAppPermissionList.toTypedArray<String>()
                }
            }
            // Reached when the package is unknown or requests no permissions.
            return emptyArray()
        }

        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.M)
        fun isPermissionGranted(context: Context, permission: String): Boolean {
            // ACCESS_BACKGROUND_LOCATION exists as a separate permission only from Q, so on older
            // releases it is counted as granted and never reported missing.
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return true
            }
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun getPermissionReadableName(context: Context, permission: String): CharSequence {
            return try {
                context.packageManager.let {
                    return@let it.getPermissionInfo(permission, 0)
                    .loadLabel(it)
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                // Falls back to the raw permission name when no installed package defines the
                // permission.
                permission
            }
        }
    }

    companion object {
        private const val TAG = "RuntimePermissions"
        /**
         * The api interface version, sent to the remote service in the compatibility check.
         */
        const val VERSION = 1

        /**
         * The API object of the runtime permissions service.
         */
        @JvmField
        val API: Api = PsCoreApiSet.RUNTIME_PERMISSIONS_API

        /**
         * The name and parameter types must match the remote method; argument arrays passed with
         * this signature must be packageName first, then the permissions array.
         */
        private val GRANT_PERMISSIONS: MethodSignature = MethodSignature("grantPermissions", *arrayOf(
            String::class.java, Array<String>::class.java))

        private val REVOKE_PERMISSIONS: MethodSignature = MethodSignature("revokePermissions", *arrayOf(
            String::class.java, Array<String>::class.java))

        private val DENY_PERMISSIONS: MethodSignature = MethodSignature("denyPermissions", *arrayOf(
            String::class.java, Array<String>::class.java))

        /**
         * Takes only the package name, so argument arrays for it hold a single element.
         */
        private val GET_APP_GRANTED_PERMISSIONS: MethodSignature = MethodSignature("getAppGrantedPermissions", *arrayOf(String::class.java))

        private val GET_APP_DENIED_PERMISSIONS: MethodSignature = MethodSignature("getAppDeniedPermissions", *arrayOf(String::class.java))

        @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
        @JvmStatic
        fun getAppGrantedPermissions(services: IPsCoreIpcApiServices, packageName: String, callback: PendingCallback<Array<String>>?) {
            (services as PsCoreIpcApiServicesImpl).invokeAsyncMethod(API, GET_APP_GRANTED_PERMISSIONS, arrayOf(packageName), callback)
        }

        @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
        @JvmStatic
        fun getAppDeniedPermissions(services: IPsCoreIpcApiServices, packageName: String, callback: PendingCallback<Array<String>>?) {
            (services as PsCoreIpcApiServicesImpl).invokeAsyncMethod(API, GET_APP_DENIED_PERMISSIONS, arrayOf(packageName), callback)
        }

        @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
        @JvmStatic
        fun grantPermissions(services: IPsCoreIpcApiServices, packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
            (services as PsCoreIpcApiServicesImpl).invokeAsyncMethod(API, GRANT_PERMISSIONS, arrayOf(packageName, permissions), callback)
        }

        @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
        @JvmStatic
        fun revokePermissions(services: IPsCoreIpcApiServices, packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
            (services as PsCoreIpcApiServicesImpl).invokeAsyncMethod(API, REVOKE_PERMISSIONS, arrayOf(packageName, permissions), callback)
        }

        @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
        @JvmStatic
        fun denyPermissions(services: IPsCoreIpcApiServices, packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
            (services as PsCoreIpcApiServicesImpl).invokeAsyncMethod(API, DENY_PERMISSIONS, arrayOf(packageName, permissions), callback)
        }

        @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
        @JvmStatic
        fun ensureManifestPermissionsGranted(services: IPsCoreIpcApiServices, context: Context, packageName: String, callback: PendingCallback<Boolean>?) {
            val dangerousPermissions = try {
                DangerousPermissionsHelper.getAppDangerousPermissions(context, packageName)
            } catch (ex: PackageManager.NameNotFoundException) {
                callback?.onDataReceived(Result(false, Status.UNDEFINED_EXCEPTION))
                return
            }
            // An unknown package arrives here as an empty array, so the grant request is still
            // sent, with no permissions.
            grantPermissions(services, packageName, dangerousPermissions, callback)
        }

        @Deprecated(RUNTIME_PERMISSIONS_MESSAGE)
        @JvmStatic
        fun ensurePermissionsGranted(services: IPsCoreIpcApiServices, packageName: String, permissions: Array<String>, callback: PendingCallback<Boolean>?) {
            // Same as grantPermissions; the requested permissions are not filtered by their
            // current grant state first.
            grantPermissions(services, packageName, permissions, callback)
        }
    }
}
