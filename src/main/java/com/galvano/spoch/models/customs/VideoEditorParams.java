/*
 * Extends VideoParams with editor state and carries all of it through Android Parcels: annotation
 * lists, filter conditions, tagged users, creator wrappers and several mode flags. The parcel
 * constructor lets VideoParams read its fields first. It then reads this class's fields in exactly
 * the order that writeToParcel writes them after the superclass. Any new field must therefore be
 * written and read at the same position.
 */
package com.galvano.spoch.models.customs;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.utils.videos.callback.EditActionMode;

import java.util.ArrayList;
import java.util.List;

public class VideoEditorParams extends VideoParams {
    public List<Annotation> originalAnnotations;
    public Annotations annotations;
    public List<AnnotationAdapterItem> filterConditions;
    /**
     * Not written to the parcel, so a restored instance always has false here.
     */
    public boolean isCreateVideoCommentMode = false;
    public CreatorWrapper annotationReplyCreatorWrapper;
    public List<User> taggedUsers;
    public CreatorWrapper filterCreator;
    /**
     * Also left out of the parcel; it comes back false after a round trip.
     */
    public boolean isPenSelected;
    public boolean isCommentVideo;
    public boolean isEditMode;
    public boolean isEditThreadMode;
    public EditActionMode editMode;
    public boolean hasEditMode;

    public VideoEditorParams() {
        editMode = EditActionMode.PREVIEW_MODE;
        hasEditMode = false;
    }

    public VideoEditorParams(Parcel source) {
        super(source);
        // Defaults set before reading; editMode and hasEditMode are overwritten further down by
        // the values in the parcel.
        editMode = EditActionMode.PREVIEW_MODE;
        hasEditMode = false;
        // The lists are created here and filled by readList, so restored lists are non-null.
        this.originalAnnotations = new ArrayList<Annotation>();
        source.readList(this.originalAnnotations, Annotation.class.getClassLoader());
        this.annotations = (Annotations) source.readSerializable();
        this.filterConditions = new ArrayList<AnnotationAdapterItem>();
        source.readList(this.filterConditions, AnnotationAdapterItem.class.getClassLoader());
        this.taggedUsers = new ArrayList<User>();
        source.readList(this.taggedUsers, User.class.getClassLoader());
        this.filterCreator = (CreatorWrapper) source.readSerializable();
        this.isCommentVideo = source.readByte() != 0;
        this.isEditMode = source.readByte() != 0;
        this.isEditThreadMode = source.readByte() != 0;
        int tmpEditMode = source.readInt();
        // -1 decodes to a null editMode, and any other value is used as an ordinal, so reordering
        // the EditActionMode constants would change what a stored value means.
        this.editMode = tmpEditMode == -1 ? null : EditActionMode.values()[tmpEditMode];
        this.hasEditMode = source.readByte() != 0;
        this.annotationReplyCreatorWrapper = (CreatorWrapper) source.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, to match super(source) being the first read in the parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeList(this.originalAnnotations);
        dest.writeSerializable(this.annotations);
        dest.writeList(this.filterConditions);
        dest.writeList(this.taggedUsers);
        dest.writeSerializable(this.filterCreator);
        dest.writeByte(this.isCommentVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditThreadMode ? (byte) 1 : (byte) 0);
        // Writes the ordinal, or -1 for null, to match the decode in the parcel constructor.
        dest.writeInt(this.editMode == null ? -1 : this.editMode.ordinal());
        dest.writeByte(this.hasEditMode ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.annotationReplyCreatorWrapper);
    }

    public static final Parcelable.Creator<VideoEditorParams> CREATOR = new Parcelable.Creator<VideoEditorParams>() {
        @Override
        public VideoEditorParams[] newArray(int size) {
            return new VideoEditorParams[size];
        }

        @Override
        public VideoEditorParams createFromParcel(Parcel source) {
            return new VideoEditorParams(source);
        }
    };
}
