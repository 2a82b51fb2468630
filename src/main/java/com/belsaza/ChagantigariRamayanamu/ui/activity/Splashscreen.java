package com.belsaza.ChagantigariRamayanamu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: hands over to MainActivity at once.
 */
public class Splashscreen extends Activity {
    /**
     * Back presses on DetailActivity in this process; it shows an ad on some of them.
     */
    public static int adcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back from MainActivity leaves the app.
        finish();
    }
}
