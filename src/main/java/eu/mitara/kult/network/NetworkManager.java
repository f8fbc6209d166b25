/*
 * Treats the device as connected whenever ConnectivityManager reports any active network, without
 * checking that network's connected state.
 */
package eu.mitara.kult.network;

import android.content.Context;
import android.net.ConnectivityManager;

import eu.mitara.kult.KBlueApp;

public class NetworkManager {
    public static boolean isConnected(){

        return  ((ConnectivityManager) KBlueApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
}
