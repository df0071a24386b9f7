/*
 * Tests EffectActivity on a small red file. It covers the filter rows and their selection marks,
 * the three editors opened from the menu with the reload after each, and Save with Original. Glide
 * loads asynchronously, so each step waits until the picture arrives and Glide has no job running
 * before it checks anything.
 */
package com.brarelio.noCrop.activity;

import static android.os.Looper.getMainLooper;
import static com.brarelio.noCrop.activity.Pictures.waitFor;
import static com.brarelio.noCrop.activity.Pictures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.brarelio.noCrop.adapter.BrareLioEffectGridAdapter;
import com.brarelio.noCrop.utils.GPUImageFilterTools;
import com.brarelio.sixpackphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {

    /**
     * The file open() writes; the menu test overwrites it between editors.
     */
    private File picture;

    private EffectActivity open() throws Exception {
        picture = write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "effect.png"), 30, 20, Color.RED);
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EffectActivity.class).putExtra("img", picture.getPath())).setup().get();
        // Both conditions must hold: a set picture means the load finished, and idleness means a
        // later reload starts a fresh job.
        waitFor(() -> activity.picture != null && glideIdle());
        return activity;
    }

    /** No load in flight: a new load of the same path would join one and get the old picture. */
    private static boolean glideIdle() {
        // Reads Glide's private engine and its map of running jobs by reflection.
        Object engine = ReflectionHelpers.getField(Glide.get(RuntimeEnvironment.getApplication()), "engine");
        return ((Map<?, ?>) ReflectionHelpers.getField(engine, "jobs")).isEmpty();
    }

    /** The shown row's selection mark, once the list has bound its rows again. */
    private static int mark(ListView list, int row) {
        // Runs posted work so the rebinding from notifyDataSetChanged has happened before the mark
        // is read.
        shadowOf(getMainLooper()).idle();
        return list.getChildAt(row).findViewById(R.id.ivSelected).getVisibility();
    }

    @Test
    public void filterRowsSetTheirFilterAndRowZeroResetsIt() throws Exception {
        // Set before opening, to show that onCreate resets it to 0.
        BrareLioEffectGridAdapter.pos = 2;
        EffectActivity activity = open();
        ListView list = activity.findViewById(R.id.lvEffects);
        // Original plus one row per FilterType.
        assertEquals(1 + GPUImageFilterTools.FilterType.values().length, list.getAdapter().getCount());
        assertEquals("Original", list.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, mark(list, 0));
        assertEquals(View.GONE, mark(list, 2));

        // Row 3 maps to FilterType RGB, values()[2]; the click goes to the lout_main of a freshly
        // built row view.
        list.getAdapter().getView(3, null, list).findViewById(R.id.lout_main).performClick();
        GPUImageFilter rgb = activity.gpuImageView.getFilter();
        assertTrue(rgb instanceof GPUImageRGBFilter);
        // Reads the red factor by reflection; a value other than 1 shows that non-neutral factors
        // reached the view.
        assertNotEquals(1f, (float) ReflectionHelpers.getField(rgb, "mRed"), 0.01);
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, mark(list, 1));
        assertEquals(View.GONE, mark(list, 0));
        list.getChildAt(0).performClick();
        // The class must be exactly the base class, not a subclass: row 0 resets to the
        // pass-through filter.
        assertSame(GPUImageFilter.class, activity.gpuImageView.getFilter().getClass());
        assertEquals(View.VISIBLE, mark(list, 0));
    }

    @Test
    public void menuOpensEachEditorOnTheSamePictureAndReloadsAfterIt() throws Exception {
        EffectActivity activity = open();
        int[] items = {R.id.action_mirror, R.id.action_doodle, R.id.action_text};
        Class<?>[] screens = {MirrorActivity.class, DoodleActivity.class, AddTextActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(picture.getPath(), started.intent.getStringExtra("img"));

            // Each round writes a different width, 10, 11 and then 12, none equal to the first 30.
            // The wait below therefore passes only on a fresh read of the file.
            write(picture, 10 + i, 10, Color.BLUE);
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
            // Copied into an effectively final local so the lambda can use it.
            int width = 10 + i;
            waitFor(() -> activity.picture.getWidth() == width && glideIdle());
        }
    }

    @Test
    public void saveWithOriginalFinishesWithResultOk() throws Exception {
        EffectActivity activity = open();
        long before = picture.lastModified();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // An unchanged modification time shows that Save with Original wrote nothing.
        assertEquals(before, picture.lastModified());
    }
}
