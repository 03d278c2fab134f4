/*
 * Keeps one ComposableLambdaImpl per numbered drive mode entry in a single internal object, so
 * every read of a field returns the same prebuilt wrapper. All fields are created together when
 * the object's initializer runs, in declaration order, and as vals they are never reassigned
 * afterwards. Each constructor call takes an integer key, the tracked flag (false in every entry
 * here) and the block to wrap, which is a named value, a value read from an INSTANCE field, or
 * null. Suppressing the invisible-member and invisible-reference errors is what lets this module
 * construct a class from the runtime's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Holds one shared ComposableLambdaImpl per entry, wrapping the drive mode preview content of the
 * same number (null where that content is a plain function). Each is built once, when the object
 * is first accessed, and then reused. The object is internal, so only code in the same module can
 * reach these fields.
 */
internal object `ComposableSingletons$DriveModeViewKt` {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(1928581012,
            false, EmptyBottomBarContent)
    /**
     * The integer key is what Compose uses to identify this lambda's group, so a given entry's key
     * has to stay the same; changing it makes the runtime treat the content as a different group
     * and drop state remembered under the old one.
     */
    @JvmField
    val `lambda-12`: ComposableLambdaImpl = ComposableLambdaImpl(653131363,
            false, EmptyPreviewContent)
    @JvmField
    val `lambda-23`: ComposableLambdaImpl = ComposableLambdaImpl(-80002923,
            false, null)
    /**
     * With tracked set to false, the wrapper does not record which composition scopes read it, so
     * replacing its block later would not by itself cause those readers to recompose.
     */
    @JvmField
    val `lambda-34`: ComposableLambdaImpl = ComposableLambdaImpl(-764845774,
            false, DriveModeContent34)
    @JvmField
    val `lambda-45`: ComposableLambdaImpl = ComposableLambdaImpl(-1793811392,
            false, null)
    /**
     * `lambda-55` through `lambda-58` are declared here, before `lambda-2`, so they are built
     * ahead of the lower numbers; the number in a name says nothing about when its field is
     * constructed.
     */
    @JvmField
    val `lambda-55`: ComposableLambdaImpl = ComposableLambdaImpl(387099736,
            false, DriveModeContent55.INSTANCE)
    @JvmField
    val `lambda-56`: ComposableLambdaImpl = ComposableLambdaImpl(-1446063350,
            false, DriveModeContent56.INSTANCE)
    @JvmField
    val `lambda-57`: ComposableLambdaImpl = ComposableLambdaImpl(-724788305,
            false, DriveModeContent57.INSTANCE)
    @JvmField
    val `lambda-58`: ComposableLambdaImpl = ComposableLambdaImpl(-632081388,
            false, DriveModeContent58.INSTANCE)
    /**
     * Every block argument is evaluated while this object initializes, so the first access to any
     * field here also forces EmptyDriveModeContent and every other referenced value to be
     * initialized at that moment.
     */
    @JvmField
    val `lambda-2`: ComposableLambdaImpl = ComposableLambdaImpl(-1656341929,
            false, EmptyDriveModeContent)
    @JvmField
    val `lambda-3`: ComposableLambdaImpl = ComposableLambdaImpl(-1438770666,
            false, null)
    @JvmField
    val `lambda-4`: ComposableLambdaImpl = ComposableLambdaImpl(-1153634763,
            false, DriveModeContent4)
    @JvmField
    val `lambda-5`: ComposableLambdaImpl = ComposableLambdaImpl(-868498860,
            false, null)
    /**
     * DriveModeContent6.INSTANCE is read once, during this object's initialization, and the value
     * seen then becomes the wrapped block.
     */
    @JvmField
    val `lambda-6`: ComposableLambdaImpl = ComposableLambdaImpl(-683834844,
            false, DriveModeContent6.INSTANCE)
    @JvmField
    val `lambda-7`: ComposableLambdaImpl = ComposableLambdaImpl(-411077373,
            false, DriveModeContent7.INSTANCE)
    @JvmField
    val `lambda-8`: ComposableLambdaImpl = ComposableLambdaImpl(2084192684,
            false, DriveModeContent8.INSTANCE)
    @JvmField
    val `lambda-9`: ComposableLambdaImpl = ComposableLambdaImpl(-1308129919,
            false, DriveModeContent9.INSTANCE)
    @JvmField
    val `lambda-10`: ComposableLambdaImpl = ComposableLambdaImpl(1892605335,
            false, DriveModeBoxPreview)
    @JvmField
    val `lambda-11`: ComposableLambdaImpl = ComposableLambdaImpl(348821391,
            false, DriveModeOnlinePreview)
    @JvmField
    val `lambda-13`: ComposableLambdaImpl = ComposableLambdaImpl(-1163436156,
            false, DriveModeOnlineScaffoldPreview)
    @JvmField
    val `lambda-14`: ComposableLambdaImpl = ComposableLambdaImpl(-1683237015,
            false, DriveModeOnlinePendingPreview)
    @JvmField
    val `lambda-15`: ComposableLambdaImpl = ComposableLambdaImpl(-330537580,
            false, DriveModeOnlinePendingScaffoldPreview)
    @JvmField
    val `lambda-16`: ComposableLambdaImpl = ComposableLambdaImpl(1865146513,
            false, DriveModeOfflinePreview)
    @JvmField
    val `lambda-17`: ComposableLambdaImpl = ComposableLambdaImpl(-1210385850,
            false, DriveModeOfflineScaffoldPreview)
    @JvmField
    val `lambda-18`: ComposableLambdaImpl = ComposableLambdaImpl(-383467097,
            false, DriveModeOfflinePendingPreview)
    @JvmField
    val `lambda-19`: ComposableLambdaImpl = ComposableLambdaImpl(-816458222,
            false, DriveModeOfflinePendingScaffoldPreview)
    @JvmField
    val `lambda-20`: ComposableLambdaImpl = ComposableLambdaImpl(636411037,
            false, DriveModeAlertPreview)
    @JvmField
    val `lambda-21`: ComposableLambdaImpl = ComposableLambdaImpl(-215811704,
            false, DriveModeAlertScaffoldPreview)
    @JvmField
    val `lambda-22`: ComposableLambdaImpl = ComposableLambdaImpl(-1360206964,
            false, null)
    @JvmField
    val `lambda-24`: ComposableLambdaImpl = ComposableLambdaImpl(1540716609,
            false, null)
    @JvmField
    val `lambda-25`: ComposableLambdaImpl = ComposableLambdaImpl(-43176237,
            false, null)
    @JvmField
    val `lambda-26`: ComposableLambdaImpl = ComposableLambdaImpl(-1059166712,
            false, null)
    @JvmField
    val `lambda-27`: ComposableLambdaImpl = ComposableLambdaImpl(-211294155,
            false, null)
    @JvmField
    val `lambda-28`: ComposableLambdaImpl = ComposableLambdaImpl(-1227284630,
            false, null)
    @JvmField
    val `lambda-29`: ComposableLambdaImpl = ComposableLambdaImpl(167923650,
            false, null)
    @JvmField
    val `lambda-30`: ComposableLambdaImpl = ComposableLambdaImpl(675280237,
            false, null)
    @JvmField
    val `lambda-31`: ComposableLambdaImpl = ComposableLambdaImpl(681190990,
            false, null)
    @JvmField
    val `lambda-32`: ComposableLambdaImpl = ComposableLambdaImpl(248199865,
            false, null)
    /**
     * `lambda-33` through `lambda-42` pass their named values directly rather than through an
     * INSTANCE field, in the same way as `lambda-4` and `lambda-34`.
     */
    @JvmField
    val `lambda-33`: ComposableLambdaImpl = ComposableLambdaImpl(1576868092,
            false, DriveModeContent33)
    @JvmField
    val `lambda-35`: ComposableLambdaImpl = ComposableLambdaImpl(1311185639,
            false, DriveModeContent35)
    @JvmField
    val `lambda-36`: ComposableLambdaImpl = ComposableLambdaImpl(567882268,
            false, DriveModeContent36)
    @JvmField
    val `lambda-37`: ComposableLambdaImpl = ComposableLambdaImpl(-826161455,
            false, DriveModeContent37)
    @JvmField
    val `lambda-38`: ComposableLambdaImpl = ComposableLambdaImpl(292154048,
            false, DriveModeContent38)
    @JvmField
    val `lambda-39`: ComposableLambdaImpl = ComposableLambdaImpl(26471595,
            false, DriveModeContent39)
    @JvmField
    val `lambda-40`: ComposableLambdaImpl = ComposableLambdaImpl(1938384888,
            false, DriveModeContent40)
    @JvmField
    val `lambda-41`: ComposableLambdaImpl = ComposableLambdaImpl(20618019,
            false, DriveModeContent41)
    @JvmField
    val `lambda-42`: ComposableLambdaImpl = ComposableLambdaImpl(2130701003,
            false, DriveModeContent42)
    @JvmField
    val `lambda-43`: ComposableLambdaImpl = ComposableLambdaImpl(-1810487744,
            false, null)
    @JvmField
    val `lambda-44`: ComposableLambdaImpl = ComposableLambdaImpl(1893751975,
            false, null)
    @JvmField
    val `lambda-46`: ComposableLambdaImpl = ComposableLambdaImpl(-2047436772,
            false, null)
    @JvmField
    val `lambda-47`: ComposableLambdaImpl = ComposableLambdaImpl(1756694523,
            false, null)
    @JvmField
    val `lambda-48`: ComposableLambdaImpl = ComposableLambdaImpl(362650800,
            false, null)
    @JvmField
    val `lambda-49`: ComposableLambdaImpl = ComposableLambdaImpl(-1686996820,
            false, null)
    @JvmField
    val `lambda-50`: ComposableLambdaImpl = ComposableLambdaImpl(-1333218271,
            false, null)
    @JvmField
    val `lambda-51`: ComposableLambdaImpl = ComposableLambdaImpl(1577400142,
            false, null)
    @JvmField
    val `lambda-52`: ComposableLambdaImpl = ComposableLambdaImpl(183356419,
            false, null)
    @JvmField
    val `lambda-53`: ComposableLambdaImpl = ComposableLambdaImpl(494191301,
            false, DriveModeContent53.INSTANCE)
    /**
     * As the last field declared, this one is assigned last during initialization; any code that
     * reads it while an earlier block is being initialized would see null until this line has run.
     */
    @JvmField
    val `lambda-54`: ComposableLambdaImpl = ComposableLambdaImpl(795578032,
            false, DriveModeContent54.INSTANCE)
}
