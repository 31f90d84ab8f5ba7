/*
 * Reports whether the device has a usable camera: it needs the system's any-camera feature flag
 * and, only if that flag is set, a camera count above zero from the legacy Camera API.
 */
package com.ralranex.scanbarIL0825DT30;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraCheck {
    public static boolean AnyCameraPresent(Context _context){
        boolean ResFlag = false;
        // check the PackageManager feature
        PackageManager pm = _context.getPackageManager();
        ResFlag = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        // The camera count is only queried once the feature flag is true, so a device without the
        // feature returns false without touching the Camera class.
        if ( ResFlag == true ){
            // check the Camera Class
            int numCameras = Camera.getNumberOfCameras();
            ResFlag = (numCameras>0);
        }
        return ResFlag;
    }
}
