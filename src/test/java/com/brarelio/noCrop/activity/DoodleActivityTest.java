/*
 * Checks that finger strokes land in the picture in the chosen brush colour and that Save writes
 * them. Native graphics mode makes Robolectric really rasterise the lines, so pixels can be read
 * back.
 */
package com.brarelio.noCrop.activity;

import static com.brarelio.noCrop.activity.Pictures.clickRow;
import static com.brarelio.noCrop.activity.Pictures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.brarelio.sixpackphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleActivityTest {

    /** A finger stroke across the picture at row y, from x 20 to 80, given in the picture's pixels. */
    private static void stroke(DoodleActivity activity, float y) {
        ImageView view = activity.findViewById(R.id.ivDoodle);
        float[] points = {20, y, 50, y, 80, y};
        // The image matrix maps picture pixels to view coordinates, the inverse of what onTouch
        // applies. The activity therefore maps these points back to (20, y), (50, y) and (80, y).
        view.getImageMatrix().mapPoints(points);
        // DOWN only records x 20; MOVE draws from 20 to 50, and UP draws from 50 to 80.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], points[2 * i], points[2 * i + 1], 0));
        }
    }

    @Test
    public void strokesDrawInTheBrushColourAndSaveWritesThem() throws Exception {
        File file = write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "doodle.png"), 100, 60, Color.WHITE);
        DoodleActivity activity = Robolectric.buildActivity(DoodleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoodleActivity.class).putExtra("img", file.getPath())).setup().get();

        stroke(activity, 15);
        // (50, 15) is where the two segments meet; (25, 15) lies on the first segment.
        assertEquals(DoodleActivity.BRUSH_COLORS[0], activity.picture.getPixel(50, 15));
        assertEquals(DoodleActivity.BRUSH_COLORS[0], activity.picture.getPixel(25, 15));
        // With width 8, a stroke at row 15 covers about rows 11 to 19, so row 40 stays white.
        assertEquals(Color.WHITE, activity.picture.getPixel(50, 40));
        // The stroke ends at x 80 and its round cap reaches about x 84, so x 95 stays white.
        assertEquals(Color.WHITE, activity.picture.getPixel(95, 15));

        // Row 7 of the colour list switches the brush to BRUSH_COLORS[7].
        clickRow(activity.findViewById(R.id.rvColors), 7);
        stroke(activity, 40);
        assertEquals(DoodleActivity.BRUSH_COLORS[7], activity.picture.getPixel(50, 40));

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Decoding the file confirms that Save wrote the mutated bitmap.
        assertEquals(DoodleActivity.BRUSH_COLORS[7], BitmapFactory.decodeFile(file.getPath()).getPixel(50, 40));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
