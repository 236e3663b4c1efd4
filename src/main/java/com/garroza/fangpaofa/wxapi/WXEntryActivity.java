/*
 * Receives WeChat callbacks by extending Umeng's WXCallbackActivity and adds nothing of its own.
 */
package com.garroza.fangpaofa.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
