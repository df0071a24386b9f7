/*
 * Launch screen with a single button that opens NoCropActivity.
 */
package com.brarelio.sixpackphotoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brarelio.noCrop.activity.NoCropActivity;
import com.brarelio.sixpackphotoeditor.R;

/**
 * The launcher: one button that opens the sticker editor.
 */
public class BrareLioStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BrareLioStartActivity.this, NoCropActivity.class));
                // Finishing takes this screen off the back stack, so Back from the editor does not
                // return here.
                finish();
            }
        });
    }
}
