/*
 * Gson body that pairs a user id with a checksum: the lowercase hex MD5 of the id's bytes in the
 * platform's default charset.
 */
package com.galvano.sso.data.user.requests;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeactivateUserRequest extends BaseModel {
    @SerializedName("userId")
    String userId;
    @SerializedName("checksum")
    String checksum;

    public DeactivateUserRequest(String userId, String ignored) {
        this.userId = userId;

        String md5 = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null userId throws here; the finally block still runs, and the exception then
            // leaves the constructor.
            digest.update(userId.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps the signed byte to 0–255, and the loop pads to two
                // digits: byte -1 gives ff, and byte 10 gives a, padded to 0a. The 16 digest bytes
                // therefore make 32 characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("SpochEncoder", e.getMessage());
        } finally {
            // If MD5 is unavailable, the checksum is left empty.
            checksum = md5;
        }
    }
}
