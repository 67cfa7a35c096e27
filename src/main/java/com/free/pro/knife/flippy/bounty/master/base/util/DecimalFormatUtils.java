/*
 * Turns numbers into display strings with DecimalFormat, using the default locale's grouping and
 * decimal symbols.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtils {
  public static String parseToIntegerDigit(double number) {
    // Default HALF_EVEN rounding applies, so 2.5 gives 2 and 3.5 gives 4.
    DecimalFormat df = new DecimalFormat("0");
    String result = df.format(number);//"0"的格式就是输出整数，没有小数点
    return result;
  }

  public static String parseToNoDigitFloor(int number) {
    final String pattern = "###,###,##0";//分隔符,不显示小数
    DecimalFormat df = new DecimalFormat(pattern);
    // An int has no fraction, so FLOOR changes nothing here, and 1234567 gives 1,234,567.
    df.setRoundingMode(RoundingMode.FLOOR);//向下截取
    String result = df.format(number);
    return result;
  }

  public static String parseToTwoDigit(float number) {
    final String pattern = "###,###,##0.00";//分隔符,显示2位小数
    DecimalFormat df = new DecimalFormat(pattern);
    String result = df.format(number);
    return result;
  }

  public static String parseToTwoDigitFloor(double number) {
    final String pattern = "###,###,##0.00";//分隔符,显示两位小数
    DecimalFormat df = new DecimalFormat(pattern);
    // FLOOR rounds toward negative infinity, so 2.999 gives 2.99 and -1.001 gives -1.01.
    df.setRoundingMode(RoundingMode.FLOOR);//向下截取
    String result = df.format(number);
    return result;
  }
}
