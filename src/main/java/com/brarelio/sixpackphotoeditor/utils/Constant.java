/*
 * Holds fixed lookup tables that are built once when the class is first loaded: arrays of drawable
 * and color resource ids for the editor's pickers, font file names and sizes, tool and mirror
 * labels, and a save directory. Every member is static, so any caller reads the same arrays.
 * Several arrays match another by length and order, so one index can be used in both:
 * `mirrorImages` and `mirrorText` have six entries each, and the two frame arrays have fourteen.
 * No code runs beyond the field initializers.
 */
package com.brarelio.sixpackphotoeditor.utils;

import android.os.Environment;

import com.brarelio.sixpackphotoeditor.R;

/**
 * Each field here is a class-level static, and `final` fixes only the array reference. Elements
 * can still be overwritten, and every reader would then see the change.
 */
public class Constant {

    /**
     * This preferences name is not the file `Global` opens in its `onCreate`
     * ("myGamePreferences"), so values saved under this name live in a separate file.
     */
    public static final String SHARED_PREFS = "ApplockPreferences";
    public static final String BACKGROUND_POSITION = "background_position";
    /**
     * There are 54 entries, and the suffixes skip 8, 21 and 31, so an index does not equal its
     * suffix; for example, index 8 is `galss_9` and index 20 is `galss_22`.
     */
    public static final Integer[] Glass = new Integer[]{R.drawable.galss, R.drawable.galss_1, R.drawable.galss_2,
            R.drawable.galss_3, R.drawable.galss_4, R.drawable.galss_5, R.drawable.galss_6, R.drawable.galss_7,
            R.drawable.galss_9, R.drawable.galss_10, R.drawable.galss_11, R.drawable.galss_12, R.drawable.galss_13,
            R.drawable.galss_14, R.drawable.galss_15, R.drawable.galss_16, R.drawable.galss_17, R.drawable.galss_18,
            R.drawable.galss_19, R.drawable.galss_20,  R.drawable.galss_22,
            R.drawable.galss_23, R.drawable.galss_24, R.drawable.galss_25, R.drawable.galss_26, R.drawable.galss_27,
            R.drawable.galss_28, R.drawable.galss_29, R.drawable.galss_30, R.drawable.galss_32, R.drawable.galss_33, R.drawable.galss_34,
            R.drawable.galss_35, R.drawable.galss_36, R.drawable.galss_37, R.drawable.galss_38, R.drawable.galss_39,
            R.drawable.galss_40, R.drawable.galss_41, R.drawable.galss_42, R.drawable.galss_43, R.drawable.galss_44,
            R.drawable.galss_45, R.drawable.galss_46, R.drawable.galss_47, R.drawable.galss_48, R.drawable.galss_49,
            R.drawable.galss_50, R.drawable.galss_51, R.drawable.galss_52, R.drawable.galss_53, R.drawable.galss_54,
            R.drawable.galss_55, R.drawable.galss_56};
    /**
     * There are 11 entries: index 0 is `hair_color` and index k from 1 to 10 is `color_k`.
     */
    public static final Integer[] ColorPlate = new Integer[]{R.drawable.hair_color,R.drawable.color_1, R.drawable.color_2,
            R.drawable.color_3, R.drawable.color_4, R.drawable.color_5, R.drawable.color_6, R.drawable.color_7,
            R.drawable.color_8, R.drawable.color_9, R.drawable.color_10};
    /**
     * Each entry is the decimal text of a color resource id, not a color value, so a reader must
     * parse it back to an int and resolve it through the app's resources. The array is 22 long and
     * `color_blue_grey` sits at both index 8 and index 21. Unlike its neighbours the field is not
     * final, so the whole array can be replaced.
     */
    public static String[] Color_effect = new String[]{String.valueOf(R.color.red),String.valueOf(R.color.black),String.valueOf(R.color.transparent),
            String.valueOf(R.color.start_back),String.valueOf(R.color.color_red),String.valueOf(R.color.color_pink),String.valueOf(R.color.color_blue),
            String.valueOf(R.color.color_amber),String.valueOf(R.color.color_blue_grey),String.valueOf(R.color.color_brown),String.valueOf(R.color.color_cyan),
            String.valueOf(R.color.color_deep_orange),String.valueOf(R.color.color_light_green),String.valueOf(R.color.color_yellow),String.valueOf(R.color.color_teal),
            String.valueOf(R.color.color_grey),String.valueOf(R.color.color_lime),String.valueOf(R.color.color_orange),String.valueOf(R.color.colorAccent),String.valueOf(R.color.colorPrimary),
            String.valueOf(R.color.colorPrimaryDark),String.valueOf(R.color.color_blue_grey)};

