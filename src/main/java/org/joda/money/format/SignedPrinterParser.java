/*
 * Implements both a money printer and a money parser; its printing method branches on the sign of
 * the amount.
 */
package org.joda.money.format;

import java.io.Serializable;
import java.math.BigDecimal;

import org.joda.money.BigMoney;

final class SignedPrinterParser implements MoneyPrinter, MoneyParser, Serializable {

    @Override // org.joda.money.format.MoneyPrinter
    public final void a(MoneyPrintContext context, StringBuilder out, BigMoney money) {
        // compareTo ignores scale, so 0.00 and 0 both count as zero, where equals would treat them
        // as different.
        if (money.b.compareTo(BigDecimal.ZERO) != 0) {
            if (money.b.compareTo(BigDecimal.ZERO) > 0) {
                throw null;
            }
            throw null;
        }
        throw null;
    }

    public final String toString() {
        return "PositiveZeroNegative(" + ((Object) null) + "," + ((Object) null) + "," + ((Object) null) + ")";
    }
}
