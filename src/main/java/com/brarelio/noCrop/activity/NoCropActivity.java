/*
 * Shows a saved picture as the base image, lets the user lay drawable stickers over it from
 * horizontal pick lists, and can replace the base image with a camera shot or gallery pick that
 * goes through uCrop first. The static mImagename ties the steps together: startCropActivity gives
 * it a new timestamped name, copyFileToDownloads writes the cropped file under that name, and
 * initImage reloads it. mlist holds the drawable ids in the same order as the list currently
 * shown, so a tapped position maps to a sticker. Choosing the next menu item renders the layout to
 * PNG over the same file, shows an interstitial ad if one is ready, and then opens EffectActivity
 * with the file path.
 */
package com.brarelio.noCrop.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.brarelio.noCrop.AddSticker.StickerImageView;
import com.brarelio.noCrop.adapter.ItemCallClickLister;
import com.brarelio.noCrop.adapter.BrareLioHairAdeptor;
import com.brarelio.noCrop.adapter.Mylist;
import com.brarelio.noCrop.utils.DividerItemDecoration;
import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.activity.BrareLioStartActivity;
import com.brarelio.sixpackphotoeditor.utils.Constant;
import com.brarelio.sixpackphotoeditor.utils.FileUtils;
import com.myandroid.views.MultiTouchListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives footer button taps through onClick and taps on pick-list items through onCallClick.
 */
public class NoCropActivity extends AppCompatActivity implements View.OnClickListener, ItemCallClickLister {

    RelativeLayout mainroots,footermenus,img_loadviews;
    /**
     * File name under Constant.SAVED_IMG_PATH of the image being edited; it is read from the "img"
     * extra in init and replaced by startCropActivity before each crop.
     */
    public static String mImagename;
    /**
     * original receives each bitmap that ImageTarget delivers.
     */
    Bitmap blur,bm,original;
    String imagePath;
    StickerImageView iv_sticker;
    RecyclerView griBackground,rec_grid_hairs;
    /**
     * Camera output target, or the file resolved from a gallery pick; its path is what gets handed
     * to the crop screen.
     */
    File photoFile;
    int Emoji_Gap = 60,Emoji_size = 80;
    BrareLioHairAdeptor helonHairAdeptor ;
    /**
     * Camera shot scaled to 500 pixels wide; onDestroy recycles it.
     */
    Bitmap m_bitmap1 ;
    LinearLayoutManager mLayoutManager;
    /**
     * Drawable ids in the same order as the list now shown; loadSticker indexes it by the tapped
     * position, so every footer branch rebuilds it together with its adapter.
     */
    ArrayList<Mylist> mlist = new ArrayList<Mylist>();
    /**
     * Request codes told apart in onActivityResult; 2 is the code used for EffectActivity.
     */
    protected static final int REQUEST_CAMERA = 111;
    protected static final int SELECT_FILE = 222;
    ImageButton bt_select_hair,bt_select_cap,bt_select_mustache,bt_select_glass,bt_select_tattoo,bt_select_flip;
    RelativeLayout Footers;
    Toolbar toolbar;
    ImageView ivBackground, ivimg;
    AVLoadingIndicatorView img_save_loader;
    /**
     * Static switch read by onCallClick: when true a tap adds a tinted hair sticker, otherwise the
     * tapped item's own drawable; the hair, mustache and glass buttons set it false, while cap and
     * tattoo leave it as it is.
     */
    public static boolean ColorEffect;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    private InterstitialAd interstitialAd;
    /**
     * Static tap counter kept between 1 and 4 by onCallClick, so it survives the activity being
     * recreated.
     */
    public static int AdLoadCounter;
    public static  ArrayList<String> stickers1 = new ArrayList<String>();
    private StickerView stickerView;
    int currentalpha = 21;
    View img_stickers ;