    /**
     * There are 70 entries with no gaps, so index i maps to `hair(i+1)`; for example, index 0 is
     * `hair1` and index 69 is `hair70`.
     */
    public static final Integer[] HairStyle = new Integer[]{R.drawable.hair1, R.drawable.hair2, R.drawable.hair3,
            R.drawable.hair4, R.drawable.hair5, R.drawable.hair6, R.drawable.hair7,
            R.drawable.hair8, R.drawable.hair9, R.drawable.hair10, R.drawable.hair11, R.drawable.hair12,
            R.drawable.hair13, R.drawable.hair14, R.drawable.hair15, R.drawable.hair16, R.drawable.hair17,
            R.drawable.hair18, R.drawable.hair19, R.drawable.hair20, R.drawable.hair21, R.drawable.hair22,
            R.drawable.hair23, R.drawable.hair24, R.drawable.hair25, R.drawable.hair26, R.drawable.hair27,
            R.drawable.hair28, R.drawable.hair29, R.drawable.hair30, R.drawable.hair31, R.drawable.hair32,
            R.drawable.hair33, R.drawable.hair34, R.drawable.hair35, R.drawable.hair36, R.drawable.hair37,
            R.drawable.hair38, R.drawable.hair39, R.drawable.hair40, R.drawable.hair41, R.drawable.hair42,
            R.drawable.hair43, R.drawable.hair44, R.drawable.hair45, R.drawable.hair46,
            R.drawable.hair47, R.drawable.hair48, R.drawable.hair49, R.drawable.hair50, R.drawable.hair51,
            R.drawable.hair52, R.drawable.hair53, R.drawable.hair54, R.drawable.hair55, R.drawable.hair56,
            R.drawable.hair57, R.drawable.hair58, R.drawable.hair59, R.drawable.hair60, R.drawable.hair61,
            R.drawable.hair62, R.drawable.hair63, R.drawable.hair64, R.drawable.hair65, R.drawable.hair66,
            R.drawable.hair67, R.drawable.hair68, R.drawable.hair69, R.drawable.hair70};

    /**
     * There are 81 entries with no gaps, so index i is `tatoo_(i+1)`.
     */
    public static final Integer[] Tatoo = new Integer[]{R.drawable.tatoo_1, R.drawable.tatoo_2, R.drawable.tatoo_3,
            R.drawable.tatoo_4, R.drawable.tatoo_5, R.drawable.tatoo_6, R.drawable.tatoo_7,R.drawable.tatoo_8,
            R.drawable.tatoo_9,R.drawable.tatoo_10,R.drawable.tatoo_11, R.drawable.tatoo_12,R.drawable.tatoo_13,
            R.drawable.tatoo_14,R.drawable.tatoo_15, R.drawable.tatoo_16,R.drawable.tatoo_17,R.drawable.tatoo_18,
            R.drawable.tatoo_19, R.drawable.tatoo_20,R.drawable.tatoo_21,R.drawable.tatoo_22,R.drawable.tatoo_23,
            R.drawable.tatoo_24, R.drawable.tatoo_25,R.drawable.tatoo_26,R.drawable.tatoo_27,R.drawable.tatoo_28,
            R.drawable.tatoo_29, R.drawable.tatoo_30,R.drawable.tatoo_31,R.drawable.tatoo_32,R.drawable.tatoo_33,
            R.drawable.tatoo_34, R.drawable.tatoo_35,R.drawable.tatoo_36,R.drawable.tatoo_37,R.drawable.tatoo_38,
            R.drawable.tatoo_39, R.drawable.tatoo_40,R.drawable.tatoo_41,R.drawable.tatoo_42,R.drawable.tatoo_43,
            R.drawable.tatoo_44, R.drawable.tatoo_45,R.drawable.tatoo_46,R.drawable.tatoo_47,R.drawable.tatoo_48,
            R.drawable.tatoo_49, R.drawable.tatoo_50,R.drawable.tatoo_51,R.drawable.tatoo_52,R.drawable.tatoo_53,
            R.drawable.tatoo_54, R.drawable.tatoo_55,R.drawable.tatoo_56,R.drawable.tatoo_57,R.drawable.tatoo_58,
            R.drawable.tatoo_59, R.drawable.tatoo_60,R.drawable.tatoo_61,R.drawable.tatoo_62,R.drawable.tatoo_63,
            R.drawable.tatoo_64, R.drawable.tatoo_65,R.drawable.tatoo_66,R.drawable.tatoo_67,R.drawable.tatoo_68,
            R.drawable.tatoo_69, R.drawable.tatoo_70,R.drawable.tatoo_71,R.drawable.tatoo_72,R.drawable.tatoo_73,
            R.drawable.tatoo_74, R.drawable.tatoo_75,R.drawable.tatoo_76,R.drawable.tatoo_77,R.drawable.tatoo_78,
            R.drawable.tatoo_79, R.drawable.tatoo_80,R.drawable.tatoo_81};


