/*
 * Deactivation request for a user id, whose constructor derives the checksum as the lowercase hex
 * MD5 digest of that id; getQueryParams renders both as a query string.
 */
package com.galvano.spoch.models.requests;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeactivateUserRequest extends BaseModel {

    @SerializedName("userId")
    String userId;
    @SerializedName("checksum")
    String checksum;

    public DeactivateUserRequest(String userId, String checksum) {
        this.userId = userId;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(userId.getBytes());
            byte[] messageDigestMD5 = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte bytes : messageDigestMD5) {
                // The 0xFF mask maps a negative byte to 0-255 and the loop pads to two digits: 10
                // gives 0a, -1 gives ff, so the 16 digest bytes make 32 characters.
                String xsx = Integer.toHexString(bytes & 0xFF);
                while (xsx.length() < 2) {
                    xsx = "0" + xsx;
                }
                stringBuilder.append(xsx);
            }
            checksum = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("SpochEncoder", e.toString());
            // If MD5 is unavailable, the error is logged and the checksum is left empty.
            checksum = "";
        }

        // The checksum argument has been replaced by the computed value by this point.
        this.checksum = checksum;
    }

    public String getQueryParams() {
        return "userId=" + userId + "&checksum=" + checksum;
    }
}
