/*
 * Formats a double as a string cut to two decimal places.
 */
package com.draralix.www.client.utils;

import java.math.BigDecimal;

/**
 * 计算
 */
public class CalculatorUtil {

    /**
     * BigDecimal 截断（向零舍入），只保留小数点后两位
     * 9.4469999->9.44
     */
    public static String dormatDouble(double mData ){
        // Rounds toward zero for negatives as well: -1.239 gives "-1.23".
        BigDecimal bigDecimal = BigDecimal.valueOf(mData)
                .setScale(2, BigDecimal.ROUND_DOWN);
        return bigDecimal.toString();

    }
}
