// Stand-in for the LINE SDK (not served by the registry): starts a LINE login. The login screen of
// this build is LineAuthenticationActivity, which ends every attempt as cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public class LineLoginApi {

    public static Intent getLoginIntent(Context context, LineAuthenticationConfig config, LineAuthenticationParams params) {
        Intent intent = new Intent(context, LineAuthenticationActivity.class);
        intent.putExtra("channel_id", config.getChannelId());
        return intent;
    }
}
