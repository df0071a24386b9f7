/*
 * Drives NoCropActivity under Robolectric through its flows: loading the picture named by the img
 * extra, picking from the gallery or the camera, handing off to UCrop and saving its output,
 * adding footer stickers, dragging the photo, saving the composed picture for EffectActivity, and
 * going back. Each test opens a fresh activity with open, writes real PNGs through Pictures.write
 * and polls with Pictures.waitFor for results posted to the main looper. The static
 * NoCropActivity.mImagename, MediaProvider.data and the files under Constant.SAVED_IMG_PATH
 * outlive a single test.
 */
package com.brarelio.noCrop.activity;

import static android.os.Looper.getMainLooper;
import static com.brarelio.noCrop.activity.Pictures.clickRow;
import static com.brarelio.noCrop.activity.Pictures.waitFor;
import static com.brarelio.noCrop.activity.Pictures.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.activity.BrareLioStartActivity;
import com.brarelio.sixpackphotoeditor.utils.Constant;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * NATIVE mode gives bitmaps real pixels, so PNG encoding and decoding, getPixel and the byte
 * comparisons below work on actual image data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoCropActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and menu
     * are ready on return; img is a bare file name, and it loads only when a test has written that
     * file under SAVED_IMG_PATH.
     */
    private NoCropActivity open(String img) {
        return Robolectric.buildActivity(NoCropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoCropActivity.class).putExtra("img", img)).setup().get();
    }

    /**
     * Null until a BitmapDrawable is set, which is how the tests detect that the asynchronous load
     * has reached the view; any other drawable also reads as null.
     */
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * Pops the launch, so a second crop needs a second call; it checks for UCropActivity,
     * REQUEST_CROP and the source URI, and returns the launch so the test can answer it with
     * receiveResult.
     */
    private static IntentForResult cropStarted(Activity activity, Uri input) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(input, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        return crop;
    }

    @Test
    public void opensThePictureNamedByImg() throws Exception {
        write(new File(Constant.SAVED_IMG_PATH, "open.png"), 30, 20, Color.RED);
        ImageView ivimg = open("open.png").findViewById(R.id.ivimg);
        waitFor(() -> shown(ivimg) != null);
        assertEquals(30, shown(ivimg).getWidth());
    }

    /**
     * Once registered under the media authority, it answers every query with one row holding data,
     * so a gallery content URI resolves to whatever path the test stored. MatrixCursor accepts
     * that one-value row only when the projection names exactly one column.
     */
    public static class MediaProvider extends ContentProvider {
        static String data;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{data});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPictureIsCroppedSavedAndShown() throws Exception {
        // Removes the saved-image folder so that the save has to create it again; listFiles is
        // reached only when the folder exists.
        File folder = new File(Constant.SAVED_IMG_PATH);
        for (File file : folder.exists() ? folder.listFiles() : new File[0]) {
            file.delete();
        }
        folder.delete();
        File picked = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), 40, 40, Color.BLUE);
        NoCropActivity activity = open("none.png");

        shadowOf(activity).clickMenuItem(R.id.iv_gallery);
        // The gallery item launches a chooser, so the ACTION_PICK intent is read from the
        // EXTRA_INTENT it wraps.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Intent pickIntent = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        assertEquals("image/*", pickIntent.getType());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        cropStarted(activity, Uri.fromFile(picked));
        // Second route: a content URI is delivered directly with request code 222, and the
        // activity must resolve it through MediaProvider to the same file, so the crop again
        // starts from the file: URI of picked.
        MediaProvider.data = picked.getPath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        activity.onActivityResult(222, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult crop = cropStarted(activity, Uri.fromFile(picked));

        // UCrop's output is faked as a 24 by 16 file; the activity must copy it byte for byte to
        // SAVED_IMG_PATH under the generated mImagename, which is read after the result, and must
        // show it, as the 24-pixel width proves.
        File cropped = write(new File(activity.getCacheDir(), "cropped.png"), 24, 16, Color.GREEN);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        File saved = new File(Constant.SAVED_IMG_PATH, NoCropActivity.mImagename);
        assertTrue(saved.getName().matches("image\\d+\\.png"));
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(saved.toPath()));
        ImageView ivimg = activity.findViewById(R.id.ivimg);
        waitFor(() -> shown(ivimg) != null);
        assertEquals(24, shown(ivimg).getWidth());
    }

    @Test
    public void cropFailuresShowAToast() {
        NoCropActivity activity = open("none.png");
        // The Throwable's message becomes the toast; the RESULT_OK below carries no output URI, so
        // the cannot-retrieve string is shown instead.
        activity.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable("bad crop")));
        assertEquals("bad crop", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(R.string.toast_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAsksForPermissionThenShootsAndCrops() throws Exception {
        NoCropActivity activity = open("none.png");
        shadowOf(activity).clickMenuItem(R.id.iv_camera);
        // Without CAMERA granted, the click requests these three permissions in this order; the
        // launch with request code 124 is popped here so that the later read gets the camera
        // intent.
        assertEquals(java.util.Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA), java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals(124, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Granting CAMERA alone lets the next click shoot. The fake activity's filter gives
        // ACTION_IMAGE_CAPTURE a handler, and the filter needs the DEFAULT category because
        // Intent.resolveActivity and implicit starts match only filters that carry it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Shoot");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);
        shadowOf(activity).clickMenuItem(R.id.iv_camera);
        IntentForResult shoot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        Uri output = shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.brarelio.sixpackphotoeditor.provider/external_files/temp.jpg", output.toString());

        // The camera is given a content URI for temp.jpg, yet after a null-data result the crop
        // reads the file itself, so the photo is written first and the crop input is its file:
        // URI.
        File photo = write(new File(Environment.getExternalStorageDirectory(), "temp.jpg"), 50, 40, Color.YELLOW);
        shadowOf(activity).receiveResult(shoot.intent, Activity.RESULT_OK, null);
        cropStarted(activity, Uri.fromFile(photo));

        // Deleting the deepest paths first empties each folder before it is removed; with the
        // photo gone, a result for request 111 starts no crop.
        Files.walk(photo.getParentFile().toPath()).sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        activity.onActivityResult(111, Activity.RESULT_OK, null);
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void eachFooterButtonListsItsStickersAndARowAddsOne() {
        NoCropActivity activity = open("none.png");
        StickerView stickerView = activity.findViewById(R.id.sticker_view);
        FrameLayout frame = activity.findViewById(R.id.stickerview);
        // Buttons and lists pair by index. Each button must fill rec_grid_hair with the matching
        // Constant array, and row 1 must add a sticker made from that array's second drawable,
        // without adding a view to the stickerview frame or showing the row's ivSelected.
        int[] buttons = {R.id.btn_selection_hair, R.id.btn_selection_colors, R.id.btn_selection_mustache,
                R.id.btn_selection_glass, R.id.btn_selection_eraser};
        Integer[][] lists = {Constant.HairStyle, Constant.Cap, Constant.Mustache, Constant.Glass, Constant.Tatoo};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            RecyclerView grid = activity.findViewById(R.id.rec_grid_hair);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.img_loadviews).getVisibility());
            assertEquals(lists[i].length, grid.getAdapter().getItemCount());
            // before is null on the first pass; since the stub's current sticker is the last one
            // added, a different object shows that the click added one.
            Sticker before = stickerView.getCurrentSticker();
            clickRow(grid, 1);
            assertNotSame(before, stickerView.getCurrentSticker());
            assertEquals(0, frame.getChildCount());
            assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelected).getVisibility());
            // The DrawableSticker stub takes its width from the drawable's intrinsic width, so
            // equal widths tie the sticker to lists[i][1].
            assertEquals(activity.getResources().getDrawable(lists[i][1]).getIntrinsicWidth(), stickerView.getCurrentSticker().getWidth());
        }
    }

    @Test
    public void oneFingerDragMovesThePhoto() {
        // Traced through the MultiTouchListener stub: DOWN records raw (10, 10), MOVE to (40, 50)
        // adds 30 and 40 to the translation, and UP only ends the drag, so the view stays at (30,
        // 40). Raw and local coordinates agree because obtain sets no offset.
        ImageView ivimg = open("none.png").findViewById(R.id.ivimg);
        long now = SystemClock.uptimeMillis();
        ivimg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ivimg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 50, 0));
        ivimg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 50, 0));
        assertEquals(30f, ivimg.getTranslationX(), 0.01);
        assertEquals(40f, ivimg.getTranslationY(), 0.01);
    }

    @Test
    public void nextSavesTheComposedPictureAndOpensEffects() throws Exception {
        // next.png is both the shown photo and the save target: the composed picture overwrites
        // it, and EffectActivity receives its full path.
        write(new File(Constant.SAVED_IMG_PATH, "next.png"), 30, 20, Color.RED);
        NoCropActivity activity = open("next.png");
        View mainImage = activity.findViewById(R.id.main_image);
        waitFor(() -> shown(activity.findViewById(R.id.ivimg)) != null);
        activity.findViewById(R.id.btn_selection_hair).performClick();
        clickRow(activity.findViewById(R.id.rec_grid_hair), 3);
        shadowOf(getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.menu_next);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult effect = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EffectActivity.class.getName(), effect.intent.getComponent().getClassName());
        assertEquals(Constant.SAVED_IMG_PATH + "next.png", effect.intent.getStringExtra("img"));
        // The file is a capture of main_image at that view's width: a quarter of the way across
        // still shows the red photo, while the centre is covered by the centred sticker.
        Bitmap saved = BitmapFactory.decodeFile(Constant.SAVED_IMG_PATH + "next.png");
        assertEquals(mainImage.getWidth(), saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        assertNotEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        Sticker sticker = ((StickerView) activity.findViewById(R.id.sticker_view)).getCurrentSticker();
        // This is the same centring as the StickerView stub, rounded down. Scanning 4 pixels past
        // each edge covers the stub's white 2-pixel border stroke, so finding no white means the
        // border was off during the capture.
        int left = (saved.getWidth() - sticker.getWidth()) / 2, top = (saved.getHeight() - sticker.getHeight()) / 2;
        for (int x = left - 4; x < left + sticker.getWidth() + 4; x++) {
            for (int y = top - 4; y < top + sticker.getHeight() + 4; y++) {
                assertNotEquals("no border at " + x + "," + y, Color.WHITE, saved.getPixel(x, y));
            }
        }

        shadowOf(activity).receiveResult(effect.intent, Activity.RESULT_OK, null);
        // A RESULT_OK from EffectActivity finishes this activity and passes RESULT_OK on.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backReturnsToTheStartScreen() {
        NoCropActivity activity = open("none.png");
        // Back starts BrareLioStartActivity and finishes this activity.
        activity.onBackPressed();
        assertEquals(BrareLioStartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