    /**
     * The layout must be set before any findViewById, and init runs before Initviews, so
     * stickerView is still null when init first calls initImage.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocrop2);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        loadFbAd();
        // An empty VmPolicy has no detections, so StrictMode VM checks, among them file Uri
        // exposure, no longer apply once it is installed; the camera and crop code pass plain file
        // Uris.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        mainroots = findViewById( R.id.rl_content_root );
        Footers = findViewById(R.id.mainfooter);
        img_loadviews = findViewById(R.id.img_loadviews);
        footermenus = findViewById(R.id.footermenu);
        iv_sticker = new StickerImageView(this);
        init();
        Initviews();



    }

    public void setBackground(int newpos) {

    }

    /**
     * Reads the image name from the launching intent first, since initImage builds its load path
     * from it.
     */
    public void init() {
        mImagename = getIntent().getStringExtra("img");
        Log.i("DD",""+mImagename);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false );
        getSupportActionBar().setHomeButtonEnabled(false );
        // Looks for the toolbar TextView whose text equals the activity title and applies the
        // asset font to it only; the loop runs before setTitle below, so it matches the title as
        // it stands at that point.
        for(int i=0; i<toolbar.getChildCount(); i++)
        {
            View v = toolbar.getChildAt(i);

            if(v instanceof TextView)
            {
                TextView txt = (TextView) v;
                Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/expressway rg.ttf");

                if(txt.getText().equals(getTitle()))
                {
                    txt.setTypeface(typeface);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        img_save_loader = findViewById(R.id.img_save_loader);
        ivBackground = findViewById(R.id.ivBackground);
        ivimg = findViewById(R.id.ivimg);
        griBackground = findViewById(R.id.griBackground);

        // Horizontal list for griBackground; the sticker lists get their own layout managers in
        // onClick.
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        griBackground.setLayoutManager(mLayoutManager);


        initImage();



        ivimg.setOnTouchListener(new MultiTouchListener());

    }
    /**
     * Wires the footer buttons to onClick; note bt_select_cap is bound to btn_selection_colors and
     * bt_select_tattoo to btn_selection_eraser.
     */
    void Initviews() {

        bt_select_hair = findViewById(R.id.btn_selection_hair);
        bt_select_cap = findViewById(R.id.btn_selection_colors);
        bt_select_mustache = findViewById(R.id.btn_selection_mustache);
        bt_select_glass = findViewById(R.id.btn_selection_glass);
        bt_select_tattoo = findViewById(R.id.btn_selection_eraser);

        stickerView = findViewById(R.id.sticker_view);

        bt_select_glass.setOnClickListener(this);
        bt_select_tattoo.setOnClickListener(this);
        bt_select_hair.setOnClickListener(this);
        bt_select_cap.setOnClickListener(this);
        bt_select_mustache.setOnClickListener(this);
        bt_select_tattoo.setOnClickListener(this);

    }

    /**
     * Loads the file with both disk and memory caching off, so a file rewritten under the same
     * name is read fresh rather than served from cache. The first request shows the bitmap through
     * ImageTarget; the second goes to EmptyTarget, which discards it.
     */
    public void initImage() {
        Glide.with(this)
                .load(Constant.SAVED_IMG_PATH + mImagename)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new ImageTarget());

        Glide.with(this)
                .load(Constant.SAVED_IMG_PATH + mImagename)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new EmptyTarget());

        // Clears overlays so stickers from the earlier image don't sit over a new one; on the call
        // from onCreate stickerView is not yet assigned, and the empty catch absorbs the resulting
        // exception.
        try {

            stickerView.removeAllStickers();

        } catch (Exception e)
        {

        }

    }

