package com.brarelio.noCrop.AddSticker;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker's picture that sits at its own size, centred, in the FrameLayout it is added to.
 */
public class StickerImageView extends ImageView {

    public StickerImageView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
