// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: its
// launcher opens the system's image picker (ACTION_GET_CONTENT, image/*) and hands the picked image
// to the callback, or an empty list when the user backs out.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig

class ImagePickerLauncher(private val launcher: ActivityResultLauncher<String>) {

    fun launch(config: ImagePickerConfig) {
        launcher.launch("image/*")
    }
}

/**
 * Registers the picker with the activity; call it while the activity is being created.
 */
fun ComponentActivity.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher {
    return ImagePickerLauncher(registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        callback(if (uri != null) arrayListOf(Image(uri)) else ArrayList())
    })
}
