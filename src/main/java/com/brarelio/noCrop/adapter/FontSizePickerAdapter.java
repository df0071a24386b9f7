/*
 * Shows one sample per font size in a RecyclerView, all in the same asset font, and on a tap hands
 * the chosen size value to the host AddTextActivity through setFontSize.
 */
package com.brarelio.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelio.noCrop.activity.AddTextActivity;
import com.brarelio.sixpackphotoeditor.R;

public class FontSizePickerAdapter extends RecyclerView.Adapter<FontSizePickerAdapter.ViewHolder> {
    /**
     * Text sizes, one per row; TextView.setTextSize reads each value as scaled pixels.
     */
    int[] data;
    Activity ctx;

    LayoutInflater inflater;

    public FontSizePickerAdapter(Activity ctx, int[] data) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_fontsize, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // The font asset is loaded again on each bind. If loading throws, that bind sets
            // neither the size nor the click listener below.
            Typeface myTypeface = Typeface.createFromAsset(ctx.getAssets(), "textfonts/FFF_Tusj.ttf");
            holder.tvFont.setTypeface(myTypeface);
            holder.tvFont.setTextSize(data[position]);
            // The listener passes the value data[position] rather than the position. The cast to
            // AddTextActivity runs at click time, outside the try, so any other host would throw
            // there.
            holder.lout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AddTextActivity) ctx).setFontSize(data[position]);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFont;
        LinearLayout lout_main;

        public ViewHolder(View view) {
            super(view);

            tvFont = view.findViewById(R.id.tvFont);
            lout_main = view.findViewById(R.id.lout_main);
        }


    }
}
