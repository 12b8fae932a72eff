/*
 * Robolectric tests launch the app's launcher activity as SplashActivity with AsyncTasks run
 * inline. They start the local list server and send a connectivity broadcast so the splash screen
 * loads its lists. They then check the grid against the served apps and the cached JSON, and check
 * that back is ignored while privacy policy and start open their screens.
 */
package tools.soft.slowmotionvideomaker.SplashExit.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tools.soft.slowmotionvideomaker.SplashExit.global.Globals.*;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import tools.soft.slowmotionvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // The start (README)
    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() throws Exception {
            listserver.ListServer.main(new String[0]);
            System.out.println("Grid: " + connectivityChange(launch()));
        }
    }

    // Background tasks run at once
    static Activity start(Intent intent) throws Exception {
        // Makes AsyncTask bodies run synchronously on the calling thread instead of on a
        // background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static SplashActivity launch() throws Exception {
        return (SplashActivity) start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tools.soft.slowmotionvideomaker"));
    }

    static String connectivityChange(SplashActivity activity) {
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Idling the main looper delivers the broadcast and any posted results before the grid's
        // rows are read.
        ShadowLooper.idleMainLooper();
        ViewGroup grid = activity.findViewById(R.id.rvAppList);
        String names = "";
        for (int i = 0; i < grid.getChildCount(); i++)
            names += ((TextView) grid.getChildAt(i)).getText() + ";";
        return names;
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void listsComeFromTheServerElseFromTheCache() throws Exception {
        SplashActivity activity = launch();
        assertFalse(activity.findViewById(R.id.rvAppList).isShown());
        // The server starts only after launch, so the grid stays hidden until the next broadcast
        // makes the activity fetch from the running server.
        listserver.ListServer.main(new String[0]);
        String apps = "Video Cutter;Photo Editor;Music Player;";
        assertEquals(apps, connectivityChange(activity));
        assertEquals(2, exitAppList.size());
        assertEquals("https://example.com/privacy", privacyPolicy);
        assertTrue(getPrefBoolean(activity, "token"));

        // A null list, as a failed fetch delivers, plus no active network makes the next broadcast
        // fall back to the cached splash JSON. That JSON must show the same apps.
        activity.OnAppListReceived(null, false);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(apps, connectivityChange(activity));
        ((ViewGroup) activity.findViewById(R.id.rvAppList)).getChildAt(1).performClick();
        assertEquals("https://example.com/2", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backIsIgnoredAndPrivacyPolicyAndStartOpenTheirScreens() throws Exception {
        SplashActivity activity = launch();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        privacyPolicy = "https://p";
        activity.findViewById(R.id.llPrivacyPolicy).performClick();
        // The captured intent is built into a real activity so the WebView's last loaded URL can
        // be read.
        assertEquals("https://p", shadowOf((WebView) content(start(shadowOf(activity).getNextStartedActivity()))).getLastLoadedUrl());

        activity.findViewById(R.id.llStart).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1010, started.requestCode);
        Activity next = start(started.intent);
        content(next).performClick();
        // Relays the second screen's result by hand, since Robolectric does not pass results
        // between the activities it builds; the splash screen must then finish.
        shadowOf(activity).receiveResult(started.intent, shadowOf(next).getResultCode(), null);
        assertTrue(activity.isFinishing());
    }
}
