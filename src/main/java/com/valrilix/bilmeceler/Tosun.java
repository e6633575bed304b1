/*
 * Static helpers: one decodes Base64 text and one checks whether the device has a usable network
 * connection, alongside a counter shared across the process.
 */
package com.valrilix.bilmeceler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import java.nio.charset.Charset;

public class Tosun {

    /**
     * Shared mutable static counter that starts at 0 in each process.
     */
    public static int ReklamdanSonraOkunanBilmeceSayisi = 0;

    public static String bd(String str){

        final Charset UTF8_CHARSET = Charset.forName("UTF-8");
        byte[] data = str.getBytes(UTF8_CHARSET);
        // The decoded bytes are turned into a String using the platform default charset.
        return new String(Base64.decode(data, Base64.DEFAULT));

    }

    public static boolean checkAppConnectionStatus(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when an active network exists and is both available and connected.
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

}
