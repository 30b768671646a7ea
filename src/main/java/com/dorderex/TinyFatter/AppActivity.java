package com.dorderex.TinyFatter;

import android.content.Intent;
import android.os.Bundle;

import com.obdavex.youli.sdk.SDKAccount;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the SDK, and every lifecycle step goes on to SDKAccount.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity appActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
        ObdavexSDK.initObdavexSDK2();
        SDKAccount.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKAccount.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKAccount.getInstance().onResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKAccount.getInstance().onPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKAccount.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKAccount.getInstance().onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKAccount.getInstance().onRestart(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKAccount.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKAccount.getInstance().onNewIntent(this, intent);
    }

    /**
     * The game's own exit.
     */
    public static void exitGame() {
        appActivity.finish();
    }
}
