// Stand-in for the LINE SDK (not served by the registry): the outcome of a LINE login, handed back
// in the result intent under "authentication_result".
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;

/**
 * Holds the outcome of a LINE login. This stub's factories build only cancelled or internal-error
 * results, and it parcels just the code, the access-token string, the ID-token string and the
 * error message as four strings. Unlike the LINE SDK's result, it has no user profile, friendship
 * status or isSuccess.
 */
public class LineLoginResult implements Parcelable {
    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;
    private final LineIdToken lineIdToken;
    private final LineApiError errorData;

    private LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential,
                            LineIdToken lineIdToken, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.lineIdToken = lineIdToken;
        this.errorData = errorData;
    }

    public static LineLoginResult internalError(String message) {
        return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, new LineApiError(message));
    }

    public static LineLoginResult canceled(String message) {
        return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError(message));
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }

    public LineIdToken getLineIdToken() {
        return lineIdToken;
    }

    public LineApiError getErrorData() {
        return errorData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode.name());
        dest.writeString(lineCredential == null ? null : lineCredential.getAccessToken().getTokenString());
        dest.writeString(lineIdToken == null ? null : lineIdToken.getRawString());
        dest.writeString(errorData == null ? null : errorData.getMessage());
    }

    public static final Creator<LineLoginResult> CREATOR = new Creator<LineLoginResult>() {
        @Override
        public LineLoginResult createFromParcel(Parcel in) {
            LineApiResponseCode code = LineApiResponseCode.valueOf(in.readString());
            String accessToken = in.readString();
            String idToken = in.readString();
            String message = in.readString();
            return new LineLoginResult(code,
                    accessToken == null ? null : new LineCredential(new LineAccessToken(accessToken)),
                    idToken == null ? null : new LineIdToken(idToken),
                    message == null ? null : new LineApiError(message));
        }

        @Override
        public LineLoginResult[] newArray(int size) {
            return new LineLoginResult[size];
        }
    };
}