    /**
     * There are 73 entries with no gaps, so index i is `cap_(i+1)`.
     */
    public static final Integer[] Cap = new Integer[]{R.drawable.cap_1, R.drawable.cap_2, R.drawable.cap_3,
            R.drawable.cap_4, R.drawable.cap_5, R.drawable.cap_6, R.drawable.cap_7,R.drawable.cap_8,
            R.drawable.cap_9,R.drawable.cap_10,R.drawable.cap_11, R.drawable.cap_12,R.drawable.cap_13,
            R.drawable.cap_14,R.drawable.cap_15, R.drawable.cap_16,R.drawable.cap_17,R.drawable.cap_18,
            R.drawable.cap_19, R.drawable.cap_20,R.drawable.cap_21,R.drawable.cap_22,R.drawable.cap_23,
            R.drawable.cap_24, R.drawable.cap_25,R.drawable.cap_26,R.drawable.cap_27,R.drawable.cap_28,
            R.drawable.cap_29, R.drawable.cap_30,R.drawable.cap_31,R.drawable.cap_32,R.drawable.cap_33,
            R.drawable.cap_34, R.drawable.cap_35,R.drawable.cap_36,R.drawable.cap_37,R.drawable.cap_38,
            R.drawable.cap_39, R.drawable.cap_40,R.drawable.cap_41,R.drawable.cap_42,R.drawable.cap_43,
            R.drawable.cap_44, R.drawable.cap_45,R.drawable.cap_46,R.drawable.cap_47,R.drawable.cap_48,
            R.drawable.cap_49, R.drawable.cap_50,R.drawable.cap_51,R.drawable.cap_52,R.drawable.cap_53,
            R.drawable.cap_54, R.drawable.cap_55,R.drawable.cap_56,R.drawable.cap_57,R.drawable.cap_58,
            R.drawable.cap_59, R.drawable.cap_60,R.drawable.cap_61,R.drawable.cap_62,R.drawable.cap_63,
            R.drawable.cap_64, R.drawable.cap_65,R.drawable.cap_66,R.drawable.cap_67,R.drawable.cap_68,
            R.drawable.cap_69, R.drawable.cap_70,R.drawable.cap_71,R.drawable.cap_72,R.drawable.cap_73};

    /**
     * There are 35 entries because `mustachi7` is absent, so from index 6 onward the suffix is two
     * above the index (index 6 is `mustachi8`). The trailing comma is legal Java and adds no
     * element.
     */
    public static final Integer[] Mustache = new Integer[]{R.drawable.mustachi1, R.drawable.mustachi2, R.drawable.mustachi3,
            R.drawable.mustachi4, R.drawable.mustachi5, R.drawable.mustachi6, R.drawable.mustachi8,
            R.drawable.mustachi9, R.drawable.mustachi10, R.drawable.mustachi11,
            R.drawable.mustachi12, R.drawable.mustachi13, R.drawable.mustachi14, R.drawable.mustachi15,
            R.drawable.mustachi16, R.drawable.mustachi17, R.drawable.mustachi18, R.drawable.mustachi19,
            R.drawable.mustachi20, R.drawable.mustachi21, R.drawable.mustachi22, R.drawable.mustachi23,
            R.drawable.mustachi24, R.drawable.mustachi25, R.drawable.mustachi26, R.drawable.mustachi27,
            R.drawable.mustachi28, R.drawable.mustachi29, R.drawable.mustachi30, R.drawable.mustachi31,
            R.drawable.mustachi32, R.drawable.mustachi33, R.drawable.mustachi34, R.drawable.mustachi35,
            R.drawable.mustachi36,};

