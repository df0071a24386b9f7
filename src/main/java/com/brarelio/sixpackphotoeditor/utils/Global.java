/*
 * Extends Application so that `onCreate` can open a private preferences file, raise a stored
 * launch counter, and keep the file and one shared editor in static fields. The static put and get
 * methods read and write single keys in that file, and each put commits right away. They depend on
 * `onCreate` having run first, because before that both statics are null. The instance fields
 * (image, color, position) live only in memory and are not saved.
 */
package com.brarelio.sixpackphotoeditor.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

public class Global extends Application {

    private static Global mInstance;
    /**
     * This bitmap is held only in memory by this object and is not written to preferences.
     */
    Bitmap image;
    public static String timeString;
    static int counter;
    /**
     * The file and editor are shared by every static accessor below, so a commit from any of them
     * also writes whatever that editor has pending.
     */
    static SharedPreferences preferences;
    static SharedPreferences.Editor prefEditor;
    private int color = Color.RED;
    private int position=0;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // This value is reset to empty on every `onCreate`.
        timeString = "";
        preferences = getSharedPreferences("myGamePreferences",
                Context.MODE_PRIVATE);
        prefEditor = preferences.edit();
        // Without a saved value the counter starts at 1 and is raised before saving, so the first
        // launch stores 2 and the next reads 2 and stores 3.
        counter = preferences.getInt("Counter", 1);
        counter++;
        prefEditor.putInt("Counter", counter);
        prefEditor.commit();

        mInstance = this;
    }

    /**
     * `commit()` writes synchronously on the calling thread.
     */
    public static void putrate(int rate) {
        prefEditor.putInt("rate", rate);
        prefEditor.commit();
    }

    public static int getrate() {
        // Each getter falls back to its default when the key is absent: 0 here, true for "rateus"
        // and "api", 2 for "type", 3 for "appid", and "" for the strings.
        return preferences.getInt("rate", 0);
    }

    public static void PUTRATEUS(boolean rateUs) {
        prefEditor.putBoolean("rateus", rateUs);
        prefEditor.commit();
    }

    public static boolean GETRATEUS() {
        return preferences.getBoolean("rateus", true);
    }

    public static void PUTDEVICETOKEN(String s) {
        prefEditor.putString("token", s);
        prefEditor.commit();
    }

    public static String GETDEVICETOKEN() {
        return preferences.getString("token", "");
    }

    public static boolean GETAPI() {
        return preferences.getBoolean("api", true);
    }

    public static void PUTAPI(boolean api) {
        prefEditor.putBoolean("api", api);
        prefEditor.commit();
    }

    public static void PUTDEVICEIDS(String s) {
        prefEditor.putString("ids", s);
        prefEditor.commit();
    }

    public static String GETDEVICEIDS() {
        return preferences.getString("ids", "");
    }

    public static void PUTEMAILS(String s) {
        prefEditor.putString("email", s);
        prefEditor.commit();
    }

    public static String GETEMAILS() {
        return preferences.getString("email", "");
    }

    public static void PUTDEVICETYPE(int deviceType) {
        prefEditor.putInt("type", deviceType);
        prefEditor.commit();
    }

    public static int GETDEVICETYPE() {
        return preferences.getInt("type", 2);
    }

    public static void PUT_PUSHTYPE(int pushtype) {
        // The key is case-sensitive and must stay "Pushtype" to match `GET_PUSHTYPE`.
        prefEditor.putInt("Pushtype", pushtype);
        prefEditor.commit();
    }

    public static int GET_APPID() {
        return preferences.getInt("appid", 3);
    }

    public static void PUT_APPID(int appId) {
        prefEditor.putInt("appid", appId);
        prefEditor.commit();
    }

    public static int GET_PUSHTYPE() {
        return preferences.getInt("Pushtype", 0);
    }

    public static void PUT_MESSAGE(String message) {

        prefEditor.commit();
    }

    public static void PUT_ALERT(String message) {
        prefEditor.putString("alert", message);
        prefEditor.commit();
    }

    public static String GET_ALERT() {
        return preferences.getString("alert", "");
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }


}
