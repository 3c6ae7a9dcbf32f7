package com.telderix.cricket.tv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplahActivity extends AppCompatActivity {
    /**
     * Time in milliseconds that the splash layout stays up before the ad splash.
     */
    private static int SPLASH_TIME_OUT = 2000;
    private Handler handler;

    public void ActivityDelay() {
        // The Handler runs the task on the main looper. finish() takes the splash off the back
        // stack.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplahActivity.this, SplashAddActivty.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah);
        ActivityDelay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A user who leaves the splash is not taken on to the next screen; onRestart posts the
        // task again when the user comes back.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActivityDelay();
    }
}
