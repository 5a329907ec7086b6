/*
 * Models one chunk's position and key/value headers inside a file's commit parameters, which Gson
 * reads and writes through the field annotations. Equality and hashing combine the index with the
 * header list, and the list's element comparison falls to ChunkKeyValueHeader's own equals and
 * hashCode. toJson builds the same shape by hand with org.json, asking each header for its own
 * object.
 */
package com.galvano.spoch.models.uploads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains headers and position of each chunk. This represents the
 * chunkInfo objects in the commit parameters of each uploaded file.
 * @see SingleFileCommitParam
 */
public class ChunkInfo extends BaseModel {
    @SerializedName("chunkIndex")
    public int chunkIndex;
    @SerializedName("headers")
    public List<ChunkKeyValueHeader> headers;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChunkInfo)) return false;

        ChunkInfo chunkInfo = (ChunkInfo) o;

        if (chunkIndex != chunkInfo.chunkIndex) return false;
        // Two null header lists count as equal, but a null list never equals a non-null one, even
        // an empty one.
        return headers != null ? headers.equals(chunkInfo.headers) : chunkInfo.headers == null;
    }

    @Override
    public int hashCode() {
        int result = chunkIndex;
        // Example: index 2 with null headers gives 31 * 2 + 0 = 62.
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        return result;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject finalObj = new JSONObject();
        finalObj.put("chunkIndex", chunkIndex);
        JSONArray headerArr = new JSONArray();
        // A null header list still emits an empty headers array, so the key is always present in
        // the result.
        if (headers != null) {
            for (ChunkKeyValueHeader header : headers) {
                headerArr.put(header.toJson());
            }
        }
        finalObj.put("headers", headerArr);
        return finalObj;
    }

    /**
     * A key/value header of the chunk.
     */
    public static class ChunkKeyValueHeader extends BaseModel {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public String value;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChunkKeyValueHeader)) return false;

            ChunkKeyValueHeader that = (ChunkKeyValueHeader) o;

            // Both key and value must be non-null here and in hashCode, since each is dereferenced
            // directly.
            if (!key.equals(that.key)) return false;
            return value.equals(that.value);
        }

        @Override
        public int hashCode() {
            int result = key.hashCode();
            result = 31 * result + value.hashCode();
            return result;
        }

        public JSONObject toJson() throws JSONException {
            JSONObject finalObj = new JSONObject();
            finalObj.put("key", key);
            finalObj.put("value", value);
            return finalObj;
        }
    }
}
