/*
 * Stand-in for the social-share SDK's WeChat callback activity, which no reachable registry
 * serves. It handles no share result: it only closes itself, so that WXEntryActivity can start.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
