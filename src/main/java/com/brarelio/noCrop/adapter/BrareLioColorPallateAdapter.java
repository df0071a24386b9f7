/*
 * Fills a RecyclerView with palette swatches: each row shows one drawable resource from data as
 * its background, and tapping a row tells the host DoodleActivity which index was picked through
 * changeBrush. The activity passed in is both the click target and the cast target, so the adapter
 * works only inside a DoodleActivity.
 */
package com.brarelio.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarelio.noCrop.activity.DoodleActivity;
import com.brarelio.sixpackphotoeditor.R;

public class BrareLioColorPallateAdapter extends RecyclerView.Adapter<BrareLioColorPallateAdapter.ViewHolder> {
    /**
     * Drawable resource ids, one per row; the array length sets the row count.
     */
    Integer[] data;
    Activity ctx;

    LayoutInflater inflater;

    public BrareLioColorPallateAdapter(Activity ctx, Integer[] data) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_pallate, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {

            holder.ivCircle.setBackgroundResource(data[position]);
            // The listener passes the position, not the resource id. The cast to DoodleActivity
            // runs at click time, outside this try, so any other host activity would throw there.
            holder.lout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DoodleActivity) ctx).changeBrush(position);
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
        ImageView ivCircle;
        RelativeLayout lout_main;

        public ViewHolder(View view) {
            super(view);
            ivCircle = view.findViewById(R.id.ivCircle);
            lout_main = view.findViewById(R.id.lout_main);
        }
    }

}
