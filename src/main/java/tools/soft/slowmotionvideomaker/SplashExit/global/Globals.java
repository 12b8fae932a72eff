/*
 * Holds process-wide static state for the splash code: the splash and exit app lists, an account
 * link and the privacy-policy URL. It also has a connectivity check and helpers for booleans and
 * strings kept in the private "splash" SharedPreferences file.
 */
package tools.soft.slowmotionvideomaker.SplashExit.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import tools.soft.slowmotionvideomaker.SplashExit.modal.AppList;

public class Globals {

    public static ArrayList<AppList> splashAppList = new ArrayList<>();
    public static ArrayList<AppList> exitAppList = new ArrayList<>();
    public static String accountLink;
    public static String privacyPolicy = "";

    /**
     * True only when an active network exists and reports itself connected; with no active
     * network, info is null and the result is false.
     */
    public static boolean CheckNet(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("splash", Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory value at once but writes it to disk asynchronously, so a
        // read right after this already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
