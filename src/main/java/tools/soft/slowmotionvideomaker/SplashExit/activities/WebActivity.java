/*
 * Fills the screen with a WebView that loads whatever Globals.privacyPolicy holds at creation. The
 * list parser sets that field from privacy_link, and later changes are not reloaded.
 */
package tools.soft.slowmotionvideomaker.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import tools.soft.slowmotionvideomaker.SplashExit.global.Globals;

public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Globals.privacyPolicy);
    }
}
