package com.galvano.media.base.dataModels

import android.os.Parcel
import android.os.Parcelable

/**
 * A stretch of the video to play, from startTime to endTime in milliseconds. With time skip on,
 * the player jumps over the gaps between ranges.
 */
data class SkipTimeRange(
    val startTime: Long,
    val endTime: Long,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkipTimeRange> {
            override fun createFromParcel(source: Parcel) =
                SkipTimeRange(source.readLong(), source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<SkipTimeRange>(size)
        }
    }
}
