/*
 * Shows the update prompt for the version code passed as the extra versionCode and closes after
 * either button.
 */
package com.rennenia.applib.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import resources.Ids;
import resources.Layouts;
import resources.Strings;

import settings.AppSettings;

/**
 * Tells the user that a new version is available before the update starts. "Update now" runs
 * updateAction; "Skip this version" stores the version so it is not offered again.
 */
public class PreUpdateActivity extends AppCompatActivity {
    /**
     * Static and set by other code before this screen opens; while it is null, Update now only
     * closes the screen.
     */
    public static Runnable updateAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_pre_update);
        // Gives -1 when the extra is missing; that -1 is then shown and, on skip, stored.
        final int versionCode = getIntent().getIntExtra("versionCode", -1);
        TextView message = findViewById(Ids.update_message);
        message.setText(getString(Strings.update_available, versionCode));
        findViewById(Ids.update_now_button).setOnClickListener(view -> {
            if (updateAction != null) {
                updateAction.run();
            }
            finish();
        });
        findViewById(Ids.skip_version_button).setOnClickListener(view -> {
            AppSettings.setUpdateSkipped(this, versionCode);
            finish();
        });
    }
}
