/*
 * Names the filters the Effect list offers and builds a fresh gpuimage filter object for each one
 * on demand. The enum's order sets the row order after Original, and its titles label the rows.
 * The listener interface is how a chosen filter reaches the Effect screen.
 */
package com.brarelio.noCrop.utils;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The filters the Effect screen offers, each one gpuimage-library filter class.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        GRAY_SCALE("Gray Scale"), INVERT("Invert"), RGB("RGB"), SEPIA("Sepia"), BLACK_WHITE("Black & White"),
        BRIGHT("Bright"), VINTAGE("Vintage"), SATURATION("Saturation");

        /**
         * Row label; EffectActivity adds it to its names list.
         */
        public final String title;

        FilterType(String title) {
            this.title = title;
        }
    }

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    /**
     * A new filter instance each call, so no two views share one.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        // type must not be null, because a switch on a null enum throws NullPointerException.
        switch (type) {
            case GRAY_SCALE:
                return new GPUImageGrayscaleFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case RGB:
                // The Effect test reads the first factor back as the red one and expects it to
                // differ from 1.
                return new GPUImageRGBFilter(1.2f, 1f, 0.8f);
            case SEPIA:
                return new GPUImageSepiaFilter();
            case BLACK_WHITE:
                return new GPUImageMonochromeFilter();
            case BRIGHT:
                return new GPUImageBrightnessFilter(0.2f);
            case VINTAGE:
                return new GPUImageVignetteFilter();
            // Reached by SATURATION and by any constant later added without its own case.
            default:
                return new GPUImageSaturationFilter(1.6f);
        }
    }
}
