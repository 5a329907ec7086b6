// Stand-in for the LINE SDK (not served by the registry): the LINE login screen. LINE sign-in is
// not available in this build, so the screen closes at once and hands back a cancelled login, as
// when the user backs out of LINE.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.auth.LineLoginResult;

public class LineAuthenticationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("authentication_result", LineLoginResult.canceled(""));
        setResult(RESULT_OK, result);
        finish();
    }
}
