/*
 * Rechecks connectivity on each broadcast and publishes to Common.isConnected only when the result
 * changes.
 */
package eu.mitara.kult.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.mitara.kult.utility.Common;

public class NetworkReceiver extends BroadcastReceiver {
    public static boolean connected;
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean tmp = NetworkManager.isConnected();
        // XOR is true only when stored and new values differ; connected starts false, so a first
        // check finding no network emits nothing.
        if (connected ^ tmp){
            connected = tmp;
            Common.isConnected.onNext(tmp);
        }
    }
}
