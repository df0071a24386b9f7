/*
 * Drives AddTextActivity under Robolectric on a white 100x60 file. It types text and picks row 3
 * of each picker, then checks that the text view took the matching font, colour and size. Finally
 * it saves and checks that the file changed and the screen closed with RESULT_OK.
 */
package com.brarelio.noCrop.activity;

import static com.brarelio.noCrop.activity.Pictures.clickRow;
import static com.brarelio.noCrop.activity.Pictures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    @Test
    public void typedTextTakesThePickedFontColourAndSizeAndIsSaved() throws Exception {
        File file = write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "text.png"), 100, 60, Color.WHITE);
        // Kept so the test can prove Save really rewrote the file.
        byte[] before = Files.readAllBytes(file.toPath());
        AddTextActivity activity = Robolectric.buildActivity(AddTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTextActivity.class).putExtra("img", file.getPath())).setup().get();
        TextView text = activity.findViewById(R.id.tvText);

        ((EditText) activity.findViewById(R.id.etText)).setText("Hello");
        assertEquals("Hello", text.getText().toString());

        // One index serves all three pickers, so each Constant array needs at least 4 entries.
        int k = 3;
        ((GridView) activity.findViewById(R.id.gvFonts)).performItemClick(null, k, k);
        // Robolectric's typeface shadow records the asset path the font came from.
        assertEquals("textfonts/" + Constant.style[k], shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        GridView colors = activity.findViewById(R.id.gvColors);
        // Checks that the colour cells were laid out with a real height.
        assertTrue(colors.getChildAt(0).getHeight() > 0);
        colors.performItemClick(null, k, k);
        assertEquals(ContextCompat.getColor(activity, Integer.parseInt(Constant.Color_effect[k])), text.getCurrentTextColor());
        clickRow(activity.findViewById(R.id.rvFontSize), k);
        // getTextSize returns pixels, so the expected sp size is converted with the same display
        // metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Constant.fontSize[k],
                activity.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);

        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertFalse(Arrays.equals(before, Files.readAllBytes(file.toPath())));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
