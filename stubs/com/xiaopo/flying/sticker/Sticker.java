// Stand-in for the sticker library's Sticker (its releases lack the static fields the code uses):
// one item that StickerView draws.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;

/**
 * Holds no Matrix, unlike the library's Sticker, which positions each sticker with one.
 */
public abstract class Sticker {

    /** Draws the sticker with its top left corner at the canvas origin. */
    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();
}
