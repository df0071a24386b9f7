/*
 * Backs a grid of plain color swatches for an AdapterView, painting each cell with one ARGB color
 * int from data; it sets no click handling of its own.
 */
package com.brarelio.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarelio.sixpackphotoeditor.R;

public class BrareLioColorPickerAdapter extends BaseAdapter {
    int[] data;
    Activity ctx;

    LayoutInflater inflater;

    public BrareLioColorPickerAdapter(Activity ctx, int[] data) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        // The int is boxed to an Integer here.
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled cell is on offer, so one is inflated and its ImageView
        // lookup is cached in the tag; later calls reuse that holder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.grid_item_textcolor, null);

            holder.ivColor = view.findViewById(R.id.ivColor);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {

            // Any failure here is swallowed, and a recycled cell keeps the color it had before.
            holder.ivColor.setBackgroundColor(data[position]);
        } catch (Exception e) {

        }

        return view;
    }


    class ViewHolder {
        ImageView ivColor;
    }
}
