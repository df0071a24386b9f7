/*
 * Decodes the picture from the "img" path once and shows one mirror variant of it at a time,
 * chosen by row position through setImage. The variants come from the mirror adapter's image
 * methods. The adapter's static pos marks the selected row. Save writes whichever bitmap is
 * currently shown over the source file.
 */
package com.brarelio.noCrop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.brarelio.noCrop.adapter.BrareLioMirrorGridAdapter;
import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.utils.Constant;
import com.brarelio.sixpackphotoeditor.utils.FileUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Mirror effects of the picture at "img" (its full path); Save writes the one shown over it.
 */
public class MirrorActivity extends AppCompatActivity {

    String imagePath;
    ImageView ivMirror;
    /**
     * original stays as decoded; shown is what the view displays and what Save writes.
     */
    Bitmap original, shown;
    BrareLioMirrorGridAdapter mirrorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        imagePath = getIntent().getStringExtra("img");
        original = BitmapFactory.decodeFile(imagePath);
        ivMirror = findViewById(R.id.ivMirror);

        mirrorAdapter = new BrareLioMirrorGridAdapter(this,
                new ArrayList<Boolean>(Collections.nCopies(Constant.mirrorImages.length, false)), imagePath);
        RecyclerView rvMirror = findViewById(R.id.rvMirror);
        rvMirror.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMirror.setAdapter(mirrorAdapter);
        // Also resets the static pos, which may still hold a row from an earlier screen.
        setImage(0);
    }

    /**
     * 0 is the original; 1 and 2 append a copy flipped top to bottom below it, 3 and 4 one
     * flipped left to right on its right; 5 is the water reflection.
     */
    public void setImage(int position) {
        if (position == 0) {
            shown = original;
        } else if (position <= 4) {
            // The third argument is true for positions 1 and 2. A 100x60 picture becomes 100x120
            // for those rows and 200x60 for rows 3 and 4.
            shown = mirrorAdapter.getReflactedImg(original, position, position <= 2);
        } else {
            // Every position above 4 lands here, not only 5.
            shown = mirrorAdapter.Reflection(original);
        }
        ivMirror.setImageBitmap(shown);
        BrareLioMirrorGridAdapter.pos = position;
        // Rebinding redraws every row's selection mark against the new pos.
        mirrorAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Writes shown, which is original itself when row 0 is picked.
            FileUtils.saveAndFinish(this, shown, imagePath);
        }
        return true;
    }
}
