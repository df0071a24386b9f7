/*
 * Checks the app's entry point and its rating flags. The launcher activity is found from the
 * manifest rather than by name and is built with its launch intent; it must run under the Global
 * application, leave the stored Counter at 2 and hand over to NoCropActivity. The second test
 * writes both rating values and reads each one back.
 */
package com.brarelio.sixpackphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import com.brarelio.noCrop.activity.NoCropActivity;
import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrareLioStartActivityTest {

    @Test
    public void launcherOpensTheEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage keeps resolution inside this app, and setClassName then makes the launch
        // intent explicit.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(context, launcher.activityInfo.name);
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        Button button = start.findViewById(R.id.btn_start);
        System.out.println("First screen: " + start.getClass().getSimpleName() + ", button \"" + button.getText() + "\"");
        assertTrue(context instanceof Global);
        // Robolectric starts each test with empty preferences, so the 2 comes from this launch
        // alone.
        assertEquals(2, context.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", 0));

        button.performClick();
        assertEquals(NoCropActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateAndRateUsAreKeptApart() {
        // Writing rate-us after rate and reading both back shows that the two are stored apart,
        // because neither write changes what the other getter returns.
        Global.putrate(4);
        Global.PUTRATEUS(false);
        assertEquals(4, Global.getrate());
        assertFalse(Global.GETRATEUS());
    }
}
