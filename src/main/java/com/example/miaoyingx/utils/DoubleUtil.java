package com.example.miaoyingx.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounds amounts for display. */
public class DoubleUtil {

    /** The value rounded half up to the given number of decimals, e.g. round(1.005, 2) = 1.01. */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
