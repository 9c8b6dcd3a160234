/*
 * Wraps one preview URL, read from the JSON key preview_url, and makes it Parcelable.
 * writeToParcel and CREATOR write and read that single nullable string.
 */
package aani.brothers.iconchanger.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreviewItem(

    @field:SerializedName("preview_url")
    val previewUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(previewUrl)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewItem> {

            // Reads back the one string that writeToParcel wrote; a null that was written comes
            // back as null.
            override fun createFromParcel(parcel: Parcel): PreviewItem {
                return PreviewItem(
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<PreviewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
