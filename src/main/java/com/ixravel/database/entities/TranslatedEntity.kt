/*
 * Holds one text in three languages, read from JSON through Gson under locale-tagged keys and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel use the
 * same arabic, english, french order, and the two must stay in step or values land in the wrong
 * field.
 */
package com.ixravel.database.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TranslatedEntity(
    @SerializedName("ar-sa")
    var arabic: String? = "",
    @SerializedName("en-us")
    var english: String? = "",
    @SerializedName("fr")
    var french: String? = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(arabic)
        writeString(english)
        writeString(french)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TranslatedEntity> {
        override fun createFromParcel(parcel: Parcel): TranslatedEntity {
            // readString can return null, which the nullable fields accept as they are.
            return TranslatedEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TranslatedEntity?> {
            return arrayOfNulls(size)
        }

    }

}
