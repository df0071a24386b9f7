package com.brarelio.noCrop.AddSticker;

import android.content.Context;
import android.widget.ImageView;

/**
 * A sticker's picture, added to the editor's sticker frame.
 */
public class StickerImageView extends ImageView {

    public StickerImageView(Context context) {
        super(context);
    }
}
