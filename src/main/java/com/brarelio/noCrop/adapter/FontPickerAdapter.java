/*
 * Backs a font chooser grid, giving each cell a TextView whose typeface is loaded from the
 * textfonts asset folder, using the file name at that index in data.
 */
package com.brarelio.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarelio.sixpackphotoeditor.R;

public class FontPickerAdapter extends BaseAdapter {
    String[] data;
    Activity ctx;

    LayoutInflater inflater;

    public FontPickerAdapter(Activity ctx, String[] data) {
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
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Cells are inflated only when no recycled view is offered; on reuse, the holder in the
        // tag saves the view lookup.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.grid_item_font, null);

            holder.tvFont = view.findViewById(R.id.tvFont);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // A new Typeface is created from the asset on every bind. If the file is missing, the
            // exception is swallowed and a recycled cell keeps the typeface of the row it showed
            // before.
            Typeface myTypeface = Typeface.createFromAsset(ctx.getAssets(), "textfonts/" + data[position]);
            holder.tvFont.setTypeface(myTypeface);

        } catch (Exception e) {

        }

        return view;
    }


    class ViewHolder {
        TextView tvFont;
    }
}
