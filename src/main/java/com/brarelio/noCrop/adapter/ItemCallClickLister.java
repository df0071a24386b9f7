/*
 * Receives a clicked row's view and its adapter position.
 */
package com.brarelio.noCrop.adapter;

import android.view.View;

public interface ItemCallClickLister {
    void onCallClick(View view, int adapterPosition);
}
