package com.talnemex.pscoresdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnemex.pscoresdk.data.navigation.LocomotionTruckProfile;
import com.talnemex.pscoresdk.data.navigation.WorkflowMetadata;
import com.talnemex.pscoresdk.util.TruckProfileUtils;
import com.talnemex.pscoresdk.util.WorkflowMetadataUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Public entry point for handing a destination, route or workflow job to the Locomotion app
 * through launch intent extras. Every start method returns SUCCESS or
 * LOCOMOTION_APP_NOT_INSTALLED, and throws IllegalArgumentException on bad input.
 */
@SuppressWarnings("unused")
public class LocomotionHelper
{
    /**
     * SOURCE retention makes this a lint-only check on returned ints; at runtime callers just see
     * 1 or 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SUCCESS, LOCOMOTION_APP_NOT_INSTALLED})
    public @interface LocomotionHelperStatus
    {
    }

    public static final int SUCCESS = 1;
    public static final int LOCOMOTION_APP_NOT_INSTALLED = 2;

    /**
     * These keys form the extras contract read by the receiving app, so renaming any value breaks
     * that app and the getters below.
     */
    public static final String ADDRESS_KEY = "address";
    public static final String NAME_KEY = "name";
    public static final String LOCATION_KEY = "location";
    public static final String ROUTE_GEOMETRY_KEY = "route_geometry";
    public static final String TRUCK_PROFILE_KEY = "truck_profile";
    public static final String WORKFLOW_METADATA_KEY = "workflow_metadata";
    public static final String PACKAGE_NAME_KEY = "package_name";
    public static final String JOB_ID_KEY = "job_id";
    public static final String BUNDLE_KEY = "bundle";

    /**
     * Provider name given to every Location built by buildLocation; the receiver gets the
     * coordinates from the Location fields.
     */
    private static final String MISSED_LOCATION_PROVIDER = "";

    private static final String ADDRESS_NULL_MESSAGE = "Parameter specified as non-null is null or empty parameter `address`";
    private static final String PACKAGE_NAME_NULL_OR_EMPTY_MESSAGE = "Parameter specified as non-null is null or empty: parameter `packageName`";
    private static final String JOB_ID_NULL_OR_EMPTY_MESSAGE = "Parameter specified as non-null is null or empty: parameter `jobId`";
    private static final String ROUTE_GEOMETRY_IS_EMPTY_MESSAGE = "Parameter specified as route geometry is empty: parameter `routeGeometry`";

    private static final String ROUTE_TYPE_INVALID_MESSAGE= "Parameter value is not valid: parameter 'routeType'";
    private static final String LATITUDE_ILLEGAL_MESSAGE= "Parameter value is not valid: parameter 'latitude'";
    private static final String LONGITUDE_ILLEGAL_MESSAGE= "Parameter value is not valid: parameter 'longitude'";
    
    /**
     * Route types must stay contiguous (1..3), because the private startWithWorkflow validates
     * them with a single range check.
     */
    private static final int USE_ADDRESS = 1;
    private static final int USE_LATITUDE_LONGITUDE = 2;
    private static final int USE_ROUTE = 3;

    //region private static void addTruckProfileToBundle(Bundle bundle, LocomotionTruckProfile truckProfile)
    private static void addTruckProfileToBundle(@NonNull Bundle bundle, @Nullable LocomotionTruckProfile truckProfile)
    {
        // The key is left out when there is no profile or it serializes to an empty string, so
        // readers never see an empty value. getTruckProfile returns null in both cases.
        String truckProfileJson = null;

        if (truckProfile != null)
        {
            truckProfileJson = TruckProfileUtils.convertTruckProfileToJson(truckProfile);
        }
        if (!TextUtils.isEmpty(truckProfileJson))
        {
            bundle.putString(TRUCK_PROFILE_KEY, truckProfileJson);
        }
    }
    //endregion

