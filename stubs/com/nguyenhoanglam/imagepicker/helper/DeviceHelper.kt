// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: the
// device check that picks the image-read permission.
package com.nguyenhoanglam.imagepicker.helper

import android.os.Build

object DeviceHelper {

    /**
     * Whether the device runs Android 13 (API 33) or later, where images are read with
     * READ_MEDIA_IMAGES.
     */
    fun isMinSdk33(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
