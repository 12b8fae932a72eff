/*
 * Downloads a JSON app list from a URL on a background thread and copies its ac_link and
 * privacy_link into Globals when they are non-empty. It turns the data array into AppList entries.
 * The result, or null on any failure, goes back on the main thread to the Context, which must
 * implement AppListListener. Splash requests also cache the raw JSON under splash_json; exit
 * requests do not.
 */
package tools.soft.slowmotionvideomaker.SplashExit.parser;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import tools.soft.slowmotionvideomaker.SplashExit.global.Globals;
import tools.soft.slowmotionvideomaker.SplashExit.modal.AppList;

public class AppListJSONParser {

    public interface AppListListener {
        void OnAppListReceived(ArrayList<AppList> arrApplist, boolean isExit);
    }

    public void SelectAllApps(Context context, String strurl, boolean isExit) {
        new AsyncTask<Void, Void, ArrayList<AppList>>() {
            @Override
            protected ArrayList<AppList> doInBackground(Void... params) {
                try {
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole response body as one token.
                    String sdata = new Scanner(new URL(strurl).openStream()).useDelimiter("\\A").next();
                    JSONObject jsonObject = new JSONObject(sdata);
                    if (!jsonObject.optString("ac_link").isEmpty())
                        Globals.accountLink = jsonObject.optString("ac_link");
                    if (!jsonObject.optString("privacy_link").isEmpty())
                        Globals.privacyPolicy = jsonObject.optString("privacy_link");
                    if (!isExit)
                        Globals.setPrefString(context, "splash_json", sdata);
                    return SetAppListPropertiesFromJSONArray(jsonObject.getJSONArray("data"));
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArrayList<AppList> arrList) {
                ((AppListListener) context).OnAppListReceived(arrList, isExit);
            }
        }.execute();
    }

    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) {
        ArrayList<AppList> arrList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject app = jsonArray.optJSONObject(i);
            // Missing fields become empty strings. A non-object element gives null here, and
            // inside SelectAllApps the resulting exception makes the whole fetch return null.
            arrList.add(new AppList(app.optString("app_name"), app.optString("app_link")));
        }
        return arrList;
    }
}
