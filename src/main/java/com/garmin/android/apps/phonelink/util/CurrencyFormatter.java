/*
 * Formats a protobuf currency amount as text, with the symbol before or after the value. A null
 * currency gives an empty string.
 */
package com.garmin.android.apps.phonelink.util;

import com.garmin.proto.generated.DataTypesProto;

public class CurrencyFormatter {

  public static String formatCurrency(DataTypesProto.Currency currency) {

    if (currency == null) {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    String currencySymbol = currency.hasCurrencySymbol() ? currency.getCurrencySymbol() : "";
    float currencyValue = currency.getCurrencyValue();
    boolean symbolBeforeValue = currency.getSymbolBeforeValue();
    // A decimal position of 0 or less is raised to 1, so 3.5 with position 0 prints "3.5".
    // String.format uses the default locale's decimal separator.
    int decimals = Math.max(1, currency.getDecimalPosition());

    if (symbolBeforeValue) {
      builder.append(String.format("%s%." + decimals + "f", currencySymbol, currencyValue, decimals));
    } else {
      builder.append(String.format("%." + decimals + "f %s", currencyValue, currencySymbol));
    }

    return builder.toString();
  }

}
