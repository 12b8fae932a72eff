/*
 * Shows one Start button as the whole screen. A tap returns RESULT_OK to the activity that started
 * this one for a result, then finishes.
 */
package tools.soft.slowmotionvideomaker.SplashExit.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btnStart = new Button(this);
        btnStart.setText("Start");
        setContentView(btnStart);
        btnStart.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
