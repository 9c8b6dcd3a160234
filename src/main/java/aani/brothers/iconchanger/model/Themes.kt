/*
 * Wraps a nullable list of ThemesItem, parsed from the JSON key themes, and makes it Parcelable.
 * writeToParcel writes a presence flag, then the item count, then each item in order. CREATOR
 * reads the same sequence back, so the two must be changed together.
 */
package aani.brothers.iconchanger.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Themes(

    @field:SerializedName("themes")
    val themes: List<ThemesItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(themes == null) {

            // The flag 0 marks a null list. An empty list is written as 1 followed by size 0, so
            // null and empty stay distinct after a round trip.
            parcel.writeInt(0)
        }
        else {

            parcel.writeInt(1)
            parcel.writeInt(themes.size)
            themes.forEach {

                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Themes> {

            override fun createFromParcel(parcel: Parcel): Themes {

                val list = if (parcel.readInt() == 0)
                    null
                else
                    parcel.run {
                        val size = readInt()
                        MutableList(size) {
                            // Each item must read exactly what its own writeToParcel wrote;
                            // otherwise every later item would be read from the wrong position.
                            ThemesItem.CREATOR.createFromParcel(this)
                        }
                    }
                return Themes(list)
            }

            override fun newArray(size: Int): Array<Themes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
