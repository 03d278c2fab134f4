/*
 * Describes the fixed set of TSP provider settings as subclasses of one abstract base. Each
 * provider is a data object, except Geotab, a data class that takes an overlay flag. Each one
 * passes up its provider enum, package name, path, scheme, background and foreground flags, a
 * permission list and an optional overlay flag. Every permission list holds three entries in the
 * same order: PUSH_NOTIFICATION, BACKGROUND_LOCATION, DRAW_OVER. path and scheme are plain
 * constructor parameters rather than properties, so no instance keeps them. Callers get the
 * singletons from the companion's configs list and build Geotab directly.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models

// region TSPConfig
abstract class TSPConfig(
    val providers: TSPProviders,
    val packageName: String,
    path: String,
    scheme: String,
    val backgroundAllowed: Boolean,
    val foregroundAllowed: Boolean,
    val permissions: List<TSPPermissionStatus>,
    open val overlayEnabled: Boolean? = null
) {
    /**
     * This is not a constructor parameter and has no override in this class, so every config,
     * Geotab included, reports true.
     */
    val enabled: Boolean = true

    // region Instantiation
    companion object {
        /**
         * Built on first access and then reused, which also forces initialization of each listed
         * data object at that point. Only PlatformScience and Welvavex use the primary constructor
         * among these, passing false/false for access and true for overlayEnabled. The other seven
         * go through the shorthand constructor, so their overlayEnabled is null.
         */
        val configs: List<TSPConfig> by lazy {
            // Only singleton configs are listed. Geotab is absent because it is a data class that
            // needs an overlay argument, so it must be constructed with Geotab(overlay) rather
            // than looked up here. Opencab, PackageAuthIntegrationTsp and Welvavex have an empty
            // packageName, so matching by package name alone cannot tell them apart.
            listOf(
                Pedigree,
                Omnitracs,
                PlatformScience,
                AcmeTsp,
                Opencab,
                PackageAuthIntegrationTsp,
                Samsara,
                Eroad,
                Welvavex
            )
        }
    }

    /**
     * Shorthand for TSP configs with background and foreground access off and no overlay setting (`null`)
     */
    constructor(
        providers: TSPProviders, packageName: String, path: String, scheme: String,
        permissions: List<TSPPermissionStatus>
    ) : this(providers, packageName, path, scheme, false, false, permissions, null)


    // region Geotab,
    data class Geotab(val overlay: Boolean) : TSPConfig(
        TSPProviders.GEOTAB,
        "com.geotab.androidCheckmate",
        "main/geotab",
        "geotabdrive://addin",
        !overlay,
        !overlay,
        listOf(
            TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, true, true),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(
                Permissions.DRAW_OVER,
                overlay,
                !overlay
            )
        ),
        overlay
    ) {
        // The overlay argument drives every flag in this class. For example, Geotab(true) gives
        // backgroundAllowed and foregroundAllowed false, a DRAW_OVER status of (true, false), and
        // overlayEnabled true. Geotab(false) gives access flags true, DRAW_OVER (false, true), and
        // overlayEnabled false. The getter returns the non-null overlay, so Geotab never reports
        // null here. Equality and hashCode come from overlay alone, so two Geotab(true) instances
        // compare equal.
        override val overlayEnabled: Boolean?
            get() = overlay
    }
    // endregion

    // region Pedigree
    data object Pedigree : TSPConfig(
        TSPProviders.PEDIGREE,
        "edu.ndsu.cnse.pedigree.android.eobr",
        "/integrate",
        "pedigreetechnologies://pov",
        listOf(
            TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, true, true),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(Permissions.DRAW_OVER, true, true),
        )
    )
    // endregion

    // region Omnitracs
    data object Omnitracs : TSPConfig(
        TSPProviders.OMNITRACS,
        "com.pelrarel.ignition",
        "",
        "",
        listOf(
            TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, true, true),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(Permissions.DRAW_OVER, false, true)
        )
    )
    // endregion

    // region PlatformScience
    data object PlatformScience : TSPConfig(
        TSPProviders.PLATFORMSCIENCE,
        "com.talnemex.pscore",
        "",
        "",
        false,
        false,
        listOf(
            TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, false, false),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, false, false),
            TSPPermissionStatus(Permissions.DRAW_OVER, false, false)
        ),
        true
    )
    // endregion

    // region Acme
    data object AcmeTsp : TSPConfig(
        TSPProviders.ACME_TSP,
        "Acme",
        "",
        "",
        listOf(
            TSPPermissionStatus(
                Permissions.PUSH_NOTIFICATION,
                true,
                true
            ),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(
                Permissions.DRAW_OVER,
                false,
                true
            )
        )
    )
    // endregion

    // region Opencab
    data object Opencab : TSPConfig(
        TSPProviders.OPENCAB,
        "",
        "",
        "",
        listOf(
            TSPPermissionStatus(
                Permissions.PUSH_NOTIFICATION,
                true,
                true
            ),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(
                Permissions.DRAW_OVER,
                false,
                true
            )
        )
    )
    // endregion

    // region PackageAuthIntegrationTsp
    data object PackageAuthIntegrationTsp : TSPConfig(
        TSPProviders.PACKAGE_AUTH_INTEGRATION_TSP,
        "",
        "",
        "",
        listOf(
            TSPPermissionStatus(
                Permissions.PUSH_NOTIFICATION,
                true,
                true
            ),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(
                Permissions.DRAW_OVER,
                false,
                true
            )
        )
    )
    // endregion

    // region Samsara
    data object Samsara : TSPConfig(
        TSPProviders.SAMSARA,
        "com.samsara.driver",
        "/integrate",
        "samsara://",
        listOf(
            TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, true, true),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(Permissions.DRAW_OVER, false, true),
        )
    )
    // endregion

    // region eRoad
    data object Eroad : TSPConfig(
        TSPProviders.EROAD,
        "com.itelematic.drive.dashboard",
        "",
        "",
        listOf(
            TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, true, true),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, true, true),
            TSPPermissionStatus(Permissions.DRAW_OVER, true, true),
        )
    )
    // endregion

    // region Welvavex
    data object Welvavex : TSPConfig(
        TSPProviders.WELVAVEX,
        "",
        "",
        "",
        false,
        false,
        listOf(
            TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, false, false),
            TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, false, false),
            TSPPermissionStatus(Permissions.DRAW_OVER, false, false)
        ),
        true
    )
    // endregion
}
// endregion
