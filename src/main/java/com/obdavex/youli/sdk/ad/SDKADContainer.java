/*
 * Wraps the NGA SDK so a caller can initialize it and load video ads, reporting each outcome to an
 * FYADContainerCallback as an SDKResponse carrying SUCCESS or FAILURE. The single instance from
 * getInstance is used by calling doInit first, which stores the callback, and then ADShow, which
 * loads an ad with mAdListener attached. That listener shows the ad as soon as the SDK reports it
 * ready and forwards show, request, error and close events to the stored callback. The listener
 * reads containerCallback, so an ad event arriving before doInit has run would throw a
 * NullPointerException. The lifecycle hooks at the end do nothing.
 */
package com.obdavex.youli.sdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.obdavex.youli.sdk.admanager.FYADContainerCallback;
import com.obdavex.youli.sdk.admanager.SDKResponse;

import java.util.HashMap;
import java.util.Map;

public class SDKADContainer {
	private static final int MY_PERMISSIONS_REQUEST = 1;
	private static boolean hasGetPermission = false;

	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * partly constructed object.
	 */
	private static volatile SDKADContainer instance = null;

	/**
	 * Set by doInit and read by both init callbacks and by the show, request, error and close
	 * events of mAdListener.
	 */
	private FYADContainerCallback containerCallback;

	NGASDK ngasdk = null;

	private SDKADContainer() {
	}

	/**
	 * The outer check skips the lock once the instance exists; the inner check stops two threads
	 * that both saw null from each creating an instance.
	 */
	public static SDKADContainer getInstance() {
		if (instance == null) {
			synchronized (SDKADContainer.class) {
				if (instance == null) {
					instance = new SDKADContainer();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param containerCallback
	 */
	public void doInit(final Activity activity, final FYADContainerCallback containerCallback) {
		this.containerCallback = containerCallback;
		Log.e("FYSDK", "msg1");
		NGASDK ngsdk = NGASDKFactory.getNGASDK();

		Map<String, Object> args = new HashMap<String, Object>();
		// 设置 AppId，渠道 id
		args.put("appId", "YOUR_APP_ID");
		// 设置是否为 Debug 模式
		args.put("debugMode", false);
		// The result arrives asynchronously: success() reports SUCCESS and fail() reports FAILURE,
		// and the Throwable is not forwarded.
		ngsdk.init(activity, args, new NGASDK.InitCallback() {
			@Override
			public void success() {
				SDKResponse resp = new SDKResponse();
				resp.setCode(SDKResponse.SUCCESS);
				containerCallback.onInitListener(resp);
			}

			@Override
			public void fail(Throwable throwable) {
				SDKResponse resp = new SDKResponse();
				resp.setCode(SDKResponse.FAILURE);
				containerCallback.onInitListener(resp);
			}
		});
	}

	/**
	 * 广告调用
	 */
	private NGAVideoController mController;

	/**
	 * Attached to every load started by ADShow; each SDK event here becomes one callback call or
	 * only a log line.
	 */
	NGAVideoListener mAdListener = new NGAVideoListener() {
		@Override
		public void onShowAd() {

			Log.e("FYSDK", "onShowAd()");
			SDKResponse response = new SDKResponse();
			response.setCode(SDKResponse.SUCCESS);
			containerCallback.onAdShow(response);

		}

		@Override
		public void onRequestAd() {
			// 广告请求完毕
			Log.e("FYSDK", "onRequestAd()");
			SDKResponse response = new SDKResponse();
			response.setCode(SDKResponse.SUCCESS);
			containerCallback.onRequestSuccess(response);
		}

		// The ad is shown here automatically once it is ready, so callers of ADShow never call
		// show themselves; the controller is kept in mController.
		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			// 广告准备完毕
			// 在此处展示广告
			mController = (NGAVideoController) controller;
			mController.showAd();

		}

		// Only the FAILURE code reaches the callback; status is dropped and msg is only logged.
		@Override
		public void onErrorAd(int status, String msg) {
			Log.e("FYSDK", "onErrorAd()" + msg);
			SDKResponse response = new SDKResponse();
			response.setCode(SDKResponse.FAILURE);
			containerCallback.onAdFailed(response);
		}

		@Override
		public void onCloseAd() {
			Log.e("FYSDK", "onCloseAd()");
			SDKResponse response = new SDKResponse();
			response.setCode(SDKResponse.SUCCESS);
			containerCallback.onAdClose(response);

		}

		// Clicks and completed playback are only logged and are not forwarded to
		// containerCallback.
		@Override
		public void onClickAd() {
			// 用户点击广告
			Log.e("FYSDK", "onClickAd()");
		}

		@Override
		public void onCompletedAd() {
			// 一般是视频广告完整播放结束时触发
			Log.e("FYSDK", "onCompletedAd()");
		}

	};

	/**
	 * Each call starts a new load, and the outcome arrives through mAdListener rather than a
	 * return value.
	 */
	public void ADShow(final Activity context, Boolean type) {
		ngasdk = NGASDKFactory.getNGASDK();
		NGAVideoProperties properties = new NGAVideoProperties(context, "YOUR_APP_ID", "YOUR_PLACEMENT_ID");
		properties.setListener(mAdListener);
		ngasdk.loadAd(properties);
	}

	/**
	 * These lifecycle and intent hooks are empty, so calling them has no effect.
	 */
	public void doOnCreate(Activity activity) {

	}

	public void doOnStart(Activity activity) {

	}

	public void doOnResumed(Activity activity) {

	}

	public void doOnPaused(Activity activity) {

	}

	public void doOnStop(Activity activity) {

	}

	public void doOnDestroy(Activity activity) {

	}

	public void doOnRestart(Activity activity) {

	}

	public void doOnActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
	}

	public void doOnNewIntent(Activity activity, Intent intent) {
	}

}
