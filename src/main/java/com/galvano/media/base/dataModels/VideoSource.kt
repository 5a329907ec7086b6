/*
 * Makes a rendition Parcelable and Serializable. writeToParcel and the private Parcel constructor
 * mirror each other field by field and must stay in step.
 */
package com.galvano.media.base.dataModels

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One playable rendition of a video. key is the rendition's height class (360, 720, 1080) and
 * orders the sources; the controller labels it "${key}p".
 */
data class VideoSource(
    val key: Int,
    val type: String,
    val videoCodec: String,
    val url: String,
    val width: Int,
    val height: Int,
    val duration: Double,
    val fps: Double,
    val frameCount: Int,
    val fileSize: Long,
    val timeSkipTime: Int = 0,
    val timeSkipMeasurement: String = "s",
) : Parcelable, Serializable {

    /**
     * Reads in exactly the order writeToParcel writes. Each !! relies on the writer never storing
     * a null string, which holds because every String property is non-null.
     */
    private constructor(parcel: Parcel) : this(
        key = parcel.readInt(),
        type = parcel.readString()!!,
        videoCodec = parcel.readString()!!,
        url = parcel.readString()!!,
        width = parcel.readInt(),
        height = parcel.readInt(),
        duration = parcel.readDouble(),
        fps = parcel.readDouble(),
        frameCount = parcel.readInt(),
        fileSize = parcel.readLong(),
        timeSkipTime = parcel.readInt(),
        timeSkipMeasurement = parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(key)
        dest.writeString(type)
        dest.writeString(videoCodec)
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeDouble(duration)
        dest.writeDouble(fps)
        dest.writeInt(frameCount)
        dest.writeLong(fileSize)
        dest.writeInt(timeSkipTime)
        // This write comes last to match the constructor's last read. A new property must be
        // written and read at the same position in both.
        dest.writeString(timeSkipMeasurement)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoSource> {
            // CREATOR can call the private constructor because the companion object is declared
            // inside the class.
            override fun createFromParcel(source: Parcel) = VideoSource(source)

            override fun newArray(size: Int) = arrayOfNulls<VideoSource>(size)
        }
    }
}