    /**
     * The path is fixed once at class load by joining the external storage directory's path with a
     * folder name. It ends in a slash, so a file name can be appended directly.
     */
    public static final String SAVED_IMG_PATH =
            Environment.getExternalStorageDirectory() + "/Man Style/";

    /**
     * There are eight font file names, and a reader must load each by name from wherever the fonts
     * are packaged.
     */
    public static final String[] style = {"1.ttf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf"};
    /**
     * There are 17 sizes in ascending order from 14 to 50, with uneven steps of 2, 3 and 4.
     */
    public static final int[] fontSize = {14, 16, 18, 20, 22, 24, 26, 28, 32, 35, 38, 40, 42, 44, 46, 48, 50};

    /**
     * There are 14 entries starting with `default_frame`, followed by `frameN` in the same suffix
     * order as `singleImagesFrame`.
     */
    public static final Integer[] previewImagesFrame = new Integer[]{R.drawable.default_frame,
            R.drawable.frame0, R.drawable.frame2, R.drawable.frame7, R.drawable.frame9, R.drawable.frame11,
            R.drawable.frame12, R.drawable.frame13, R.drawable.frame23, R.drawable.frame24, R.drawable.frame26,
            R.drawable.frame28, R.drawable.frame33, R.drawable.frame40};

    /**
     * This array pairs with `previewImagesFrame` by index: both start with `default_frame`, and
     * index i here is `s_frameN` where the other has `frameN` (for example, index 1 is `s_frame0`
     * and `frame0`).
     */
    public static final Integer[] singleImagesFrame = new Integer[]{R.drawable.default_frame,
            R.drawable.s_frame0, R.drawable.s_frame2, R.drawable.s_frame7, R.drawable.s_frame9, R.drawable.s_frame11,
            R.drawable.s_frame12, R.drawable.s_frame13, R.drawable.s_frame23, R.drawable.s_frame24, R.drawable.s_frame26,
            R.drawable.s_frame28, R.drawable.s_frame33, R.drawable.s_frame40};

    /**
     * There are seven tool labels, in display order.
     */
    public static final String[] toolText = {"Crop", "Rotate", "Sticker", "Doodle", "Text", "Mirror", "Frame"};

    /**
     * There are 11 entries, and the default image is last (index 10), while in `mirrorImages` it
     * is first.
     */
    public static final Integer[] filterImages = {R.drawable.iv_filter_gray_scale,
            R.drawable.iv_filter_invert, R.drawable.iv_filter_rgb, R.drawable.iv_filter_sepia,
            R.drawable.iv_filter_black_white, R.drawable.iv_filter_bright, R.drawable.iv_filter_vintag,
            R.drawable.iv_filter_kodachrore, R.drawable.iv_filter_technicolor, R.drawable.iv_filter_saturation,
            R.drawable.iv_filter_default};

    /**
     * There are six entries: index 0 is the default image and indexes 1 to 5 are `mirror1` to
     * `mirror5`.
     */
    public static final Integer[] mirrorImages = {R.drawable.iv_filter_default,
            R.drawable.mirror1, R.drawable.mirror2, R.drawable.mirror3, R.drawable.mirror4, R.drawable.mirror5};

    /**
     * The six labels line up with `mirrorImages`, so index 0 is "No Effect" with the default
     * image, and index 5 is "water" with `mirror5`.
     */
    public static final String[] mirrorText = {"No Effect", "Up", "Down", "Right", "Left", "water"};

    /**
     * There are five entries, one image per sharing service named in the resource.
     */
    public static final Integer[] grid1Images = new Integer[]{R.drawable.iv_whatsapp,
            R.drawable.iv_facebook, R.drawable.iv_gmail, R.drawable.iv_twitter, R.drawable.iv_instagram};

    /**
     * This array holds a single brush image, so index 0 is its only valid position.
     */
    public static final Integer[] gridBrush = new Integer[]{R.drawable.circle_eraser};

}
