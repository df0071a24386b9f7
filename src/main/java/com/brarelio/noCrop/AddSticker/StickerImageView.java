package com.brarelio.noCrop.AddSticker;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker's picture, added to the editor's sticker frame at its own size, centred.
 */
public class StickerImageView extends ImageView {

    public StickerImageView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
