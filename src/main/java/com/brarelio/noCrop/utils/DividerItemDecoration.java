/*
 * Adds nothing of its own: the constructor hands context and orientation straight to the support
 * library class.
 */
package com.brarelio.noCrop.utils;

import android.content.Context;

/**
 * The support library's divider between the rows of a RecyclerView.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
