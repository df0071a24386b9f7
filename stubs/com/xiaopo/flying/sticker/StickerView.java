// Stand-in for the sticker library's StickerView: a FrameLayout that draws its stickers centred over
// its children, with a border around the current (last added) one while showBorder is set.
// showIcons is kept for callers; this stand-in draws no icons.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Ignores touches, unlike the library's StickerView, where fingers move, scale and rotate the
 * current sticker.
 */
public class StickerView extends FrameLayout {

    public static boolean showBorder;
    public static boolean showIcons;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    public StickerView addSticker(Sticker sticker) {
        stickers.add(sticker);
        invalidate();
        return this;
    }

    public void removeAllStickers() {
        stickers.clear();
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.translate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.draw(canvas);
            if (showBorder && sticker == getCurrentSticker()) {
                canvas.drawRect(0, 0, sticker.getWidth(), sticker.getHeight(), borderPaint);
            }
            canvas.restore();
        }
    }
}
