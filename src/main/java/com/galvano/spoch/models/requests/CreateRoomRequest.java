/*
 * Request body for creating a room. When no picture is given, the constructor builds one from a
 * randomly chosen palette color, so pictureDataUrl is set either way.
 */
package com.galvano.spoch.models.requests;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class CreateRoomRequest extends BaseModel {

    @SerializedName("name")
    final
    String name;
    @SerializedName("details")
    final String details;
    @SerializedName("permissions")
    final
    ArrayList<String> permissions;
    @SerializedName("pictureDataUrl")
    String pictureDataUrl;

    public CreateRoomRequest(String name, String details, String pictureDataUrl, ArrayList<String> permissions) {
        this.name = name;
        this.details = details;

        if (pictureDataUrl != null) {
            this.pictureDataUrl = pictureDataUrl;
        } else {
            // Fallback: a 400 by 400 bitmap in one color is PNG-compressed, Base64-encoded on a
            // single line with NO_WRAP, and given the data:image/png;base64, prefix.
            Bitmap bitmapColor = getImageBitmap(getRandomColor());
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            // The quality argument is ignored for lossless PNG.
            bitmapColor.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);

            byte[] b = byteArrayBitmapStream.toByteArray();
            String encodedString = Base64.encodeToString(b, Base64.NO_WRAP);
            this.pictureDataUrl = "data:image/png;base64," + encodedString;
        }
        this.permissions = permissions;
    }

    private Bitmap getImageBitmap(String color) {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(color));
        return bitmap;
    }

    private String[] listColor() {
        String[] colors = {"#c94a2e", "#288b52", "#176f9c", "#343331", "#9d5d81", "#d2ff00", "#acacab"};
        return colors;
    }

    /**
     * nextInt(size) returns 0 to size-1, so with seven colors the index runs 0 to 6 and always
     * stays inside the array.
     */
    private String getRandomColor() {
        Random rand = new Random();
        int size = listColor().length;
        int color = rand.nextInt(size);

        return listColor()[color];
    }
}
