/*
 * Holds one shared formatter for money amounts with locale grouping.
 */
package com.pribedex.mobile.app.core.ui.extensions

import java.util.Locale
import org.joda.money.format.MoneyAmountStyle
import org.joda.money.format.MoneyFormatter
import org.joda.money.format.MoneyFormatterBuilder

/**
 * The default locale is read once, at initialization.
 */
val moneyFormatter: MoneyFormatter =
    MoneyFormatterBuilder()
        .appendAmount(MoneyAmountStyle.LOCALIZED_GROUPING)
        .toFormatter(Locale.getDefault())
