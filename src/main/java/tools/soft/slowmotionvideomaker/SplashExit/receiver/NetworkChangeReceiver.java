/*
 * Forwards every broadcast it receives to setNetworkdetail on the SplashActivity it was built
 * with. It never reads the intent, so every action it is registered for has the same effect.
 */
package tools.soft.slowmotionvideomaker.SplashExit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tools.soft.slowmotionvideomaker.SplashExit.activities.SplashActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private final SplashActivity activity;

    public NetworkChangeReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.setNetworkdetail();
    }
}
