/*
 * Reports whether the device has a usable connection by querying ConnectivityManager.
 */
package com.galvano.spoch.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

  // Only the Wi-Fi connection decides the result.
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo wifiInformation = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo dataInformation = connectivityManager
        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    // A Wi-Fi link that is still being set up counts as connected; when no Wi-Fi NetworkInfo is
    // returned, the result is false.
    return wifiInformation != null && wifiInformation.isConnectedOrConnecting();
  }
}
