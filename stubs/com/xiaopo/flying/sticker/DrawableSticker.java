// Stand-in for the sticker library's DrawableSticker: draws its drawable at its own size, tinted
// with colorseffects (an #AARRGGBB string) while ColorBoolean is set.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public static boolean ColorBoolean;
    public static String colorseffects = "#00000000";

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable.mutate();
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if (ColorBoolean) {
            drawable.setColorFilter(Color.parseColor(colorseffects), PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.clearColorFilter();
        }
        drawable.draw(canvas);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
