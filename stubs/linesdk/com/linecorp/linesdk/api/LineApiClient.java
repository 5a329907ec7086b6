// Stand-in for the LINE SDK (not served by the registry). No LINE login ever succeeds in this
// build, so no LINE token is stored: every token call answers with an error, as the SDK does
// without a logged-in user.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;

public class LineApiClient {
    private final String channelId;

    LineApiClient(String channelId) {
        this.channelId = channelId;
    }

    private <T> LineApiResponse<T> noToken() {
        return LineApiResponse.createAsError(LineApiResponseCode.INTERNAL_ERROR,
                new LineApiError("No LINE access token is stored for channel " + channelId));
    }

    public LineApiResponse<Void> verifyToken() {
        return noToken();
    }

    public LineApiResponse<LineAccessToken> refreshAccessToken() {
        return noToken();
    }

    public LineApiResponse<Void> logout() {
        return noToken();
    }
}
