/*
 * Formats a BigDecimal as Excel text with a percent sign, so 95.5 becomes "95.5%", and null
 * becomes an empty string.
 */
package com.selbelor.liby.performance.utils;

import com.selbelor.base.utils.excel.ObjToStrConverter;

import java.math.BigDecimal;

public class DeliveryRateConverter implements ObjToStrConverter<BigDecimal> {
    @Override
    public String convert(final BigDecimal value, final Object context, final int index) {
        if (value != null) {
            return value + "%";
        }
        return "";
    }
}
