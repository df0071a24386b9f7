/*
 * Draws finger strokes straight into a mutable copy of the picture from the "img" path, and an
 * ImageView shows that copy. Each touch is mapped from view coordinates to picture pixels. Every
 * event after the first one of a gesture adds a line from the previous point, using the current
 * brush. changeBrush switches the colour by palette index. Save writes the edited bitmap over the
 * source file.
 */
package com.brarelio.noCrop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brarelio.noCrop.adapter.BrareLioColorPallateAdapter;
import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.utils.Constant;
import com.brarelio.sixpackphotoeditor.utils.FileUtils;

/**
 * Finger drawing on the picture at "img" (its full path); Save writes it back.
 */
public class DoodleActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Parallel to Constant.ColorPlate: swatch i paints BRUSH_COLORS[i].
     */
    public static final int[] BRUSH_COLORS = {0xFF5D4037, 0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800};
    String imagePath;
    ImageView ivDoodle;
    /**
     * The mutable copy that strokes draw into; the same object is displayed and saved.
     */
    Bitmap picture;
    Canvas pictureCanvas;
    final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last mapped point in picture pixels, carried from one event of a gesture to the next.
     */
    float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doodle);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        imagePath = getIntent().getStringExtra("img");
        // decodeFile returns an immutable bitmap; a Canvas can draw only on a mutable one, hence
        // the ARGB_8888 copy.
        picture = BitmapFactory.decodeFile(imagePath).copy(Bitmap.Config.ARGB_8888, true);
        pictureCanvas = new Canvas(picture);
        brush.setStyle(Paint.Style.STROKE);
        // The width is 8 picture pixels, not view pixels, because strokes draw on the picture's
        // canvas.
        brush.setStrokeWidth(8);
        // Round caps close the gaps where short successive segments meet.
        brush.setStrokeCap(Paint.Cap.ROUND);
        // The brush starts with swatch 0, before any colour row is picked.
        changeBrush(0);

        ivDoodle = findViewById(R.id.ivDoodle);
        ivDoodle.setImageBitmap(picture);
        ivDoodle.setOnTouchListener(this);
        RecyclerView rvColors = findViewById(R.id.rvColors);
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(new BrareLioColorPallateAdapter(this, Constant.ColorPlate));
    }

    public void changeBrush(int position) {
        // A position outside BRUSH_COLORS throws ArrayIndexOutOfBoundsException.
        brush.setColor(BRUSH_COLORS[position]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // From the view's coordinates to the picture's pixels.
        Matrix toPicture = new Matrix();
        // The matrix is inverted on every event so the mapping follows the view's current scaling.
        // For example, a picture shown at 2x with a 10 px offset maps a touch at (30, 30) to (10,
        // 10).
        ivDoodle.getImageMatrix().invert(toPicture);
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        // ACTION_DOWN only records the start point, so no line joins the previous gesture's end to
        // the new one.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            pictureCanvas.drawLine(lastX, lastY, point[0], point[1], brush);
            // The bitmap changed in place, so the view has to be told to redraw.
            ivDoodle.invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        // Returning true for the down event keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Writes the mutated picture itself over the source path.
            FileUtils.saveAndFinish(this, picture, imagePath);
        }
        return true;
    }
}
