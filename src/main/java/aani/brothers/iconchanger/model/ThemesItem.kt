/*
 * Holds one theme's preview list, name, archive URL, id and icon preview, filled from JSON by Gson
 * through the serialized names and passed between screens as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, with a 0/1 flag before the nullable list and
 * the nullable Int so that null survives the round trip.
 */
package aani.brothers.iconchanger.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThemesItem(

	@field:SerializedName("preview")
	val preview: List<PreviewItem>? = null,

	@field:SerializedName("themeName")
	val themeName: String? = null,

	@field:SerializedName("zipUrl")
	val zipUrl: String? = null,

	@field:SerializedName("themeId")
	val themeId: Int? = null,

	@field:SerializedName("icon_preivew")
	val iconPreview: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A 0 marks a null list, while 1 is followed by the count and then each PreviewItem in
        // turn, so an empty list writes 1 then 0.
        if (preview == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(preview.size)
            preview.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        writeString(themeName)
        writeString(zipUrl)
        if (themeId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(themeId)
        }
        writeString(iconPreview)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemesItem> {
        override fun createFromParcel(parcel: Parcel): ThemesItem {
            val preview =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<PreviewItem>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(PreviewItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            val themeName = parcel.readString()
            val zipUrl = parcel.readString()
            // The flag int is always consumed, and the next int is read as the id only when the
            // flag is nonzero.
            val themeId = if (parcel.readInt() == 0) null else parcel.readInt()
            val iconPreview = parcel.readString()
            return ThemesItem(preview, themeName, zipUrl, themeId, iconPreview)
        }

        override fun newArray(size: Int): Array<ThemesItem?> {
            return arrayOfNulls(size)
        }
    }
}
