/*
 * Checks each mirror row's output on a known picture, checks the selection marks, and checks that
 * Save writes the variant being shown. Native graphics mode lets the bitmaps be built and read
 * pixel by pixel.
 */
package com.brarelio.noCrop.activity;

import static android.os.Looper.getMainLooper;
import static com.brarelio.noCrop.activity.Pictures.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brarelio.noCrop.adapter.BrareLioMirrorGridAdapter;
import com.brarelio.sixpackphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorActivityTest {

    private File picture;

    /** A white 100x60 picture with a red 10x10 square in its top left corner. */
    private MirrorActivity open() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mirror.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Robolectric.buildActivity(MirrorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MirrorActivity.class).putExtra("img", picture.getPath())).setup().get();
    }

    private static Bitmap click(MirrorActivity activity, int row) {
        clickRow(activity.findViewById(R.id.rvMirror), row);
        // Returns the bitmap the ImageView now shows, which setImage put there.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivMirror)).getDrawable()).getBitmap();
    }

    /** The row's selection mark, once the list has bound its rows again. */
    private static int mark(RecyclerView rows, int row) {
        shadowOf(getMainLooper()).idle();
        // Looks up the bound holder for the row; an unbound row would give null here.
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivSelected).getVisibility();
    }

    @Test
    public void eachRowShowsItsMirror() throws Exception {
        // Set before opening, to show that onCreate selects row 0 again.
        BrareLioMirrorGridAdapter.pos = 2;
        MirrorActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.rvMirror);
        // Six rows: the original, four flips and the reflection.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mark(rows, 0));
        assertEquals(View.GONE, mark(rows, 2));

        Bitmap up = click(activity, 1);
        assertEquals(100, up.getWidth());
        // Row 1 appends a flipped copy below, doubling the height from 60 to 120.
        assertEquals(120, up.getHeight());
        assertEquals(Color.RED, up.getPixel(5, 5));
        // The copy is flipped top to bottom, so original rows 0 to 9 land at rows 119 to 110, and
        // y 115 is red.
        assertEquals(Color.RED, up.getPixel(5, 115));
        // Row 65 belongs to the copy and mirrors original row 54, which is white.
        assertEquals(Color.WHITE, up.getPixel(5, 65));

        Bitmap right = click(activity, 3);
        // Row 3 appends a left-to-right flipped copy on the right, giving 200 wide and still 60
        // high.
        assertEquals(200, right.getWidth());
        assertEquals(60, right.getHeight());
        // Original columns 0 to 9 appear at columns 199 to 190 of the copy, so x 195 is red. x 105
        // comes from original column 94, which is white.
        assertEquals(Color.RED, right.getPixel(195, 5));
        assertEquals(Color.WHITE, right.getPixel(105, 5));
        assertEquals(View.VISIBLE, mark(rows, 3));
        assertEquals(View.GONE, mark(rows, 0));

        Bitmap water = click(activity, 5);
        assertEquals(100, water.getWidth());
        // Row 5, the reflection, also doubles the height for this picture.
        assertEquals(120, water.getHeight());

        // Row 0 returns the decoded bitmap itself, not a copy.
        assertSame(activity.original, click(activity, 0));
    }

    @Test
    public void saveWritesTheShownMirrorAndReturnsOk() throws Exception {
        MirrorActivity activity = open();
        // Row 4 is the other left-to-right variant; the saved file keeps its 200 width and its
        // mirrored red corner.
        click(activity, 4);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
        assertEquals(200, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(195, 5));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
