/*
 * Checks with Robolectric that CameraCheck.AnyCameraPresent reports a camera only when
 * FEATURE_CAMERA_ANY is declared and at least one camera info is registered. The single test flips
 * each condition in turn on the shared application context.
 */
package com.ralranex.scanbarIL0825DT30;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraCheckTest {

    @Test
    public void cameraNeedsBothTheFeatureAndACamera() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // A camera is registered but the feature is off, so the answer must still be false.
        assertFalse(CameraCheck.AnyCameraPresent(context));

        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        assertTrue(CameraCheck.AnyCameraPresent(context));

        // With the feature still on, removing every camera info must turn the answer false again.
        ShadowCamera.clearCameraInfo();
        assertFalse(CameraCheck.AnyCameraPresent(context));
    }
}
