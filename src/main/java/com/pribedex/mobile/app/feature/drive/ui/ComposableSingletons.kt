package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Holds one shared ComposableLambdaImpl per entry. Each is built once, when the object is first
 * accessed, and then reused, so readers get an existing instance instead of a new allocation each
 * time. The object is internal, so only code in the same module can reach these fields.
 */
internal object `ComposableSingletons$DriveModeViewKt` {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(1928581012,
            `ComposableSingletons$DriveModeViewKt$1`.INSTANCE, false)
    @JvmField
    val `lambda-12`: ComposableLambdaImpl = ComposableLambdaImpl(653131363,
            `ComposableSingletons$DriveModeViewKt$12`.INSTANCE, false)
    @JvmField
    val `lambda-23`: ComposableLambdaImpl = ComposableLambdaImpl(-80002923,
            `ComposableSingletons$DriveModeViewKt$23`.INSTANCE, false)
    @JvmField
    val `lambda-34`: ComposableLambdaImpl = ComposableLambdaImpl(-764845774,
            `ComposableSingletons$DriveModeViewKt$34`.INSTANCE, false)
    @JvmField
    val `lambda-45`: ComposableLambdaImpl = ComposableLambdaImpl(-1793811392,
            `ComposableSingletons$DriveModeViewKt$45`.INSTANCE, false)
    /**
     * No initializer reads another field of this object. The declaration order, which does not
     * follow the numeric suffixes, therefore has no effect on any value, and entries can be moved
     * without changing what they hold.
     */
    @JvmField
    val `lambda-55`: ComposableLambdaImpl = ComposableLambdaImpl(387099736,
            `ComposableSingletons$DriveModeViewKt$55`.INSTANCE, false)
    @JvmField
    val `lambda-56`: ComposableLambdaImpl = ComposableLambdaImpl(-1446063350,
            `ComposableSingletons$DriveModeViewKt$56`.INSTANCE, false)
    @JvmField
    val `lambda-57`: ComposableLambdaImpl = ComposableLambdaImpl(-724788305,
            `ComposableSingletons$DriveModeViewKt$57`.INSTANCE, false)
    @JvmField
    val `lambda-58`: ComposableLambdaImpl = ComposableLambdaImpl(-632081388,
            `ComposableSingletons$DriveModeViewKt$58`.INSTANCE, false)
    /**
     * Suffixes 2 through 11 appear after 58 here. Fields are reached by name, not by position, so
     * neither the ordering nor the gaps in the sequence matter to readers of this object.
     */
    @JvmField
    val `lambda-2`: ComposableLambdaImpl = ComposableLambdaImpl(-1656341929,
            `ComposableSingletons$DriveModeViewKt$2`.INSTANCE, false)
    @JvmField
    val `lambda-3`: ComposableLambdaImpl = ComposableLambdaImpl(-1438770666,
            `ComposableSingletons$DriveModeViewKt$3`.INSTANCE, false)
    @JvmField
    val `lambda-4`: ComposableLambdaImpl = ComposableLambdaImpl(-1153634763,
            `ComposableSingletons$DriveModeViewKt$4`.INSTANCE, false)
    @JvmField
    val `lambda-5`: ComposableLambdaImpl = ComposableLambdaImpl(-868498860,
            `ComposableSingletons$DriveModeViewKt$5`.INSTANCE, false)
    @JvmField
    val `lambda-6`: ComposableLambdaImpl = ComposableLambdaImpl(-683834844,
            `ComposableSingletons$DriveModeViewKt$6`.INSTANCE, false)
    @JvmField
    val `lambda-7`: ComposableLambdaImpl = ComposableLambdaImpl(-411077373,
            `ComposableSingletons$DriveModeViewKt$7`.INSTANCE, false)
    @JvmField
    val `lambda-8`: ComposableLambdaImpl = ComposableLambdaImpl(2084192684,
            `ComposableSingletons$DriveModeViewKt$8`.INSTANCE, false)
    @JvmField
    val `lambda-9`: ComposableLambdaImpl = ComposableLambdaImpl(-1308129919,
            `ComposableSingletons$DriveModeViewKt$9`.INSTANCE, false)
    @JvmField
    val `lambda-10`: ComposableLambdaImpl = ComposableLambdaImpl(1892605335,
            `ComposableSingletons$DriveModeViewKt$10`.INSTANCE, false)
    @JvmField
    val `lambda-11`: ComposableLambdaImpl = ComposableLambdaImpl(348821391,
            `ComposableSingletons$DriveModeViewKt$11`.INSTANCE, false)
    @JvmField
    val `lambda-13`: ComposableLambdaImpl = ComposableLambdaImpl(-1163436156,
            `ComposableSingletons$DriveModeViewKt$13`.INSTANCE, false)
    @JvmField
    val `lambda-14`: ComposableLambdaImpl = ComposableLambdaImpl(-1683237015,
            `ComposableSingletons$DriveModeViewKt$14`.INSTANCE, false)
    @JvmField
    val `lambda-15`: ComposableLambdaImpl = ComposableLambdaImpl(-330537580,
            `ComposableSingletons$DriveModeViewKt$15`.INSTANCE, false)
    @JvmField
    val `lambda-16`: ComposableLambdaImpl = ComposableLambdaImpl(1865146513,
            `ComposableSingletons$DriveModeViewKt$16`.INSTANCE, false)
    @JvmField
    val `lambda-17`: ComposableLambdaImpl = ComposableLambdaImpl(-1210385850,
            `ComposableSingletons$DriveModeViewKt$17`.INSTANCE, false)
    @JvmField
    val `lambda-18`: ComposableLambdaImpl = ComposableLambdaImpl(-383467097,
            `ComposableSingletons$DriveModeViewKt$18`.INSTANCE, false)
    @JvmField
    val `lambda-19`: ComposableLambdaImpl = ComposableLambdaImpl(-816458222,
            `ComposableSingletons$DriveModeViewKt$19`.INSTANCE, false)
    @JvmField
    val `lambda-20`: ComposableLambdaImpl = ComposableLambdaImpl(636411037,
            `ComposableSingletons$DriveModeViewKt$20`.INSTANCE, false)
    @JvmField
    val `lambda-21`: ComposableLambdaImpl = ComposableLambdaImpl(-215811704,
            `ComposableSingletons$DriveModeViewKt$21`.INSTANCE, false)
    @JvmField
    val `lambda-22`: ComposableLambdaImpl = ComposableLambdaImpl(-1360206964,
            `ComposableSingletons$DriveModeViewKt$22`.INSTANCE, false)
    @JvmField
    val `lambda-24`: ComposableLambdaImpl = ComposableLambdaImpl(1540716609,
            `ComposableSingletons$DriveModeViewKt$24`.INSTANCE, false)
    @JvmField
    val `lambda-25`: ComposableLambdaImpl = ComposableLambdaImpl(-43176237,
            `ComposableSingletons$DriveModeViewKt$25`.INSTANCE, false)
    @JvmField
    val `lambda-26`: ComposableLambdaImpl = ComposableLambdaImpl(-1059166712,
            `ComposableSingletons$DriveModeViewKt$26`.INSTANCE, false)
    @JvmField
    val `lambda-27`: ComposableLambdaImpl = ComposableLambdaImpl(-211294155,
            `ComposableSingletons$DriveModeViewKt$27`.INSTANCE, false)
    @JvmField
    val `lambda-28`: ComposableLambdaImpl = ComposableLambdaImpl(-1227284630,
            `ComposableSingletons$DriveModeViewKt$28`.INSTANCE, false)
    @JvmField
    val `lambda-29`: ComposableLambdaImpl = ComposableLambdaImpl(167923650,
            `ComposableSingletons$DriveModeViewKt$29`.INSTANCE, false)
    @JvmField
    val `lambda-30`: ComposableLambdaImpl = ComposableLambdaImpl(675280237,
            `ComposableSingletons$DriveModeViewKt$30`.INSTANCE, false)
    @JvmField
    val `lambda-31`: ComposableLambdaImpl = ComposableLambdaImpl(681190990,
            `ComposableSingletons$DriveModeViewKt$31`.INSTANCE, false)
    @JvmField
    val `lambda-32`: ComposableLambdaImpl = ComposableLambdaImpl(248199865,
            `ComposableSingletons$DriveModeViewKt$32`.INSTANCE, false)
    @JvmField
    val `lambda-33`: ComposableLambdaImpl = ComposableLambdaImpl(1576868092,
            `ComposableSingletons$DriveModeViewKt$33`.INSTANCE, false)
    @JvmField
    val `lambda-35`: ComposableLambdaImpl = ComposableLambdaImpl(1311185639,
            `ComposableSingletons$DriveModeViewKt$35`.INSTANCE, false)
    @JvmField
    val `lambda-36`: ComposableLambdaImpl = ComposableLambdaImpl(567882268,
            `ComposableSingletons$DriveModeViewKt$36`.INSTANCE, false)
    @JvmField
    val `lambda-37`: ComposableLambdaImpl = ComposableLambdaImpl(-826161455,
            `ComposableSingletons$DriveModeViewKt$37`.INSTANCE, false)
    @JvmField
    val `lambda-38`: ComposableLambdaImpl = ComposableLambdaImpl(292154048,
            `ComposableSingletons$DriveModeViewKt$38`.INSTANCE, false)
    @JvmField
    val `lambda-39`: ComposableLambdaImpl = ComposableLambdaImpl(26471595,
            `ComposableSingletons$DriveModeViewKt$39`.INSTANCE, false)
    @JvmField
    val `lambda-40`: ComposableLambdaImpl = ComposableLambdaImpl(1938384888,
            `ComposableSingletons$DriveModeViewKt$40`.INSTANCE, false)
    @JvmField
    val `lambda-41`: ComposableLambdaImpl = ComposableLambdaImpl(20618019,
            `ComposableSingletons$DriveModeViewKt$41`.INSTANCE, false)
    @JvmField
    val `lambda-42`: ComposableLambdaImpl = ComposableLambdaImpl(2130701003,
            `ComposableSingletons$DriveModeViewKt$42`.INSTANCE, false)
    @JvmField
    val `lambda-43`: ComposableLambdaImpl = ComposableLambdaImpl(-1810487744,
            `ComposableSingletons$DriveModeViewKt$43`.INSTANCE, false)
    @JvmField
    val `lambda-44`: ComposableLambdaImpl = ComposableLambdaImpl(1893751975,
            `ComposableSingletons$DriveModeViewKt$44`.INSTANCE, false)
    @JvmField
    val `lambda-46`: ComposableLambdaImpl = ComposableLambdaImpl(-2047436772,
            `ComposableSingletons$DriveModeViewKt$46`.INSTANCE, false)
    @JvmField
    val `lambda-47`: ComposableLambdaImpl = ComposableLambdaImpl(1756694523,
            `ComposableSingletons$DriveModeViewKt$47`.INSTANCE, false)
    @JvmField
    val `lambda-48`: ComposableLambdaImpl = ComposableLambdaImpl(362650800,
            `ComposableSingletons$DriveModeViewKt$48`.INSTANCE, false)
    @JvmField
    val `lambda-49`: ComposableLambdaImpl = ComposableLambdaImpl(-1686996820,
            `ComposableSingletons$DriveModeViewKt$49`.INSTANCE, false)
    @JvmField
    val `lambda-50`: ComposableLambdaImpl = ComposableLambdaImpl(-1333218271,
            `ComposableSingletons$DriveModeViewKt$50`.INSTANCE, false)
    @JvmField
    val `lambda-51`: ComposableLambdaImpl = ComposableLambdaImpl(1577400142,
            `ComposableSingletons$DriveModeViewKt$51`.INSTANCE, false)
    @JvmField
    val `lambda-52`: ComposableLambdaImpl = ComposableLambdaImpl(183356419,
            `ComposableSingletons$DriveModeViewKt$52`.INSTANCE, false)
    @JvmField
    val `lambda-53`: ComposableLambdaImpl = ComposableLambdaImpl(494191301,
            `ComposableSingletons$DriveModeViewKt$53`.INSTANCE, false)
    /**
     * Adding an entry means adding a new uniquely named field and giving it its own INSTANCE
     * class. If two fields shared one INSTANCE, both would wrap the same block object.
     */
    @JvmField
    val `lambda-54`: ComposableLambdaImpl = ComposableLambdaImpl(795578032,
            `ComposableSingletons$DriveModeViewKt$54`.INSTANCE, false)
}
