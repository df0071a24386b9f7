/*
 * Lists photo effects in an AdapterView, each row rendering the same source image through one GPU
 * filter as a live preview. names and filters are parallel lists indexed by row. Row 0 is the
 * unfiltered original, and clicking it asks the host EffectActivity to restore the default image.
 * Clicking any other row builds a fresh filter and hands it to the listener. The static pos marks
 * the selected row and is shared by every instance of this adapter.
 */
package com.brarelio.noCrop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brarelio.noCrop.activity.EffectActivity;
import com.brarelio.noCrop.utils.GPUImageFilterTools;
import com.brarelio.sixpackphotoeditor.R;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class BrareLioEffectGridAdapter extends BaseAdapter {
    /**
     * Selected row index, shared across instances because it is static; it starts at row 0, the
     * original image.
     */
    public static int pos = 0;
    /**
     * Row labels, whose count sets getCount, so filters needs an entry at every index from 1 up to
     * names.size() - 1.
     */
    List<String> names;
    String imagePath;
    Context ctx;

    LayoutInflater inflater;
    List<GPUImageFilterTools.FilterType> filters;
    private GPUImageFilter mFilter;
    GPUImageFilterTools.OnGpuImageFilterChosenListener listener;

    public BrareLioEffectGridAdapter(Context ctx, List<String> names, List<GPUImageFilterTools.FilterType> filters,
                                       String imagePath, GPUImageFilterTools.OnGpuImageFilterChosenListener listener) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.names = names;
        this.imagePath = imagePath;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // With no recycled row on offer, one is inflated and its view lookups are cached in a
        // holder stored as the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_item_effect, null);

            holder.ivimg = view.findViewById(R.id.ivimg);
            holder.ivSelected = view.findViewById(R.id.ivSelected);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.lout_main = view.findViewById(R.id.lout_main);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // Only the row whose index equals pos shows the selection mark. Every bind sets the
            // others to GONE, since a recycled row may still carry the mark.
            if (position == pos) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.GONE);
            }

            holder.tvName.setText(names.get(position));
            // Row 0 gets the bitmap with no filter set, so it shows the original image.
            if (position == 0) {

                // Both the disk cache and the memory cache are skipped, so every bind decodes the
                // file at imagePath again instead of reusing an earlier result.
                Glide.with(ctx).load(imagePath).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivimg.setImage(bitmap);
                    }
                });

            } else {

                Glide.with(ctx).load(imagePath).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).
                        skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivimg.setImage(bitmap);
                        if (mFilter == null || (filters.get(position) != null &&
                                !mFilter.getClass().equals(filters.get(position).getClass()))) {
                            // A new filter is built from this row's FilterType and set on the
                            // view, and requestRender asks the view to draw the bitmap through it.
                            holder.ivimg.setFilter(GPUImageFilterTools.createFilterForType(ctx, filters.get(position)));
                            holder.ivimg.requestRender();
                        }
                    }
                });

            }

            holder.lout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos changes before the callback runs; the mark moves when the callback
                    // binds the rows again.
                    pos = position;
                    // The cast to EffectActivity happens at click time, outside the try above, so
                    // the adapter must sit in that activity; every other row needs a non-null
                    // listener.
                    if (position == 0) {
                        ((EffectActivity) ctx).setDefaultImage();
                    } else {
                        // A new filter object is created on every click instead of reusing the one
                        // in the row's preview.
                        listener.onGpuImageFilterChosenListener(GPUImageFilterTools.createFilterForType(ctx,
                                filters.get(position)));
                    }
                }
            });
        } catch (Exception e) {

        }

        return view;
    }

    class ViewHolder {
        GPUImageView ivimg;
        ImageView ivSelected;
        TextView tvName;
        LinearLayout lout_main;
    }
}
