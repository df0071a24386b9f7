/*
 * When registered as a shadow, it makes every getDeviceConfigurationInfo call return a fresh
 * ConfigurationInfo whose reqGlEsVersion is 0x20000 and whose other fields keep their defaults.
 */
package com.brarelio.noCrop.activity;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Stands for a device with OpenGL ES 2, which GPUImageView asks for; Robolectric reports none.
 */
@Implements(ActivityManager.class)
public class ShadowGles2ActivityManager extends ShadowActivityManager {

    @Implementation
    @Override
    protected ConfigurationInfo getDeviceConfigurationInfo() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        return info;
    }
}