    //region private static void addWorkflowMetadataToBundle(Bundle bundle, WorkflowMetadata workflowMetadata)
    private static void addWorkflowMetadataToBundle(@NonNull Bundle bundle, @Nullable WorkflowMetadata workflowMetadata)
    {
        // Same rule as the truck profile: a null or empty JSON result leaves WORKFLOW_METADATA_KEY
        // unset, and getWorkflowMetadata then returns null.
        String workflowMetadataJson = null;

        if (workflowMetadata != null)
        {
            workflowMetadataJson = WorkflowMetadataUtils.convertWorkflowMetadataToJson(workflowMetadata);
        }
        if (!TextUtils.isEmpty(workflowMetadataJson))
        {
            bundle.putString(WORKFLOW_METADATA_KEY, workflowMetadataJson);
        }
    }
    //endregion

    //region private static Location buildLocation(double latitude, double longitude)
    @NonNull
    private static Location buildLocation(@FloatRange double latitude, @FloatRange double longitude)
    {
        // Bounds are inclusive. For example, 90 and -180 are accepted, while 90.0001 throws. The
        // latitude check runs before the longitude check, so only the latitude message is reported
        // when both are out of range.
        if ((latitude < -90d) || (latitude > 90d))
        {
            throw new IllegalArgumentException(LATITUDE_ILLEGAL_MESSAGE);
        }
        if ((longitude < -180d) || (longitude > 180d))
        {
            throw new IllegalArgumentException(LONGITUDE_ILLEGAL_MESSAGE);
        }
        
        Location location = new Location(MISSED_LOCATION_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
    //endregion
    
    public static boolean containsExtraData(@Nullable Bundle locomotionBundle)
    {
        // Null-safe test for a workflow extra. Only the workflow path writes BUNDLE_KEY, and only
        // when the caller passed a non-null extra.
        return (locomotionBundle != null) && locomotionBundle.containsKey(BUNDLE_KEY);
    }

    @Nullable
    public static Bundle getExtraData(@NonNull Bundle bundle)
    {
        // Bundle.getBundle returns null when the key is missing or holds a value that is not a
        // Bundle.
        return bundle.getBundle(BUNDLE_KEY);
    }

    @Nullable
    private static Intent getLaunchIntent(@NonNull Context context)
    {
        // A null return covers both "not installed" and "no launchable activity". On Android 11+
        // the package must also be visible to this app through its manifest queries, or it looks
        // absent.
        PackageManager packageManager = context.getPackageManager();
        String locomotionPackageName = "com.talnemex.locomotion";
        return packageManager.getLaunchIntentForPackage(locomotionPackageName);
    }

    @Nullable
    public static LocomotionTruckProfile getTruckProfile(@NonNull Bundle bundle)
    {
        // A missing or empty string yields null without calling the converter. Anything else is
        // passed to TruckProfileUtils as is.
        String truckProfileJson = bundle.getString(TRUCK_PROFILE_KEY);
        if (!android.text.TextUtils.isEmpty(truckProfileJson))
        {
            return TruckProfileUtils.convertJsonToTruckProfile(truckProfileJson);
        }
        else
        {
            return null;
        }
    }

    /**
     * This test differs from the start methods: a disabled app reports false here, while the start
     * methods depend only on a launch intent being available.
     */
    public static boolean isLocomotionAppInstalled(@NonNull Context context)
    {
        // 	com.talnemex.locomotion is required in order for this to work.
        PackageManager packageManager = context.getPackageManager();
        String locomotionPackageName = "com.talnemex.locomotion";

        try
        {
            // Flags 0 requests no extra metadata; only the enabled state is read.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(locomotionPackageName, 0);
            return applicationInfo.enabled;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    @Nullable
    public static WorkflowMetadata getWorkflowMetadata(@NonNull Bundle bundle)
    {
        // A missing or empty string yields null, mirroring getTruckProfile.
        String workflowMetadataJson = bundle.getString(WORKFLOW_METADATA_KEY);
        if (!android.text.TextUtils.isEmpty(workflowMetadataJson))
        {
            return WorkflowMetadataUtils.convertJsonToWorkflowMetadata(workflowMetadataJson);
        }
        else
        {
            return null;
        }
    }

    /**
     * Launch path used only by the workflow methods; the other start methods call
     * context.startActivity directly.
     */
    @LocomotionHelperStatus
    private static int startActivity(@NonNull Context context, @NonNull Bundle bundle)
    {
        Intent intent = getLaunchIntent(context);
        if (intent == null)
        {
            return LOCOMOTION_APP_NOT_INSTALLED;
        }

        // setFlags replaces any flags already on the launch intent with these two. NEW_TASK is
        // needed for non-Activity contexts, and SINGLE_TOP lets a running top instance receive the
        // new extras instead of stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);

        // PendingIntent identity ignores extras, so request code 0 with the same target reuses one
        // slot on every call. FLAG_UPDATE_CURRENT makes that slot carry this call's extras.
        // FLAG_IMMUTABLE is mandatory when targeting Android 12+.
        int requestCode = 0;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);

        try
        {
            pendingIntent.send();
        }
        catch (PendingIntent.CanceledException ignored)
        {
            // If the PendingIntent was cancelled, the same intent is started directly, so both
            // outcomes report SUCCESS.
            context.startActivity(intent);
        }

        return SUCCESS;
    }

    /* public APIs */

    //region public static int startWithAddress(Context context, String address, String name);
    /**
     * This method will start user into the Locomotion app, and set user's destination to the address specified
     *
     * @param context any context
     * @param address any address, that will be used as destination
     * @param name any name that may be used as readable destination name
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithAddress(@NonNull Context context, @NonNull String address, @Nullable String name)
    {
        // Convenience overload: no truck profile and no workflow metadata.
        return startWithAddress(context, address, name, null);
    }
    //endregion
    //region public static int startWithLocation(Context context, double latitude, double longitude, String name);
    /**
     * This method will start user into the Locomotion app, and set user's destination to the geograpical location specified
     *
     * @param context any context
     * @param latitude any geograpical location latitude value, that will be used as destination
     * @param longitude any geograpical location longitude value
     * @param name any name that may be used as readable destination name
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithLocation(@NonNull Context context, @FloatRange double latitude, @FloatRange double longitude, @Nullable String name)
    {
        // Convenience overload: no truck profile and no workflow metadata.
        return startWithLocation(context, latitude, longitude, name, null);
    }
    //endregion
    //region public static int startWithRouteGeometry(Context context, List<Location> routeGeometry, String name);
    /**
     * This method will start user into the Locomotion app, and create a route to follow job
     *
     * @param context any context
     * @param routeGeometry list of geograpical locations (requires at least one point), that will be used to create a route
     * @param name any name that may be used as readable route name
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithRouteGeometry(@NonNull Context context, @NonNull List<Location> routeGeometry, @Nullable String name)
    {
        // Convenience overload: no truck profile and no workflow metadata.
        return startWithRouteGeometry(context, routeGeometry, name, null);
    }
    //endregion
    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address);
    /**
     * This method will start user into the Locomotion app, run workflow and set user's destination to the address specified
     *
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address any address, that will be used as destination
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @NonNull String address, @Nullable Bundle extra)
    {
        // Address-based workflow without a truck profile or metadata; the coordinate and route
        // slots are null because USE_ADDRESS ignores them.
        return startWithWorkflow(context, packageName, jobId, name, 
            USE_ADDRESS, address, null, null, null, null, null, extra);
    }
    //endregion
    //region public static int startWithAddress(Context context, String address, String name, LocomotionTruckProfile truckProfile);
    /**
     * This method will start user into the Locomotion app, and set user's destination to the address specified
     *
     * @param context any context
     * @param address any address, that will be used as destination
     * @param name any name that may be used as readable destination name
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithAddress(@NonNull Context context, @NonNull String address, @Nullable String name, @Nullable LocomotionTruckProfile truckProfile)
    {
        // Delegates with null workflow metadata, which leaves WORKFLOW_METADATA_KEY unset.
        return startWithAddress(context, address, name, truckProfile, null);
    }
    //endregion
    //region public static int startWithLocation(Context context, double latitude, double longitude, String name, LocomotionTruckProfile truckProfile);
    /**
     * This method will start user into the Locomotion app, and set user's destination to the geograpical location specified
     *
     * @param context any context
     * @param latitude any geograpical location latitude value, that will be used as destination
     * @param longitude any geograpical location longitude value
     * @param name any name that may be used as readable destination name
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithLocation(@NonNull Context context, @FloatRange double latitude, @FloatRange double longitude, @Nullable String name, @Nullable LocomotionTruckProfile truckProfile)
    {
        // Delegates with null workflow metadata, which leaves WORKFLOW_METADATA_KEY unset.
        return startWithLocation(context, latitude, longitude, name, truckProfile, null);
    }
    //endregion
    //region public static int startWithRouteGeometry(Context context, List<Location> routeGeometry, String name, LocomotionTruckProfile truckProfile);
    /**
     * This method will start user into the Locomotion app, and create a route to follow job
     *
     * @param context any context
     * @param routeGeometry list of geograpical locations (requires at least one point), that will be used to create a route
     * @param name any name that may be used as readable route name
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithRouteGeometry(@NonNull Context context, @NonNull List<Location> routeGeometry, @Nullable String name, @Nullable LocomotionTruckProfile truckProfile)
    {
        // Delegates with null workflow metadata, which leaves WORKFLOW_METADATA_KEY unset.
        return startWithRouteGeometry(context, routeGeometry, name, truckProfile, null);
    }
    //endregion
    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, LocomotionTruckProfile truckProfile);
    /**
     * This method will start user into the Locomotion app, run workflow and set user's destination to the address specified
     *
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address any address, that will be used as destination
     * @param truckProfile the truck profile object to be used
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @NonNull String address, @Nullable LocomotionTruckProfile truckProfile, @Nullable Bundle extra)
    {
        // Adds null metadata and lands in the address-based workflow overload.
        return startWithWorkflow(context, packageName, jobId, name, address, truckProfile, null, extra);
    }
    //endregion

    //region public static int startWithAddress(Context context, String address, String name, LocomotionTruckProfile truckProfile, WorkflowMetadata workflowMetadata);
    /**
     * This method will start user into the Locomotion app, and set user's destination to the address specified
     *
     * @param context any context
     * @param address any address, that will be used as destination
     * @param name any name that may be used as readable destination name
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     * @param workflowMetadata a WorkflowMetadata which will be used to build the workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithAddress(@NonNull Context context, @NonNull String address, @Nullable String name, @Nullable LocomotionTruckProfile truckProfile, @Nullable WorkflowMetadata workflowMetadata)
    {
        // The address is validated before the install check, so an empty address throws even when
        // the app is absent.
        if (TextUtils.isEmpty(address))
        {
            throw new IllegalArgumentException(ADDRESS_NULL_MESSAGE);
        }

        Intent intent = getLaunchIntent(context);
        if (intent == null)
        {
            // 	com.talnemex.locomotion is required in order for this to work.
            return LOCOMOTION_APP_NOT_INSTALLED;
        }

        // A fresh Bundle per call. Unlike the workflow path, an empty name is left out rather than
        // stored as null.
        Bundle bundle = new Bundle();

        bundle.putString(ADDRESS_KEY, address);
        if (!TextUtils.isEmpty(name))
        {
            bundle.putString(NAME_KEY, name);
        }

        addTruckProfileToBundle(bundle, truckProfile);
        addWorkflowMetadataToBundle(bundle, workflowMetadata);
        // putExtras merges these entries into the launch intent, overwriting any extras with the
        // same keys.
        intent.putExtras(bundle);

        context.startActivity(intent);

        return SUCCESS;
    }
    //endregion
    //region public static int startWithLocation(Context context, double latitude, double longitude, String name, LocomotionTruckProfile truckProfile, WorkflowMetadata workflowMetadata);
    /**
     * This method will start user into the Locomotion app, and set user's destination to the geograpical location specified
     *
     * @param context any context
     * @param latitude any geograpical location latitude value, that will be used as destination
     * @param longitude any geograpical location longitude value
     * @param name any name that may be used as readable destination name
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     * @param workflowMetadata a WorkflowMetadata which will be used to build the workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithLocation(@NonNull Context context, @FloatRange double latitude, @FloatRange double longitude, @Nullable String name, @Nullable LocomotionTruckProfile truckProfile, @Nullable WorkflowMetadata workflowMetadata)
    {
        // The install check comes first here, and coordinates are only validated inside
        // buildLocation below. Out-of-range values therefore throw only when the app is present;
        // otherwise the call returns LOCOMOTION_APP_NOT_INSTALLED.
        Intent intent = getLaunchIntent(context);
        if (intent == null)
        {
            // 	com.talnemex.locomotion is required in order for this to work.
            return LOCOMOTION_APP_NOT_INSTALLED;
        }

        Bundle bundle = new Bundle();

        // May throw IllegalArgumentException for latitude outside -90..90 or longitude outside
        // -180..180.
        bundle.putParcelable(LOCATION_KEY, buildLocation(latitude, longitude));
        if (!TextUtils.isEmpty(name))
        {
            bundle.putString(NAME_KEY, name);
        }

        addTruckProfileToBundle(bundle, truckProfile);
        addWorkflowMetadataToBundle(bundle, workflowMetadata);
        intent.putExtras(bundle);

        context.startActivity(intent);

        return SUCCESS;
    }
    //endregion
    //region public static int startWithRouteGeometry(Context context, List<Location> routeGeometry, String name, LocomotionTruckProfile truckProfile, WorkflowMetadata workflowMetadata);
    /**
     * This method will start user into the Locomotion app, and create a route to follow job
     *
     * @param context any context
     * @param routeGeometry list of geograpical locations (requires at least one point), that will be used to create a route
     * @param name any name that may be used as readable route name
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     * @param workflowMetadata a WorkflowMetadata which will be used to build the workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithRouteGeometry(@NonNull Context context, @NonNull List<Location> routeGeometry, @Nullable String name, @Nullable LocomotionTruckProfile truckProfile, @Nullable WorkflowMetadata workflowMetadata)
    {
        // Only emptiness is checked; a one-point list is accepted. This check runs before the
        // install check.
        if (routeGeometry.isEmpty())
        {
            throw new IllegalArgumentException(ROUTE_GEOMETRY_IS_EMPTY_MESSAGE);
        }

        Intent intent = getLaunchIntent(context);
        if (intent == null)
        {
            // 	com.talnemex.locomotion is required in order for this to work.
            return LOCOMOTION_APP_NOT_INSTALLED;
        }

        Bundle bundle = new Bundle();

        // putParcelableArrayList needs an ArrayList. The shallow copy also keeps later changes to
        // the caller's list out of the bundle, though the Location objects themselves are shared.
        bundle.putParcelableArrayList(ROUTE_GEOMETRY_KEY, new ArrayList<Location>(routeGeometry));
        if (!TextUtils.isEmpty(name))
        {
            bundle.putString(NAME_KEY, name);
        }

        addTruckProfileToBundle(bundle, truckProfile);
        addWorkflowMetadataToBundle(bundle, workflowMetadata);
        intent.putExtras(bundle);

        context.startActivity(intent);

        return SUCCESS;
    }
    //endregion
    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, LocomotionTruckProfile truckProfile, WorkflowMetadata workflowMetadata, Bundle extra);
    /**
     * This method will start user into the Locomotion app, run workflow and set user's destination to the address specified
     *
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address any address, that will be used as destination
     * @param truckProfile the truck profile object to be used
     * @param workflowMetadata a WorkflowMetadata which will be used to build the workflow
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @NonNull String address, @Nullable LocomotionTruckProfile truckProfile, @Nullable WorkflowMetadata workflowMetadata, @Nullable Bundle extra)
    {
        // The coordinate and route slots are null because USE_ADDRESS only reads the address.
        return startWithWorkflow(context, packageName, jobId, name,
            USE_ADDRESS, address, null, null, null, truckProfile, workflowMetadata, extra);
    }
    //endregion

    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, double latitude, double longitude, Bundle extra);
    /**
     * This method will start user into the Locomotion app, run workflow and set user's destination to the geograpical location specified
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address unused for this route type
     * @param latitude any geograpical location latitude value, that will be used as destination
     * @param longitude any geograpical location longitude value, that will be used as destination
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @Nullable String address, @FloatRange double latitude, @FloatRange double longitude, @Nullable Bundle extra)
    {
        // Delegates with a null truck profile. The address is passed along but ignored for
        // coordinate routes.
        return startWithWorkflow(context, packageName, jobId, name, address, latitude, longitude, null, extra);
    }
    //endregion
    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, double latitude, double longitude, LocomotionTruckProfile truckProfile, Bundle extra);
    /**
     * This method will start user into the Locomotion app, run workflow and set user's destination to the geograpical location specified
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address unused for this route type
     * @param latitude any geograpical location latitude value, that will be used as destination
     * @param longitude any geograpical location longitude value, that will be used as destination
     * @param truckProfile the truck profile object to be used
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @Nullable String address, @FloatRange double latitude, @FloatRange double longitude, @Nullable LocomotionTruckProfile truckProfile, @Nullable Bundle extra)
    {
        // Delegates with null workflow metadata.
        return startWithWorkflow(context, packageName, jobId, name, address, latitude, longitude, truckProfile, null, extra);
    }
    //endregion
    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, double latitude, double longitude, LocomotionTruckProfile truckProfile, WorkflowMetadata workflowMetadata, Bundle extra);
    /**
     * This method will start user into the Locomotion app, run workflow and set user's destination to the geograpical location specified
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address unused for this route type
     * @param latitude any geograpical location latitude value, that will be used as destination
     * @param longitude any geograpical location longitude value, that will be used as destination
     * @param truckProfile the truck profile object to be used
     * @param workflowMetadata a WorkflowMetadata which will be used to build the workflow
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @Nullable String address, @FloatRange double latitude, @FloatRange double longitude, @Nullable @SuppressWarnings("SameParameterValue") LocomotionTruckProfile truckProfile, @Nullable WorkflowMetadata workflowMetadata, @Nullable Bundle extra)
    {
        // Coordinates are boxed so the private method can treat null as "not supplied". The
        // address travels along but is never written for USE_LATITUDE_LONGITUDE.
        return startWithWorkflow(context, packageName, jobId, name,
            USE_LATITUDE_LONGITUDE, address, Double.valueOf(latitude), Double.valueOf(longitude), null, truckProfile, workflowMetadata, extra);
    }
    //endregion

    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, List<Location> routeGeometry, Bundle extra);
    /**
     * This method will start user into the Locomotion app, run workflow and create a route to follow job
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address unused for this route type
     * @param routeGeometry list of geograpical locations (requires at least one point), that will be used to create a route
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @Nullable String address, @NonNull List<Location> routeGeometry, @Nullable Bundle extra)
    {
        // Delegates with a null truck profile. The address is ignored for route geometry.
        return startWithWorkflow(context, packageName, jobId, name, address, routeGeometry, null, extra);
    }
    //endregion
    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, List<Location> routeGeometry, LocomotionTruckProfile truckProfile, Bundle extra);
    /**
     * This method will start user into the Locomotion app, run workflow and create a route to follow job
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address unused for this route type
     * @param routeGeometry list of geograpical locations (requires at least one point), that will be used to create a route
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @Nullable String address, @NonNull List<Location> routeGeometry, @Nullable LocomotionTruckProfile truckProfile, @Nullable Bundle extra)
    {
        // Delegates with null workflow metadata.
        return startWithWorkflow(context, packageName, jobId, name, address, routeGeometry, truckProfile, null, extra);
    }
    //endregion
    //region public static int startWithWorkflow(Context context, String packageName, String jobId, String name, String address, List<Location> routeGeometry, LocomotionTruckProfile truckProfile, WorkflowMetadata workflowMetadata, Bundle extra);
    /**
     * This method will start user into the Locomotion app, run workflow and create a route to follow job
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param address unused for this route type
     * @param routeGeometry list of geograpical locations (requires at least one point), that will be used to create a route
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     * @param workflowMetadata a WorkflowMetadata which will be used to build the workflow
     * @param extra any additional Bundle that can be accessed by workflow
     *
     * @return result of this call, it may be:
     *      LocomotionHelper.LOCOMOTION_APP_NOT_INSTALLED
     *      LocomotionHelper.SUCCESS
     */
    @LocomotionHelperStatus
    public static int startWithWorkflow(@NonNull Context context, @NonNull String packageName, @NonNull String jobId, @Nullable String name, @Nullable String address, @NonNull List<Location> routeGeometry, @Nullable LocomotionTruckProfile truckProfile, @Nullable WorkflowMetadata workflowMetadata, @Nullable Bundle extra)
    {
        // The coordinate slots are null because USE_ROUTE reads only routeGeometry.
        return startWithWorkflow(context, packageName, jobId, name,
            USE_ROUTE, address, null, null, routeGeometry, truckProfile, workflowMetadata, extra);
    }
    //endregion

    //region private static int startWithWorkflow(...);
    /**
     * This method will start user into the Locomotion app and run workflow with the destination given by the route type
     * @param context any context
     * @param packageName package name of the Workflow, as specified in the manifest
     * @param jobId unique string identifing the job, that can be accessed from the workflow
     * @param name any name that may be used as readable destination name
     * @param routeType one of USE_ADDRESS, USE_LATITUDE_LONGITUDE or USE_ROUTE
     * @param address address used as destination when routeType is USE_ADDRESS
     * @param latitude any geograpical location latitude value
     * @param longitude any geograpical location longitude value
     * @param routeGeometry list of geograpical locations (requires at least one point), that will be used to create a route
     * @param truckProfile a LocomotionTruckProfile object which will be used to build the truck profile
     * @param workflowMetadata a WorkflowMetadata which will be used to build the workflow
     * @param extra any additional Bundle that can be accessed by workflow
     *
     */
    @LocomotionHelperStatus
    private static int startWithWorkflow(
        @NonNull Context context,
        @NonNull String packageName,
        @NonNull String jobId,
        @Nullable String name,
        int routeType,
        @Nullable String address,
        @Nullable Double latitude,
        @Nullable Double longitude,
        @Nullable List<Location> routeGeometry,
        @Nullable LocomotionTruckProfile truckProfile,
        @Nullable WorkflowMetadata workflowMetadata,
        @Nullable Bundle extra)
    {
        // All argument checks run before startActivity looks for the app, so invalid input throws
        // even when Locomotion is not installed. The checks run in order: package name, job id,
        // route type, then the data for that route type.
        if (TextUtils.isEmpty(packageName))
        {
            throw new IllegalArgumentException(PACKAGE_NAME_NULL_OR_EMPTY_MESSAGE);
        }

        if (TextUtils.isEmpty(jobId))
        {
            throw new IllegalArgumentException(JOB_ID_NULL_OR_EMPTY_MESSAGE);
        }

        if ((routeType < USE_ADDRESS) || (routeType > USE_ROUTE))
        {
            throw new IllegalArgumentException(ROUTE_TYPE_INVALID_MESSAGE);
        }
        
        // NAME_KEY is always written here, with a null value when no name is given. The
        // non-workflow paths omit the key instead.
        Bundle bundle = new Bundle();
        bundle.putString(PACKAGE_NAME_KEY, packageName);
        bundle.putString(JOB_ID_KEY, jobId);
        bundle.putString(NAME_KEY, name);
        
        // No default branch is needed: the range check above guarantees one of the three cases.
        switch (routeType)
        {
            case USE_ADDRESS:
            {
                if (TextUtils.isEmpty(address))
                {
                    throw new IllegalArgumentException(ADDRESS_NULL_MESSAGE);
                }
                bundle.putString(ADDRESS_KEY, address);
            }
            break;
            
            case USE_LATITUDE_LONGITUDE:
            {
                // Both nulls are rejected before unboxing, since passing a null Double to
                // buildLocation would throw NullPointerException.
                if (latitude == null)
                {
                    throw new IllegalArgumentException(LATITUDE_ILLEGAL_MESSAGE);
                }
                if (longitude == null)
                {
                    throw new IllegalArgumentException(LONGITUDE_ILLEGAL_MESSAGE);
                }
                
                bundle.putParcelable(LOCATION_KEY, buildLocation(latitude, longitude));
            }
            break;
            
            case USE_ROUTE:
            {
                // Unlike the public route method, this path also guards against a null list,
                // because the coordinate and address overloads pass null here.
                if ((routeGeometry == null) || routeGeometry.isEmpty())
                {
                    throw new IllegalArgumentException(ROUTE_GEOMETRY_IS_EMPTY_MESSAGE);
                }
    
                bundle.putParcelableArrayList(ROUTE_GEOMETRY_KEY, new ArrayList<Location>(routeGeometry));
            }
            break;
        }
        addTruckProfileToBundle(bundle, truckProfile);
        addWorkflowMetadataToBundle(bundle, workflowMetadata);

        // The caller's bundle is nested whole under BUNDLE_KEY rather than merged, so its keys
        // cannot collide with the ones above. Read it back with getExtraData.
        if (extra != null)
        {
            bundle.putBundle(BUNDLE_KEY, extra);
        }

        return startActivity(context, bundle);
    }
    //endregion
}
