/*
 * Connects the game's Lua code to the Obdavex account and payment SDK and to the FY
 * customer-service SDK. initObdavexSDK2 installs one SDKListener whose callbacks turn each SDK
 * response into a small JSON string. The init result is stored in initResult for Lua to poll
 * through GetInitResult. Login, logout and pay results are pushed to the Lua handles held in the
 * static fields. SetLoginListener has to run before login events can reach Lua, and ObdavexPay
 * stores its handle before starting the payment so that payCallback finds it.
 */
package com.dorderex.TinyFatter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.obdavex.youli.sdk.SDKAccount;
import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.config.SDKConfig;
import com.obdavex.youli.sdk.base.listener.SDKListener;
import com.obdavex.youli.sdk.base.service.SDKResponse;
import com.obdavex.youli.service.FYResponse;
import com.obdavex.youli.service.FYService;
import com.obdavex.youli.service.FYServiceInfo;
import com.obdavex.youli.service.FYServiceListener;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ObdavexSDK
{
	/**
	 * These are Lua function handles; -1 means none is set. The pay handle is released after one
	 * result, so each ObdavexPay call must pass a fresh one. The login handle is never released here
	 * and serves login, login failure and logout.
	 */
	static int ObdavexPayCallback = -1;
	static int ObdavexLoginCallback = -1;
	static int ObdavexServiceCallback = -1;
	/**
	 * Stays empty until initCallback runs, then holds JSON such as {"result":true} or
	 * {"result":false}, with a uuid added on the single platform type, so an empty string tells
	 * Lua that init has not reported yet.
	 */
	static String initResult = "";//记录初始化返回的消息
	/**
	 * The same version string goes to both the account SDK init and the customer-service init.
	 */
	static String game_version = "1.8.6";
	/**
	 * Cache for GetQudao; an empty value makes GetQudao read the platform extra JSON again.
	 */
	public static String qudao = "";
	
	/**
	 * Returns the current value without waiting, so a call made before initCallback runs gets the
	 * empty string.
	 */
	public static String GetInitResult()
	{
		return initResult;
	}
	
	/**
	 * Needs AppActivity.appActivity to exist already; the listener passed here receives every
	 * later login, logout, pay and exit event.
	 */
	public static void initObdavexSDK2()
	{
		SDKInitInfo initInfo = new SDKInitInfo();
		initInfo.setGameVersion(game_version);//设置游戏版本号
		SDKAccount.getInstance().doInit(AppActivity.appActivity, initInfo, new SDKListener() {
			@Override
			public void initCallback(SDKResponse resp) {
				if (resp.getCode() == SDKResponse.SUCCESS) {
					JSONObject json = new JSONObject();
					try {
						// Only the "single" platform type reports a uuid at init time; other
						// platform types report it with the login result.
						if( SDKConfig.FY_PLATFORM_TYPE.equals("single") )
						{
							//获取单机版本返回的数据
						String uuid = (String) resp.getData("uuid");
						json.put("uuid", uuid);
						}
						json.put("result", true);
					}catch (JSONException e) {
						e.printStackTrace();
					}
					// A JSONException is only printed, so initResult is still set to whatever keys
					// were put before the failure.
					initResult = json.toString();
				}
				else
				{
					JSONObject json = new JSONObject();
					try {
						json.put("result", false);
					}catch (JSONException e) {
						e.printStackTrace();
					}
					initResult = json.toString();
				}
			}

			@Override
			public void loginCallback(SDKResponse resp) {
				System.out.println("###登陆回调");
				if (resp.getCode() == SDKResponse.SUCCESS) {
				System.out.println("###登陆成功");
					// The four values go to Lua as JSON with name "loginSuccess" together with the
					// platform name, so Lua can tell which channel issued the token.
					String uuid = (String) resp.getData("uuid");
					String token = (String) resp.getData("token");
					String nickname = (String) resp.getData("nickname");
					String username = (String) resp.getData("username");
					
					// 获取其他登录信息
					System.out.println("###uuid:"+uuid);
					JSONObject json = new JSONObject();
					try {
						System.out.println("登陆回调111");
						json.put("name", "loginSuccess");
						json.put( "uuid",uuid );
						json.put( "token",token );
						json.put("nickname", nickname);
						json.put("username", username);
						json.put("platform", SDKConfig.FY_PLATFORM_NAME);
					}catch (JSONException e) {
						e.printStackTrace();
					}
					System.out.println("登陆回调222");
					// The login handle is not released after this call, so the same Lua function
					// can receive many login and logout events.
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ObdavexLoginCallback, json.toString());
					System.out.println("登陆回调333");
				}
				else
				{
					System.out.println("###登陆失败");
					JSONObject json = new JSONObject();
					try {
						json.put("name","loginFailure");
					}catch (JSONException e) {
						e.printStackTrace();
					}
					// A failure carries only the name "loginFailure" and no reason code.
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ObdavexLoginCallback, json.toString());
				}
			}

			@Override
			public void logoutCallback(SDKResponse resp) {
				// Only a successful logout is reported; any other result sends nothing to Lua.
				if (resp.getCode() == SDKResponse.SUCCESS) {
					JSONObject json = new JSONObject();
					try {
						json.put("name","logoutFinish");
					}catch (JSONException e) {
						e.printStackTrace();
					}
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ObdavexLoginCallback, json.toString());
				}
			}

			@Override
			public void payCallback(SDKResponse resp) {
				// All three branches send {"result":...}; cancel and every other failure both send
				// false, so Lua cannot tell them apart. Each branch then releases the handle.
				if (resp.getCode() == SDKResponse.SUCCESS) {
					JSONObject json = new JSONObject();
					try {
						json.put("result", true);
					}catch (JSONException e) {
						e.printStackTrace();
					}
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ObdavexPayCallback, json.toString());
					// Releasing right after the call means the handle serves exactly one payment
					// result.
					Cocos2dxLuaJavaBridge.releaseLuaFunction(ObdavexPayCallback);
				}
				else if(resp.getCode() == SDKResponse.PAY_CANCEL){
					JSONObject json = new JSONObject();
					try {
						json.put("result", false);
					}catch (JSONException e) {
						e.printStackTrace();
					}
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ObdavexPayCallback, json.toString());
					Cocos2dxLuaJavaBridge.releaseLuaFunction(ObdavexPayCallback);
				}
	            else{
	            	JSONObject json = new JSONObject();
					try {
						json.put("result", false);
					}catch (JSONException e) {
						e.printStackTrace();
					}
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ObdavexPayCallback, json.toString());
					Cocos2dxLuaJavaBridge.releaseLuaFunction(ObdavexPayCallback);
	            }
			}

			@Override
			public void pausePageCallback(SDKResponse resp) {
				// The pause result is received but nothing is done with it.
				if (resp.getCode() == SDKResponse.SUCCESS) {

				}
			}
			
			@Override
			public void exitGameCallback(SDKResponse resp) {
				// On success the activity is finished and the process ends; any other result falls
				// back to AppActivity.exitGame.
				if (resp.getCode() == SDKResponse.SUCCESS) {

					AppActivity.appActivity.finish();
					System.exit(0);
				} else {
					AppActivity.exitGame();
				}
			}
			
			//防沉迷回调
			@Override
			public void antiAddictionCallback(SDKResponse resp) {
				// The anti-addiction result is received but nothing is done with it.
				if (resp.getCode() == SDKResponse.SUCCESS) {
					
				}
			}
		});
	}
	
	//初始化客服
	public static void initService( String uuid,String name,String player_id,String timer,final int callback )
	{
		// The callback parameter is captured here rather than stored in a field and is never
		// released, so it can report both service init and service close, possibly more than once.
		FYServiceListener fySer  = new FYServiceListener() {
			@Override
			public void fysCloseCallBack(FYResponse data) {

			}

			@Override
			public void fysInitCallback(FYResponse data) {

			}
			//客服信息
			@Override
			public void fysConversationCallback(FYResponse data) {
			}
			//客服关闭信息
			@Override
			public void fysConversationCloseCallback(FYResponse data) {
			}
			//问卷系统信息
			@Override
			public void fysQuestionnaireCallback(FYResponse data) {
			}
			//问卷系统关闭统计信息
			@Override
			public void fysQuestionnaireCloseCallback(FYResponse data) {
			}
			
			@Override
			public void fysServiceInitCallback(FYResponse data) {
				//客服系统信息
				Log.e("FYSDK",(String)data.getData("hint"));
				// Success sends the SDK's hint parsed as an int, FAILURE sends hint 0, and any
				// other code sends nothing.
				if ( data.getCode() == FYResponse.SUCCESS )
				{
					String hint = (String)data.getData("hint");
					JSONObject json = new JSONObject();
					try {
						json.put("hint", Integer.valueOf(hint));
					}catch (JSONException e) {
						e.printStackTrace();
					}
				     Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, json.toString());
		
				}else if( data.getCode() == FYResponse.FAILURE ){
					JSONObject json = new JSONObject();
					try {
						json.put("hint", 0);
					}catch (JSONException e) {
						e.printStackTrace();
					}
				     Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, json.toString());
				}
			}

			@Override
			public void fysServiceCloseCallback(FYResponse data) {
				// 客服系统关闭时触发
				String hint =  (String)data.getData("hint");

				JSONObject json = new JSONObject();
				try {
					// Unlike the init path, the close path sends the parsed hint whatever the
					// response code is.
					json.put("hint", Integer.valueOf(hint));
				}catch (JSONException e) {
					e.printStackTrace();
				}
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, json.toString());
			}
		};
		
		// Player details come from the Lua arguments; the result arrives in fysServiceInitCallback
		// above.
		FYServiceInfo fyServiceInfo = new FYServiceInfo();
        fyServiceInfo.setUsername(uuid);
		// The server id is fixed at "1", matching doServiceCenter and ObdavexPay.
		fyServiceInfo.setServer_id("1");
		fyServiceInfo.setNickname(name);
		fyServiceInfo.setPlayer_id(player_id);
		fyServiceInfo.setGame_version(game_version);
		fyServiceInfo.setTs(timer);
		FYService.getInstance().doServiceInit( AppActivity.appActivity,fyServiceInfo,fySer );
	
	}
	
	/**
	 * Replaces any earlier handle without releasing it; login, login failure and logout all go to
	 * this one handle.
	 */
	public static void SetLoginListener( int callBack )
	{
		ObdavexLoginCallback = callBack;
	}
	public static void doLogin() {
		// The SDK login is posted to the UI thread, so this may be called from any thread; the
		// result comes back through loginCallback.
		AppActivity.appActivity.runOnUiThread( new Runnable(){
                   @Override
			public void run(){
			    SDKAccount.getInstance().doLogin(AppActivity.appActivity);
			}
		});
	}
	
	/**
	 * Sends a "CreateRole" event carrying the role name and id through the SDK's info-collection
	 * call.
	 */
	public static void doCollectInfo(String name, String roleId) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("function", "CreateRole");
		info.put("name", name);
		info.put("id", roleId);
		SDKAccount.getInstance().doCollectInfo(AppActivity.appActivity, info);
	}

	/**
	 * Uses the same collection call as doCollectInfo with function "NotifyZone"; the uuid is sent
	 * under the key "id".
	 */
	public static void doNotifyZone(String name, String uuid) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("function", "NotifyZone");
		info.put("name", name);
		info.put("id", uuid);
		SDKAccount.getInstance().doCollectInfo(AppActivity.appActivity, info);
	}
	
	//服务中心
	public static void doServiceCenter(String uuid,String player_id,String timer,String nick) {
		// Opens the service center with fixed play level and VIP level of "1"; only the ids,
		// nickname and timestamp come from Lua.
		FYServiceInfo fyServiceInfo = new FYServiceInfo();
		fyServiceInfo.setServer_id("1");
		fyServiceInfo.setUsername(uuid);
		fyServiceInfo.setNickname(nick);
		fyServiceInfo.setPlayLevel("1");
		fyServiceInfo.setPlayer_vip_level("1");
		fyServiceInfo.setTs(timer);
		fyServiceInfo.setPlayer_id(player_id);
		FYService.getInstance().doService(AppActivity.appActivity,
				fyServiceInfo);

	}

	//获取渠道名称
	public static String GetPlatformName()
	{
		// Returns the same value as GetPlafrom.
		return SDKConfig.FY_PLATFORM_NAME;
	}
	
	public static void doUserCenter() {
		// Only the "obdavex" platform opens the user center. Every other platform gets an account
		// switch instead.
		if( SDKConfig.FY_PLATFORM_NAME.equals( "obdavex" ))
		{
		  SDKAccount.getInstance().doUserCenter(AppActivity.appActivity);
		}else {
		  // Non-obdavex platforms get doSwitchAccount, whose result then arrives through the
		  // listener's login and logout callbacks.
		  doSwitchAccount();	
		}
	}

	public static void doSwitchAccount() {
		SDKAccount.getInstance().doSwitchAccount(AppActivity.appActivity);
	}

	public static void ObdavexExitGame()
	{
		// The outcome arrives in exitGameCallback, which either ends the process or calls
		// AppActivity.exitGame.
		SDKAccount.getInstance().doExitGame(AppActivity.appActivity);
	}
	
	//luaCallback 要调用的回调(Lua函数)
	public static void ObdavexPay( String value,int luaCallback ) throws JSONException
	{
			// value must be JSON with uuid, name, roleid, pid, pname, amount and order. A bad
			// string or a missing key throws JSONException to the caller. Parsing runs first, so a
			// bad string shows no toast and leaves ObdavexPayCallback unchanged. A missing key is
			// found only after both have happened.
			JSONObject json = new JSONObject(value);
		
			// The toast is posted before any key is read, so it still appears when a missing key
			// throws below.
			ShowText( "开始支付" );
		
			// Overwrites any earlier pay handle; payCallback reports to whichever handle was
			// stored last.
			ObdavexPayCallback = luaCallback;
			SDKPayInfo sdkPayInfo = new SDKPayInfo();
			sdkPayInfo.setUserId(json.getString("uuid")); // 用户id
			sdkPayInfo.setUsername(json.getString("name")); // 用户username
			sdkPayInfo.setRoleId(json.getString("roleid")); // 角色id
			// The role name reuses the "name" value that is also sent as the username.
			sdkPayInfo.setRoleName(json.getString("name")); // 角色名称
			// Role level, server id and server name are fixed here rather than taken from the Lua
			// JSON.
			sdkPayInfo.setRoleLevel("1"); // 游戏角色等级
			sdkPayInfo.setServerId("1"); // 游戏服务器区id
			sdkPayInfo.setServerName("你胖你先吃"); // CP的服务器区名称
			sdkPayInfo.setProductId(json.getString("pid")); // 游戏中的商品id
			sdkPayInfo.setProductName(json.getString("pname")); // 商品名
			sdkPayInfo.setAmount(json.getString("amount")); // 订单金额
			sdkPayInfo.setOrderId(json.getString("order")); // CP方订单号
			sdkPayInfo.setNotifyUri("https://pay.example/sdk/pay");
			// Built by string concatenation; for pid "gem_10" the ext is {"sku":"gem_10"}.
			sdkPayInfo.setExt("{\"sku\":\"" + json.getString("pid") + "\"}");// CP方自定义参数
			sdkPayInfo.setVipLevel("1"); //CP方角色vip等级
			// Amount is passed through as the string Lua sent, with the currency fixed to CNY.
			sdkPayInfo.setCoinType("CNY"); //币种
			SDKAccount.getInstance().doPay(AppActivity.appActivity,
					sdkPayInfo);
		
	}
	
	/**
	 * Returns the same value as GetPlatformName.
	 */
	public static String GetPlafrom()
	{
		return SDKConfig.FY_PLATFORM_NAME;
	}
	
	public static String GetQudao()
	{
		// When the JSON parses but has no "qudao" key, optString yields "", so the JSON is parsed
		// again on every call; a parse error is printed and "" is returned.
		if( qudao.equals("") )
		{
		System.out.println("SDKConfig.FY_PLATFORM_EXTRA_JSON:"+SDKConfig.FY_PLATFORM_EXTRA_JSON);
		try {
			JSONObject json = new JSONObject( SDKConfig.FY_PLATFORM_EXTRA_JSON );
			qudao = json.optString("qudao");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		}
		return qudao;
	}
	
	
	/**
	 * Posting to the UI thread lets this be called from a non-UI thread such as the one Lua calls
	 * arrive on.
	 */
	public static void ShowText( final String text )
	{
            AppActivity.appActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				 Toast.makeText(AppActivity.appActivity, text, Toast.LENGTH_LONG).show();
			}
		}
		);
	}
	
	/**
	 * Builds and shows the dialog on the UI thread; pressing OK switches to the GL thread, calls
	 * the Lua function with "CLICKED" and then releases it, so each handle serves one dialog.
	 */
	public static void showAlertDialog(final String title,final String message,final int luaCallbackFunction)
	{
		AppActivity.appActivity.runOnUiThread( new Runnable(){
		@Override
		public void run() 
		{
			AlertDialog alertDialog;
            alertDialog = new AlertDialog.Builder(AppActivity.appActivity).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
            {
                public void onClick(DialogInterface dialog, int which) {
                    AppActivity.appActivity.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "CLICKED");
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
						}
					});
                }
            });
            alertDialog.show();
		}
		});
	}
}
