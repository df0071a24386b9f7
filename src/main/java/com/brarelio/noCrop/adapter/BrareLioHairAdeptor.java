/*
 * Shows hairstyle thumbnails in a RecyclerView, loading each drawable resource id from data with
 * Glide, center-cropped and cross-faded. Clicks go to an ItemCallClickLister set through
 * setClickListener, along with the row's adapter position. The adapter never changes the static
 * pos itself, so the selection mark follows whatever pos holds when rows are bound.
 */
package com.brarelio.noCrop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.brarelio.sixpackphotoeditor.R;

public class BrareLioHairAdeptor extends RecyclerView.Adapter<BrareLioHairAdeptor.ViewHolder> {
    Integer[] data;
    Activity ctx;
    private ItemCallClickLister clickListener;
    /**
     * Index of the marked row; it is static, so every instance shares it.
     */
    public static int pos = 0;


    public BrareLioHairAdeptor(Activity ctx, Integer[] data) {

        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptor_hairstyle, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each bind sets the mark's visibility both ways, which clears a mark left on a recycled
        // row.
        if (pos == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        Glide.with(ctx).load(data[position]).centerCrop().crossFade().into(holder.ivimg);
    }

    @Override
    public int getItemCount() {
        return data.length;
    }


    public void setClickListener(ItemCallClickLister itemClickListener) {
        this.clickListener = itemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivimg, ivSelected;
        RelativeLayout lout_main;

        public ViewHolder(final View view) {
            super(view);
            ivimg = view.findViewById(R.id.ivimg);
            ivSelected = view.findViewById(R.id.ivSelected);
            lout_main = view.findViewById(R.id.lout_main);

            itemView.setTag(itemView);
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // With no listener set the click is ignored; getAdapterPosition can report
            // RecyclerView.NO_POSITION if the row's data was removed before the next layout.
            if (clickListener != null) {
                clickListener.onCallClick(view, getAdapterPosition());
            }
        }
    }
}
