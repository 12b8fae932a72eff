/*
 * Posts the app name passed to execute to the server's token endpoint off the main thread. It then
 * stores in the "token" preference whether the server answered 200.
 */
package tools.soft.slowmotionvideomaker.SplashExit.global;

import android.content.Context;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

import tools.soft.slowmotionvideomaker.SplashExit.AESUtils;

public class SendAppToken extends AsyncTask<String, Void, Void> {

    private final Context context;

    public SendAppToken(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... appName) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AESUtils.server() + "token").openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(appName[0].getBytes());
            // A failure before this point, such as no network, skips the write, so the stored flag
            // keeps its last value.
            Globals.setPrefBoolean(context, "token", connection.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
