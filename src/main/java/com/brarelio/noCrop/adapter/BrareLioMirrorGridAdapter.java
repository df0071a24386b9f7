/*
 * Drives the mirror-layout picker in a RecyclerView and also holds bitmap helpers that build
 * reflected images. Each row takes its icon and label from Constant.mirrorImages and
 * Constant.mirrorText by index, while the row count comes from data. A click stores the index in
 * the static pos, asks the host MirrorActivity to apply that layout, then steps the static
 * AdsCounts counter. getReflactedImg joins an image with a flipped copy, and Reflection adds a
 * blurred, shortened reflection below the original with a drawable laid over it.
 */
package com.brarelio.noCrop.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelio.noCrop.activity.MirrorActivity;
import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.utils.Constant;

import java.util.ArrayList;

public class BrareLioMirrorGridAdapter extends RecyclerView.Adapter<BrareLioMirrorGridAdapter.ViewHolder> {
    /**
     * Selected row index, static and shared across instances; every bind compares its row against
     * it.
     */
    public static int pos = 0;
    ArrayList<Boolean> data;
    Activity ctx;
    /**
     * Click counter that cycles through 1, 2, 3. A click increments it while the value is at most
     * 4, and reaching 4 resets it to 1. Starting from 0, clicks give 1, 2, 3, then 4, which
     * becomes 1.
     */
    public  static  int AdsCounts = 0;
    String imgpath;

    public BrareLioMirrorGridAdapter(Activity ctx, ArrayList<Boolean> data, String imgpath) {
        this.ctx = ctx;
        this.data = data;
        this.imgpath = imgpath;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mirror, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (position == pos) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        // Constant.mirrorImages and Constant.mirrorText need an entry at every index below
        // data.size(), since the count comes from data but the content comes from these arrays.
        holder.iv.setBackgroundResource(Constant.mirrorImages[position]);
        holder.tvName.setText(Constant.mirrorText[position]);
        holder.lout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos is written before setImage runs. The cast to MirrorActivity happens at click
                // time, so the adapter works only inside that activity.
                pos = position;

                ((MirrorActivity) ctx).setImage(position);

                System.out.println("=====>ADSCOUNT===>===>>>>"+AdsCounts);
                if(AdsCounts<=4)
                {
                    ++AdsCounts;
                }
                if (AdsCounts >= 4) {

                    System.out.println("======>ADcounter===>====>>LoadAds");

                    AdsCounts = 1;

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    // Flips the image and appends the flipped copy below (isImgReflection) or to the right of the original.
    public Bitmap getReflactedImg(Bitmap srcbitmap, int degreeReflation, boolean isImgReflection) {


        int width = srcbitmap.getWidth();
        int height = srcbitmap.getHeight();
        Log.e("original image height", height + "");
        Matrix matrix = new Matrix();
        // degreeReflation 1 or 2 flips the copy vertically and 3 or 4 mirrors it horizontally; any
        // other value leaves an identity matrix, so the copy is not flipped. The flip axis does
        // not depend on isImgReflection, which only decides where the copy goes.
        if (degreeReflation == 1) {
            matrix.preScale(1, -1);
        } else if (degreeReflation == 2) {
            matrix.preScale(1, -1);
        } else if (degreeReflation == 3) {
            matrix.preScale(-1, 1);
        } else if (degreeReflation == 4) {
            matrix.preScale(-1, 1);
        }


        Bitmap reflactionImage;
        if (isImgReflection) {

            reflactionImage = Bitmap.createBitmap(srcbitmap, 0, 0, width, height, matrix, false);
        } else {

            reflactionImage = Bitmap.createBitmap(srcbitmap, 0, 0, width, height, matrix, false);
        }
        Log.e("original reflaction", reflactionImage.getHeight() + "");
        Bitmap bitmapWithReflection;
        // For a 400x300 source, true gives a 400x600 canvas with the copy drawn at y 300, and
        // false gives 800x300 with the copy at x 400.
        if (isImgReflection) {
            bitmapWithReflection = Bitmap.createBitmap(srcbitmap.getWidth(), height + height, Bitmap.Config.ARGB_8888);
        } else {
            bitmapWithReflection = Bitmap.createBitmap(srcbitmap.getWidth() + width, height, Bitmap.Config.ARGB_8888);
        }
        Log.e("original both height", bitmapWithReflection.getHeight() + "");
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(srcbitmap, 0, 0, null);
        Paint paint = new Paint();
        if (isImgReflection) {
            canvas.drawRect(0, height, width, height, paint);
        } else {
            canvas.drawRect(width, 0, width, height, paint);
        }
        if (isImgReflection) {
            canvas.drawBitmap(reflactionImage, 0, height, null);
        } else {
            canvas.drawBitmap(reflactionImage, width, 0, null);
        }
        Paint paint_alpha = new Paint();
        paint_alpha.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (isImgReflection) {
            canvas.drawRect(0, height, srcbitmap.getWidth(), bitmapWithReflection.getHeight(), paint_alpha);
        } else {
            canvas.drawRect(width, 0, bitmapWithReflection.getWidth(), height, paint_alpha);
        }


        Log.e("original both height", bitmapWithReflection.getHeight() + "");
        return bitmapWithReflection;
    }

    public Bitmap Reflection(Bitmap original) {

        int width = original.getWidth();
        int height = original.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);

        Bitmap reflection = Bitmap.createBitmap(original, 0, 0, width, height, matrix, false);
        // Downscale and upscale again to blur the reflection
        Bitmap bessel = Bitmap.createScaledBitmap(reflection, reflection.getWidth() / 8, reflection.getHeight() / 8, true);
        // Because of the integer division, each side must be at least 8 pixels, since
        // Bitmap.createScaledBitmap throws on a zero size. Sides that are not multiples of 8 come
        // back smaller: 803 becomes 100, then 800.
        Bitmap scaledDrawable = Bitmap.createScaledBitmap(bessel, bessel.getWidth() * 8, bessel.getHeight() * 8, true);
        // The reflection is squeezed to three quarters of the height. For 800x600 it becomes
        // 800x450, and drawn at y 600 in the 800x1200 result it leaves the last 150 rows
        // transparent.
        Bitmap insetRp = Bitmap.createScaledBitmap(scaledDrawable, width, height - (height / 4), true);
        Bitmap insetR = overlay(insetRp);
        Bitmap bitmapWithReflection = Bitmap.createBitmap(original.getWidth(), height + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);

        canvas.drawBitmap(original, 0, 0, null);

        Paint paint = new Paint();
        canvas.drawRect(0, height, width, height, paint);
        canvas.drawBitmap(insetR, 0, height, null);
        Paint paint_alpha = new Paint();
        paint_alpha.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, height, width, bitmapWithReflection.getHeight(), paint_alpha);
        return bitmapWithReflection;
    }

    /**
     * Scales the rip drawable to the given bitmap's size and draws it over that bitmap on a new
     * bitmap, which takes its config from the decoded drawable; the input bitmap is not modified.
     */
    private Bitmap overlay(Bitmap bitmap) {
        Bitmap mBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.rip),
                bitmap.getWidth(), bitmap.getHeight(), true);
        Bitmap bmOverlay = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        canvas.drawBitmap(mBitmap, new Matrix(), null);
        return bmOverlay;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, ivSelected;
        LinearLayout lout_main;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            ivSelected = view.findViewById(R.id.ivSelected);
            lout_main = view.findViewById(R.id.lout_main);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
