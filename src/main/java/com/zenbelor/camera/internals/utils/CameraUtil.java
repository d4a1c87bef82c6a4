/*
 * Holds two static camera helpers: one combines the display rotation with the configuration
 * orientation to tell whether the device is landscape at rotation 0, and the other turns on video
 * stabilization in camera parameters unless the running model is in a block list. The block list
 * lookup goes through IgnoreCaseList, whose contains compares model names without regard to case.
 * The helpers share no state.
 */
package com.zenbelor.camera.internals.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;

@Deprecated
public class CameraUtil {

    /**
     * Find the current orientation
     *
     * @return {@link android.content.res.Configuration#ORIENTATION_LANDSCAPE} or {@link android.content.res.Configuration#ORIENTATION_PORTRAIT}
     */
    public static int getDeviceOrientation(Context activityContext) {
        WindowManager manager = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
        Configuration configuration = activityContext.getResources().getConfiguration();
        int rotation = manager.getDefaultDisplay().getRotation();
        // Rotation 0 or 180 keeps the display's natural axes and 90 or 270 swaps them, so rotation
        // 90 with a portrait configuration means the unrotated display is landscape.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }

    }

    /**
     * Only edits the given Parameters object, which affects the hardware once those parameters are
     * applied to the camera.
     */
    public static void enableVideoStabilization(Camera.Parameters camParams) {
        // Prepare a list of models (OMG), that due to hardware bugs, video stabilization is not supported.
        final IgnoreCaseList listOfModels = new IgnoreCaseList();
        // Duplicate entries in this list do not change the lookup result.
        Collections.addAll(listOfModels,
                "GT-I9505G", "SC-04E",
                "GT-I9500",
                "SCH-I959",
                "SHV-E300K", "SHV-E300L", "SHV-E300S",
                "GT-I9505", "GT-I9508", "GT-I9508C",
                "SAMSUNG-SGH-I337Z", "SAMSUNG-SGH-I337", "SGH-I337M",
                "SGH-M919V", "SCH-R970C", "SCH-R970X",
                "SCH-I545L", "SPH-L720T", "SPH-L720", "SM-S975L",
                "SGH-S970G", "SGH-M919", "SCH-R970", "SCH-I545",
                "GT-I9507", "GT-I9507V",
                "GT-I9515", "GT-I9515L",
                "GT-I9505X", "GT-I9508V", "GT-I9506",
                "SHV-E330K", "SHV-E330L",
                "GT-I9295",
                "SAMSUNG-SGH-I537", "SGH-I537",
                "SHV-E470S",
                "GT-I9502",
                "GT-I9505G", "SHV-E330S",
                "GT-I9190", "GT-I9192", "GT-I9195", "GT-I9195L",
                "GT-I9195T", "GT-I9195X", "GT-I9197",
                "SGH-I257M", "SHV-E370K", "SHV-E370D",
                "SCH-I435L", "SPH-L520", "SCH-R890", "SCH-I435",
                "GT-I9192I", "GT-I9195I", "SAMSUNG-SGH-I257",
                "SM-C101", "SAMSUNG-SM-C105A", "SM-C105L", "SM-C105S",
                 "SM-C105");

        if (camParams.isVideoStabilizationSupported()) {
        	// An already enabled setting is left as is, even for a listed model.
        	if (camParams.getVideoStabilization()) {
	        	Log.i("CameraUtil", "Video stabilization already enabled");
        	} else if (!listOfModels.contains(Build.MODEL)) { //block list of broken devices
            	Log.i("CameraUtil", "Enabling video stabilization...");
        		camParams.setVideoStabilization(true);
        	} else {
	        	Log.i("CameraUtil", "Disabling video stabilization due to hardware bugs");
	        	camParams.setVideoStabilization(false);
        	}
        } else {
        	Log.i("CameraUtil", "This device does not support video stabilization");
        }
	
	}

    /**
     * Only contains ignores case, while indexOf, remove and other lookups keep the plain ArrayList
     * comparison.
     */
    public static class IgnoreCaseList extends ArrayList<String> {
        @Override
        public boolean contains(Object object) {
            // A non-String argument throws ClassCastException, and a null one throws
            // NullPointerException once the list has an element, so callers pass a non-null model
            // name.
            String string = (String) object;
            for (String str : this) {
                if (string.equalsIgnoreCase(str))
                    return true;
            }
            return false;
        }
    }
}
