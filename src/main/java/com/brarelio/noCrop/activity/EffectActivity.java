/*
 * Shows the picture from the "img" path in a GPUImageView, next to a list whose row 0 is Original
 * and whose other rows are the FilterType values in order. Choosing a filter sets it on the view
 * and sets filterChosen; setDefaultImage puts back a pass-through filter. The menu opens Mirror,
 * Doodle or Text on the same path. A RESULT_OK from any of them reloads the file that editor
 * overwrote. Save writes a filtered bitmap only when a filter is chosen.
 */
package com.brarelio.noCrop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brarelio.noCrop.adapter.BrareLioEffectGridAdapter;
import com.brarelio.noCrop.utils.GPUImageFilterTools;
import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Filters over the saved picture ("img", its full path), and the way on to Mirror, Doodle and Text.
 */
public class EffectActivity extends AppCompatActivity implements GPUImageFilterTools.OnGpuImageFilterChosenListener {

    /**
     * One request code serves all three editors; onActivityResult checks it before reloading.
     */
    private static final int REQUEST_EDIT = 3;
    String imagePath;
    GPUImageView gpuImageView;
    BrareLioEffectGridAdapter effectAdapter;
    /**
     * Filled asynchronously by loadImage, so it stays null until Glide delivers the first bitmap;
     * it keeps the unfiltered picture that Save filters.
     */
    Bitmap picture;
    boolean filterChosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        imagePath = getIntent().getStringExtra("img");
        gpuImageView = findViewById(R.id.gpuimage);

        List<String> names = new ArrayList<String>();
        List<GPUImageFilterTools.FilterType> filters = new ArrayList<GPUImageFilterTools.FilterType>();
        names.add("Original");
        // null stands for Original and keeps the two lists aligned: row 3 is values()[2], which is
        // RGB.
        filters.add(null);
        for (GPUImageFilterTools.FilterType type : GPUImageFilterTools.FilterType.values()) {
            names.add(type.title);
            filters.add(type);
        }
        // pos is static and outlives earlier screens, so it is reset here to mark Original each
        // time this screen opens.
        BrareLioEffectGridAdapter.pos = 0;
        effectAdapter = new BrareLioEffectGridAdapter(this, names, filters, imagePath, this);
        ((ListView) findViewById(R.id.lvEffects)).setAdapter(effectAdapter);
        loadImage();
    }

    void loadImage() {
        // Both caches are skipped because the editors overwrite this same path; a cached copy
        // would show the picture from before the edit.
        Glide.with(this).load(imagePath).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                picture = resource;
                gpuImageView.setImage(resource);
            }
        });
    }

    public void setDefaultImage() {
        filterChosen = false;
        // A plain GPUImageFilter passes the picture through unchanged.
        gpuImageView.setFilter(new GPUImageFilter());
        gpuImageView.requestRender();
        // Rebinding the rows redraws their selection marks.
        effectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGpuImageFilterChosenListener(GPUImageFilter filter) {
        // Only this method sets filterChosen, so Save writes only after a real filter was picked.
        filterChosen = true;
        gpuImageView.setFilter(filter);
        gpuImageView.requestRender();
        effectAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_effect, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Maps the menu item to an editor screen; null means the item is not one of the three
        // editors.
        Class<?> screen = id == R.id.action_mirror ? MirrorActivity.class
                : id == R.id.action_doodle ? DoodleActivity.class
                : id == R.id.action_text ? AddTextActivity.class : null;
        // Save takes the else branch. getBitmapWithFilterApplied renders the current filter onto
        // picture, and a null bitmap makes saveAndFinish close with RESULT_OK without writing.
        if (screen != null) {
            // Each editor gets the same path and writes its result over that file.
            startActivityForResult(new Intent(this, screen).putExtra("img", imagePath), REQUEST_EDIT);
        } else if (id == R.id.action_save) {
            // With Original chosen the file already holds the picture.
            FileUtils.saveAndFinish(this, filterChosen
                    ? gpuImageView.getGPUImage().getBitmapWithFilterApplied(picture) : null, imagePath);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor left the file as it was, so nothing is reloaded.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            loadImage();
            // The adapter was also given the path, so its rows are rebound now that the file
            // behind it changed.
            effectAdapter.notifyDataSetChanged();
        }
    }
}