    /**
     * Target that ignores the delivered bitmap.
     */
    class EmptyTarget extends SimpleTarget<Bitmap> {

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        }
    }

    /**
     * Puts the loaded bitmap in ivimg and keeps a reference in original.
     */
    class ImageTarget extends SimpleTarget<Bitmap> {

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            ivimg.setImageBitmap(resource);
            original = resource;
        }
    }

    /**
     * Draws the main_image layout, base image with its stickers, into a bitmap of the layout's own
     * size and writes it as PNG over the current image file. Before layout the width or height is
     * 0 and createBitmap throws IllegalArgumentException.
     */
    private File captureImage(){

        RelativeLayout mainLayout = findViewById(R.id.main_image);

        Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mainLayout.draw(canvas);

        File pictureFileDir = new File(Constant.SAVED_IMG_PATH);
        // Makes sure the folder exists; the result is ignored, since mkdirs returns false when the
        // folder already exists.
        pictureFileDir.mkdirs();
        File myFile = new File(pictureFileDir, mImagename);

        // A write failure is only printed; the media scan still runs and the file is returned as
        // if written.
        try{
            FileOutputStream outputStream = new FileOutputStream(myFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            outputStream.flush();
            outputStream.close();
        }catch(Exception ex)
        {
            ex.printStackTrace();

        }
        // Asks the media scanner to index the new file; the completion callback does nothing.
        MediaScannerConnection.scanFile(this, new String[]{
                myFile.getPath()
        }, null,new ScanCompletedListener());


        return myFile;

    }

    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener{

        public void onScanCompleted(String path, Uri uri) {
        }
    }
    /**
     * Every branch follows the same pattern with a different Constant array: build a new adapter,
     * rebuild mlist in the same order so positions line up, show the shared list view, and turn on
     * sticker borders and icons.
     */
    @Override
    public void onClick(View v) {

        // Brings back the footer, which the next menu item hides before saving.
        if(Footers.getVisibility()==View.GONE)
        {
            Footers.setVisibility(View.VISIBLE);
        }
        if (v==bt_select_hair){

            ColorEffect=false;
            helonHairAdeptor = new BrareLioHairAdeptor(NoCropActivity.this, Constant.HairStyle);
            mlist.clear();

            for (int i : Constant.HairStyle) {

                Mylist m = new Mylist();
                m.setId(i);
                mlist.add(m);

            }


            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            img_loadviews.setVisibility(View.VISIBLE);
            rec_grid_hairs.setVisibility(View.VISIBLE);

            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            // The same RecyclerView is reused by every branch, so the divider is added only on the
            // first click; without the check each click would stack another divider.
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(NoCropActivity.this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(helonHairAdeptor);
            helonHairAdeptor.setClickListener(NoCropActivity.this);

            // Static StickerView flags, shared by every StickerView, so this affects all sticker
            // views at once.
            StickerView.showBorder = true;
            StickerView.showIcons=true;


        }else  if (v==bt_select_mustache){
            ColorEffect=false;
            helonHairAdeptor = new BrareLioHairAdeptor(NoCropActivity.this, Constant.Mustache);
            mlist.clear();

            for (int i : Constant.Mustache) {

                Mylist m = new Mylist();
                m.setId(i);
                mlist.add(m);

            }

            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            rec_grid_hairs.setVisibility(View.VISIBLE);
            img_loadviews.setVisibility(View.VISIBLE);

            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(NoCropActivity.this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(helonHairAdeptor);
            helonHairAdeptor.setClickListener(NoCropActivity.this);
            StickerView.showBorder = true;
            StickerView.showIcons = true;

        }else  if (v==bt_select_glass){

            ColorEffect=false;

            helonHairAdeptor = new BrareLioHairAdeptor(NoCropActivity.this, Constant.Glass);
            mlist.clear();

            for (int i : Constant.Glass) {

                Mylist m = new Mylist();
                m.setId(i);
                mlist.add(m);

            }

            rec_grid_hairs =findViewById(R.id.rec_grid_hair);
            rec_grid_hairs.setVisibility(View.VISIBLE);
            img_loadviews.setVisibility(View.VISIBLE);

            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(NoCropActivity.this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(helonHairAdeptor);
            // Only this branch sets a fixed size, but the view is shared, so the setting stays for
            // later branches too.
            rec_grid_hairs.setHasFixedSize(true);


            helonHairAdeptor.setClickListener(NoCropActivity.this);
            StickerView.showBorder = true;
            StickerView.showIcons = true;


        }else  if (v==bt_select_cap){

            helonHairAdeptor = new BrareLioHairAdeptor(NoCropActivity.this, Constant.Cap);
            mlist.clear();

            for (int i : Constant.Cap) {

                Mylist m = new Mylist();
                m.setId(i);
                mlist.add(m);

            }

            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            img_loadviews.setVisibility(View.VISIBLE);
            rec_grid_hairs.setVisibility(View.VISIBLE);

            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(NoCropActivity.this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(helonHairAdeptor);
            helonHairAdeptor.setClickListener(NoCropActivity.this);

            StickerView.showBorder = true;
            StickerView.showIcons=true;

        }else if (v==bt_select_tattoo){

            helonHairAdeptor = new BrareLioHairAdeptor(NoCropActivity.this, Constant.Tatoo);
            mlist.clear();

            for (int i : Constant.Tatoo) {

                Mylist m = new Mylist();
                m.setId(i);
                mlist.add(m);

            }

            rec_grid_hairs =findViewById(R.id.rec_grid_hair);
            img_loadviews.setVisibility(View.VISIBLE);
            rec_grid_hairs.setVisibility(View.VISIBLE);

            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(NoCropActivity.this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(helonHairAdeptor);
            helonHairAdeptor.setClickListener(NoCropActivity.this);
            StickerView.showBorder = true;
            StickerView.showIcons = true;

        }

    }

    /**
     * Handles a tap on a pick-list item: in colour mode it sets a tint and adds a hair sticker,
     * otherwise it adds the drawable at that position, then advances the ad counter.
     */
    @Override
    public void onCallClick(View v, int position) {
        System.out.println("======>>>>CallCloickk=======>>>");

        if (ColorEffect) {

            DrawableSticker.ColorBoolean=true;
            StickerView.showIcons=false;
            StickerView.showBorder=false;
            System.out.println("=====>>SELECTIONCOLOR====>>>>" +position);


            // Positions 0 to 10 each select a fixed colour string; any other position keeps
            // whatever colour was set before.
            if (position==0) {
                DrawableSticker.colorseffects="#00607D8B";

            }else if (position==1) {
                DrawableSticker.colorseffects="#2376FF4A";

            } else if (position==2) {
                DrawableSticker.colorseffects="#3894FFFF";

            } else if (position==3) {
                DrawableSticker.colorseffects="#3A98B2FF";

            } else if (position==4) {
                DrawableSticker.colorseffects="#33FFFF3F";

            } else if (position==5) {
                DrawableSticker.colorseffects="#3FFFB678";

            } else if (position==6) {
                DrawableSticker.colorseffects="#2AFF6CFF";

            } else if (position==7) {
                DrawableSticker.colorseffects="#33FF6CD9";

            } else if (position==8) {
                DrawableSticker.colorseffects="#2F63FFFF";

            } else if (position==9) {
                DrawableSticker.colorseffects="#35FFD06C";

            } else if (position==10) {
                DrawableSticker.colorseffects="#28FF6C6B";

            }

                // Runs for every position, so an out-of-table tap still adds a hair sticker with
                // the previous tint.
                stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.hair)));

        } else{

            // Turning ColorBoolean off before loadSticker means the new sticker is drawn without a
            // tint.
            DrawableSticker.ColorBoolean=false;

            loadSticker(position);
            StickerView.showBorder = true;
            StickerView.showIcons=true;


        }

        // Starting from 0, taps take the counter to 1, 2, 3, 4; the fifth tap makes it 5, and the
        // second check puts it straight back to 1, so it never stays at 5.
        if (AdLoadCounter<=5)
        {
            AdLoadCounter = AdLoadCounter + 1;
        }
        if (AdLoadCounter>=5)
        {
            System.out.println("======>ADcounter===>====>>LoadAds");
            AdLoadCounter=1;
        }

    }

    /**
     * Looks up the drawable id by list position; mlist must still hold the list that was tapped,
     * since an index past its end throws IndexOutOfBoundsException.
     */
    private void loadSticker(int selectedstickers) {

        stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(getApplicationContext(),
                mlist.get(selectedstickers).getId())));

        System.out.println("=================>GetCureentSticker===>"+stickerView.getCurrentSticker());

    }


    /**
     * Back always opens BrareLioStartActivity and closes this screen instead of returning to the
     * previous one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),BrareLioStartActivity.class));
        finish();

    }
    /**
     * Releases the ad and the scaled camera bitmap before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd!=null)
            interstitialAd.destroy();
        try{
            if(m_bitmap1 != null) {
                m_bitmap1.recycle();
                m_bitmap1 = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pip, menu);
        return true;
    }

    /**
     * Gathers the storage and camera permissions not yet granted and asks for all of them in one
     * request; nothing is asked when all are granted.
     */
    @TargetApi(23)
    private void Get_CameraAndStorage_Permission() {

        List<String> permissions = new ArrayList<String>();
        List<String> message = new ArrayList<String>();

        if (!addPermission(permissions, android.Manifest.permission.READ_EXTERNAL_STORAGE))
            message.add("Read Storage");

        if (!addPermission(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            message.add("Write Storage");

        if (!addPermission(permissions, Manifest.permission.CAMERA))
            message.add("Camera");


        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        }
    }


    /**
     * Adds the permission to the list whenever it is missing; returns false only when it is
     * missing and no rationale should be shown, and true in every other case.
     */
    @TargetApi(23)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id=item.getItemId();
        // execute runs onPreExecute at once, while onPostExecute's capture runs on a later
        // main-thread pass, so the border and icon flags are already off when the layout is drawn.
        if(id==R.id.menu_next)  {
            new DownloadImageTask().execute();
            Footers.setVisibility(View.GONE);

            StickerView.showBorder=false;
            StickerView.showIcons=false;

        }
        else if(id==R.id.iv_camera)  {

            // Only the camera permission is checked; when it is missing the permissions are
            // requested and the camera is not opened, so the user must choose the item again.
            if (ContextCompat.checkSelfPermission(NoCropActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Get_CameraAndStorage_Permission();
            }

            else{
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // Fixed file name at the external storage root, overwritten by each shot; from
                // Android N on it is wrapped in a content Uri under the package name plus
                // ".provider", earlier as a plain file Uri.
                photoFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                            getPackageName()+".provider",
                            photoFile);
                    System.out.println("====>PHOTOURI==>"+photoURI);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,  photoURI);
                } else {

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Starts capture only when some app can handle it; otherwise the choice does
                // nothing.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    System.out.println("====>PHOTOURI==>");
                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                }
            }
        }
        else if(id==R.id.iv_gallery)  {
            // Gallery pick restricted to images and shown through a chooser.
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"),
                    SELECT_FILE);
        }

        // Reports every item as handled, including ids not matched above.
        return true;
    }

    /**
     * Resets the footer state and empties mlist, so list taps after resuming need a footer button
     * press first to rebuild it.
     */
    @Override
    public void onResume(){
        super.onResume();
       footermenus.setVisibility(View.VISIBLE);
       img_loadviews.setVisibility(View.GONE);
        mlist.clear();
    }

    /**
     * Camera and gallery results both lead to the crop screen; the crop result is saved and
     * reloaded; code 2 is the return from EffectActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // Searches the storage root for temp.jpg; if it isn't found, imgFile stays the
                // folder itself and the decode below fails.
                File imgFile  = new File(Environment.getExternalStorageDirectory().toString());
                Log.e("path",""+imgFile.getAbsolutePath());
                File[] files = imgFile.listFiles();
                for(File temFile : files == null ? new File[0] : files){
                    if(temFile.getName().equals("temp.jpg")){
                        imgFile = temFile;
                        break;
                    }
                }
                photoFile = imgFile;
                // EXIF orientation mapped to degrees: 90, 180 or 270, with 0 for every other value
                // or when the tags can't be read.
                int rotation = 0;
                try {
                    ExifInterface ei = new ExifInterface(imgFile.getAbsolutePath());
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotation = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotation = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotation = 270;
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                try {
                    // Scales to 500 pixels wide with the height in proportion: a 4000 by 3000 shot
                    // gives 3000 × 500 / 4000 = 375, so 500 by 375. A null decode throws here and
                    // the catch skips the crop.
                    m_bitmap1 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    m_bitmap1 = Bitmap.createScaledBitmap(m_bitmap1, 500, (int) (m_bitmap1.getHeight() * (500.0 / m_bitmap1.getWidth())), true);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    startCropActivity(Uri.fromFile(new File(imgFile.getAbsolutePath())));
                } catch ( Exception e) {
                    e.printStackTrace();
                }

            }
            else if (requestCode == SELECT_FILE) {
                // Glide loads the picked file at most 500 by 500, and the crop starts only once
                // that load succeeds; if it fails, onResourceReady is never called and no crop
                // starts.
                try {
                    Uri uri = data.getData();
                    photoFile = FileUtils.getFile(this, uri);

                    Glide.with(this).load(photoFile).asBitmap().into(new SimpleTarget<Bitmap>(500, 500) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                            startCropActivity(Uri.fromFile(new File(photoFile.getAbsolutePath())));
                        }
                    });
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
            else if (requestCode == UCrop.REQUEST_CROP){
                handleCropResult(data);
            }
            else if (requestCode ==2)
            {

                if (data==null) {
                    setResult(RESULT_OK);
                      finish();
                }

            }

        }
        // Checked outside the RESULT_OK block, since a failed crop returns UCrop.RESULT_ERROR
        // instead of RESULT_OK.
        if(resultCode == UCrop.RESULT_ERROR){
            handleCropError(data);
        }

    }

    /**
     * Shows the crop error message if uCrop supplied one, otherwise a generic message.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(NoCropActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(NoCropActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Names the next image "image" plus the current time in milliseconds plus ".png" before
     * cropping; the crop output always goes to the same cache file, overwritten each time.
     */
    private void startCropActivity(@NonNull Uri uri) {
        mImagename = "image"+Calendar.getInstance().getTimeInMillis()+".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(),SAMPLE_CROPPED_IMAGE_NAME+".png")));
        uCrop.start(NoCropActivity.this);
    }

    /**
     * Saves the crop only when uCrop returns an output Uri.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            saveCroppedImage(resultUri);
        } else {
            Toast.makeText(NoCropActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only file Uris are copied, since the copy opens the Uri's path directly; any other scheme
     * gets an error toast.
     */
    private void saveCroppedImage(Uri resultUri) {
        if (resultUri != null && resultUri.getScheme().equals("file")) {
            try {

                copyFileToDownloads(resultUri);

            } catch (Exception e) {
                Toast.makeText(NoCropActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(NoCropActivity.this, getString(R.string.toast_unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the cropped cache file to Constant.SAVED_IMG_PATH under the new mImagename, deleting
     * any old file first, announces it to the media scanner, then calls initImage to show it and
     * clear stickers. The streams are closed only if the copy throws nothing.
     */
    private  void copyFileToDownloads(Uri resultUri) throws Exception {
        File downloadsDirectory = new File(
                Constant.SAVED_IMG_PATH, mImagename);
        downloadsDirectory.getParentFile().mkdirs();
        if (downloadsDirectory.exists()) {
            downloadsDirectory.delete();

        }

        FileInputStream fis = new FileInputStream(new File(resultUri.getPath()));

        FileOutputStream out = new FileOutputStream(downloadsDirectory);

      FileChannel inChannel = fis.getChannel();
        FileChannel outChannel = out.getChannel();

        // A single transferTo call for the whole file size.
        inChannel.transferTo(0, inChannel.size(), outChannel);

        fis.close();
        out.close();

      // Broadcasts a scan of the storage root, with a media-mounted broadcast on older versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://"
                    + Environment.getExternalStorageDirectory());
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        } else {
            this.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                    + Environment.getExternalStorageDirectory())));
        }

        // Asks for a scan of the copied file itself as well.
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(downloadsDirectory.getAbsolutePath()))));
      initImage();
    }
    /**
     * Makes a new interstitial and starts loading it; it runs in onCreate and again after each
     * dismissal, so an ad may be ready the next time one is shown.
     */
    public void loadFbAd(){
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstial4));
        interstitialAd.loadAd();
    }

    /**
     * Shows the ad only when it has loaded, then opens EffectActivity with the full image path
     * when it is dismissed or fails; with no ready ad it opens EffectActivity at once. Each path
     * hides the save spinner first.
     */
    private void loadFBInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Starts loading the next ad before leaving, since a shown interstitial is not
                    // shown again.
                    loadFbAd();
                    img_save_loader.hide();
                    Intent intent = new Intent(NoCropActivity.this, EffectActivity.class);
                    intent.putExtra("img", Constant.SAVED_IMG_PATH + mImagename);
                    startActivityForResult(intent, 2);

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    img_save_loader.hide();
                    Intent intent = new Intent(NoCropActivity.this, EffectActivity.class);
                    intent.putExtra("img", Constant.SAVED_IMG_PATH + mImagename);
                    startActivityForResult(intent, 2);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }

        else
        {

            img_save_loader.hide();
            Intent intent = new Intent(NoCropActivity.this, EffectActivity.class);
            intent.putExtra("img", Constant.SAVED_IMG_PATH + mImagename);
            startActivityForResult(intent, 2);

        }

    }
    /**
     * doInBackground does nothing; the task shows the spinner in onPreExecute and then captures
     * the views and handles the ad in onPostExecute, which runs on the main thread where the views
     * can be drawn.
     */
    public class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {

        protected void onPreExecute() {
            img_save_loader.show();
        }

        protected Bitmap doInBackground(String... urls) {

            return null;
        }

        protected void onPostExecute(final Bitmap bitmap) {

            // The returned file is not used; the next screen finds the image by mImagename.
            captureImage();
            loadFBInterstitialAd();
        }

    }
}
