/*
 * An ImageView that can be built in code only: without the AttributeSet constructor, layout XML
 * cannot inflate it.
 */
package com.brarelio.noCrop.AddSticker;

import android.content.Context;
import android.widget.ImageView;

/**
 * A sticker's picture as a view. The editor adds its stickers through its StickerView instead.
 */
public class StickerImageView extends ImageView {

    public StickerImageView(Context context) {
        super(context);
    }
}
