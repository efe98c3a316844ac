// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: the
// picker's settings, the picked image and the folder it saves to, with the members the app uses.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri

/**
 * Where the picker saves camera shots.
 */
enum class RootDirectory {
    DCIM, PICTURES, DOWNLOADS
}

/**
 * One picked image.
 */
class Image(val uri: Uri)

/**
 * The picker's look and limits; the stand-in picks one image through the system's picker, so
 * only maxSize matters to it.
 */
data class ImagePickerConfig(
    val statusBarColor: String? = null,
    val toolbarColor: String? = null,
    val isLightStatusBar: Boolean = false,
    val backgroundColor: String? = null,
    val doneButtonText: String? = null,
    val limitMessage: String? = null,
    val titleColor: String? = null,
    val subTitleColor: String? = null,
    val arrowColor: String? = null,
    val includeVideo: Boolean = false,
    val includeAnimation: Boolean = false,
    val showCamera: Boolean = true,
    val showNumberIndicator: Boolean = false,
    val maxSize: Int = 1,
    val savePath: RootDirectory = RootDirectory.DCIM,
    val doneTitle: String? = null,
    val folderTitle: String? = null,
    val imageTitle: String? = null,
    val folderMode: Boolean = false,
    val rootDirectoryName: String? = null,
    val folderDisplayMode: Boolean = false
)
