/*
 * Shows the home layout, requests read and write storage permissions with request code 1, and
 * starts MyworkActivity when the mywork view is tapped. The tap neither waits for nor checks the
 * permission answer.
 */
package com.selmeto.videoeditoreffects.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.selmeto.videoeditoreffects.R;

/**
 * The app's home: asks for the storage permissions that every list needs and opens My Work.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // This runs on every creation, including recreation after rotation; Android shows no
        // prompt for permissions that are already granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        findViewById(R.id.mywork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, MyworkActivity.class));
            }
        });
    }
}
