/*
 * Creates four typefaces from the device's sans-serif families once, when the object is first
 * used, and exposes them to Java as static fields. Every other typeface field is an alias for
 * regular, bold or medium. current, instance and typefaces each point at the object itself.
 * Changing how a base face is created therefore changes all of its aliases.
 */
package fonts

import android.graphics.Typeface

/**
 * The app's typefaces (the device's sans-serif family); current, instance and typefaces are this
 * object under the names the screens use.
 */
object AppFonts {
    @JvmField
    val current: AppFonts = this

    @JvmField
    val instance: AppFonts = this

    @JvmField
    val typefaces: AppFonts = this

    @JvmField
    val regular: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    @JvmField
    val light: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

    @JvmField
    val medium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    /**
     * Bold is the plain sans-serif family with the BOLD style, while light and medium are separate
     * family names with the normal style.
     */
    @JvmField
    val bold: Typeface = Typeface.create("sans-serif", Typeface.BOLD)

    @JvmField
    val regularTypeface: Typeface = regular

    @JvmField
    val bodyFont: Typeface = regular

    @JvmField
    val primaryTypeface: Typeface = regular

    @JvmField
    val typeface: Typeface = regular

    @JvmField
    val boldTypeface: Typeface = bold

    @JvmField
    val titleFont: Typeface = bold

    @JvmField
    val headerFont: Typeface = bold

    @JvmField
    val accent: Typeface = medium

    @JvmField
    val accentFont: Typeface = medium

    @JvmField
    val buttonFont: Typeface = medium
}
