/*
 * Splash screen that shows a three-column grid of listed apps and lets the user start the main
 * flow or open the privacy page. On resume it loads a fresh interstitial ad and registers a
 * connectivity receiver built around this activity, and onPause unregisters it. setNetworkdetail
 * branches on connectivity: online, it requests a token and the splash and exit app lists, which
 * come back through OnAppListReceived; offline, it rebuilds the splash list from JSON cached in
 * preferences. Both lists are held in Globals, so other screens read what this one stores.
 */
package tools.soft.slowmotionvideomaker.SplashExit.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.soft.slowmotionvideomaker.R;
import tools.soft.slowmotionvideomaker.SplashExit.AESUtils;
import tools.soft.slowmotionvideomaker.SplashExit.adapter.AppListAdapter;
import tools.soft.slowmotionvideomaker.SplashExit.global.Globals;
import tools.soft.slowmotionvideomaker.SplashExit.global.SendAppToken;
import tools.soft.slowmotionvideomaker.SplashExit.modal.AppList;
import tools.soft.slowmotionvideomaker.SplashExit.parser.AppListJSONParser;
import tools.soft.slowmotionvideomaker.SplashExit.receiver.NetworkChangeReceiver;

public class SplashActivity extends AppCompatActivity implements AppListJSONParser.AppListListener, View.OnClickListener {

    /**
     * Grid of splash apps, shown only once a list has been set.
     */
    private RecyclerView rvApplist;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;
    private AppListAdapter objAppListAdapter;
    private AppListJSONParser objAppListJSONParser;
    private LinearLayout llPrivacyPolicy;
    private LinearLayout llStart;
    private GridLayoutManager gridLayoutManager;
    /**
     * Replaced on every resume and set to null when an ad closes or fails to load.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Left empty, so the back key does nothing while this screen is showing.
     */
    @Override
    public void onBackPressed() {
    }

    // Closes the splash once the started screen returns RESULT_OK
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1010 is the request code used when llStart opens SplashActivity2.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        objAppListJSONParser = new AppListJSONParser();
        bindView();
        // Built after bindView but before any list arrives, because setRecyclerView attaches this
        // manager the first time it runs.
        gridLayoutManager = new GridLayoutManager(SplashActivity.this, 3, LinearLayoutManager.VERTICAL, false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, which creates a new receiver each time.
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAdmobInterstitial(this);
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(SplashActivity.this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void setNetworkdetail() {

        // If the splash list is already cached in Globals, it is drawn right away while a fresh
        // request is also sent. The exit list is requested only while it is empty.
        if (Globals.CheckNet(this)) {
            requestToken();
            requestAppList(false);

            if (Globals.splashAppList.size() > 0) {
                setRecyclerView(Globals.splashAppList);
            } else {
                requestAppList(false);
            }

            if (Globals.exitAppList.size() <= 0) {
                requestAppList(true);
            }
        } else {
            // Offline, the grid is rebuilt from the last saved JSON.
            showMoreApps();
        }
    }

    //Bind View Komponen
    private void bindView() {
        rvApplist = findViewById(R.id.rvAppList);
        llPrivacyPolicy = findViewById(R.id.llPrivacyPolicy);
        llPrivacyPolicy.setOnClickListener(this);
        llStart = findViewById(R.id.llStart);
        llStart.setOnClickListener(this);
        ((ShimmerFrameLayout) findViewById(R.id.shimmer_view_container)).startShimmer();
        ((ShimmerFrameLayout) findViewById(R.id.shimmer_view_container1)).startShimmer();
    }

    private void initAdmobInterstitial(Context context) {
        // A new ad object is created and loaded on each resume, so a closed or failed ad is
        // replaced the next time the screen resumes.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Clearing the field makes showAdmobIntrestitial skip the ad until onResume loads
                // another.
                mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                mInterstitialAd = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + error);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    // Apps Request
    private void requestAppList(boolean isExit) {
        String strurl;
        // The flag picks which decrypted URL is fetched. It is passed through to the parser, which
        // hands it back in OnAppListReceived so the result goes to the right list.
        if (isExit) {
            strurl = AESUtils.decrypt("F35CAB42A60896834C67E311BF4B83F19DD2D53AC0D5C36EDC2404BD25A9D163");
        } else {
            strurl = AESUtils.decrypt("AB339EDE75F62C101BB3E0395C212BFB78AB9C1D562F63224993331EBCA508B2");
        }
        objAppListJSONParser.SelectAllApps(SplashActivity.this, strurl, isExit);
    }

    private void requestToken() {
        // The token is sent only while the "token" preference flag is false.
        if (!Globals.getPrefBoolean(this, "token")) {
            new SendAppToken(this).execute(getResources().getString(R.string.app_name));
        }
    }

    private void setRecyclerView(ArrayList<AppList> arrList) {
        rvApplist.setVisibility(View.VISIBLE);
        // The first list creates the adapter and attaches the grid layout. Later lists reuse the
        // same adapter through resetAppList.
        if (objAppListAdapter == null) {
            objAppListAdapter = new AppListAdapter(this, arrList);
            rvApplist.setLayoutManager(gridLayoutManager);
            rvApplist.setAdapter(objAppListAdapter);
        } else {
            objAppListAdapter.resetAppList(arrList);
        }
    }

    private void showAdmobIntrestitial() {
        // Does nothing if the ad was never loaded, is still loading, or was already closed or
        // failed.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // No Internet Show
    private void showMoreApps() {
        String sdata = Globals.getPrefString(this, "splash_json");
        JSONObject jsonObject;
        // With no saved JSON, nothing is shown and the grid stays hidden.
        if (!TextUtils.isEmpty(sdata)) {
            try {
                jsonObject = new JSONObject(sdata);
                // optString returns an empty string for a missing key, so the saved links in
                // Globals are replaced only by non-empty values.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    Globals.accountLink = jsonObject.optString("ac_link");
                }

                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    Globals.privacyPolicy = jsonObject.optString("privacy_link");
                }

                // getJSONArray throws if "data" is missing. The links above are already updated by
                // then, but the grid is left unchanged.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty array still shows the grid, but with no items.
                if (jsonArray.length() != 0) {
                    Globals.splashAppList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jsonArray);
                } else {
                    Globals.splashAppList = new ArrayList<>();
                }

                setRecyclerView(Globals.splashAppList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> arrApplist, boolean isExit) {
        // A null result is stored as an empty list so later readers never see null. Only the
        // splash list redraws the grid; the exit list is just stored.
        if (isExit) {
            if (arrApplist == null)
                arrApplist = new ArrayList<>();

            Globals.exitAppList = arrApplist;
        } else {
            if (arrApplist == null)
                arrApplist = new ArrayList<>();

            Globals.splashAppList = arrApplist;
            setRecyclerView(Globals.splashAppList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llStart:
                // The next screen is started for a result first, then the interstitial is shown
                // over it if one is ready.
                startActivityForResult(new Intent(SplashActivity.this, SplashActivity2.class), 1010);
                showAdmobIntrestitial();
                break;

            case R.id.llPrivacyPolicy:
                startActivity(new Intent(SplashActivity.this, WebActivity.class));
                break;
        }
    }


}
