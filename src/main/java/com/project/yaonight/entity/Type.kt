/*
 * A selectable tag. It is handed to ChoiceTagDialogFragment in a Bundle, so it is Parcelable
 * (written by hand, no parcelize plugin in the build). choose: 1 = selected, 0 = not.
 */
package com.project.yaonight.entity

import android.os.Parcel
import android.os.Parcelable

data class Type(
    val id: Int,
    val name: String,
    var choose: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(choose)
    }

    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(source: Parcel): Type =
            Type(source.readInt(), source.readString() ?: "", source.readInt())

        override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
    }
}
