// Stand-in for the LINE SDK (not served by the registry): the LINE channel a login runs against.
package com.linecorp.linesdk.auth;

import android.content.Context;

public class LineAuthenticationConfig {
    private final String channelId;

    private LineAuthenticationConfig(Builder builder) {
        this.channelId = builder.channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public static class Builder {
        private final String channelId;

        public Builder(String channelId, Context context) {
            this.channelId = channelId;
        }

        public LineAuthenticationConfig build() {
            return new LineAuthenticationConfig(this);
        }
    }
}
