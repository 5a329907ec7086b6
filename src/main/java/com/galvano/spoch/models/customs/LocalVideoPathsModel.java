/*
 * Pairs a local video file path with its media store Uri and carries the pair through Android
 * Parcels, with Gson names on both fields. The parcel constructor reads the path and then the Uri,
 * in the same order that writeToParcel writes them. Equality and hashing look at the path alone,
 * so two instances with the same path but different Uris count as one in sets and maps.
 */
package com.galvano.spoch.models.customs;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class LocalVideoPathsModel extends BaseModel implements Parcelable {
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("mediaStoreUri")
    public Uri mediaStoreUri;

    public LocalVideoPathsModel(final String filePath, final Uri contentUri) {
        this.filePath = filePath;
        this.mediaStoreUri = contentUri;
    }

    public LocalVideoPathsModel(Parcel source) {
        this.filePath = source.readString();
        // readValue with the Uri class loader restores whatever writeValue stored, including null.
        this.mediaStoreUri = (Uri) source.readValue(Uri.class.getClassLoader());
    }

    public static final Creator<LocalVideoPathsModel> CREATOR = new Creator<LocalVideoPathsModel>() {
        @Override
        public LocalVideoPathsModel[] newArray(int size) {
            return new LocalVideoPathsModel[size];
        }

        @Override
        public LocalVideoPathsModel createFromParcel(Parcel source) {
            return new LocalVideoPathsModel(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeValue(this.mediaStoreUri);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalVideoPathsModel)) return false;
        LocalVideoPathsModel that = (LocalVideoPathsModel) o;
        // filePath must be non-null here because equals is called on it directly.
        return this.filePath.equals(that.filePath);
    }
    @Override
    public int hashCode() {
        // Matches equals by hashing only filePath, so equal objects always share a hash.
        return filePath.hashCode();
    }
}
