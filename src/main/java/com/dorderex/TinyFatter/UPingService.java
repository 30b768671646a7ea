/*
 * Measures delay to three hosts by running the system ping binary on a background thread. It then
 * gives Lua a JSON object that maps each host string to its whole-millisecond average delay, with
 * 1000 meaning no result.
 */
package com.dorderex.TinyFatter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class UPingService
{
  public static int pingCallback = -1;
  
  public static void Ping(String ip1,String ip2,String ip3,final int callback)
  {
	  // Stored on each call, but the worker thread uses the captured callback parameter, so
	  // overlapping calls each report to their own handle.
	  pingCallback = callback;
	  
	  final String list[] = new String[3];
	  
	  list[0] = ip1;
	  list[1] = ip2;
	  list[2] = ip3;
	  
      final String delay[] = new String[3];
	  
	  new Thread()
	  {
	   public void run()
	   {
		  // Hosts are pinged one after another, so the total wait is the sum of three runs of
		  // three probes each.
		  for (int k = 0; k < list.length; k++)
		  {
			 
		  
		   try
   	       {
   	        Process p = Runtime.getRuntime().exec(new String[] {"/system/bin/ping", "-c", "3", list[k]});
	        BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
   	        String str;
   	        while ( (str = buf.readLine()) != null)
   	        {
   	     	 // 从统计行中取出平均延迟的整数部分
   	     	 if( str.contains("avg"))
   	     	 {
   	     	  // For a line "rtt min/avg/max/mdev = 10.1/20.4/30.7/1.2 ms", searching from index 20
   	     	  // skips the slashes in the label and finds the one after "10.1"; the substring up to
   	     	  // the next dot is "20", the whole part of the average.
   	     	  int i = str.indexOf("/", 20);
   	  	      int j = str.indexOf(".", i);
   	  	      delay[k] = str.substring(i + 1,j);
   	     	 }
   	       }
   	       buf.close();
   	       p.destroy();
   	       // No statistics line, or an empty match, leaves the default of 1000.
   	       if( delay[k] == null || delay[k].equals("") || delay[k].equals("null") )
   	       {
   	     	  delay[k] = "1000";
   	       }
   	       } catch (IOException e)
   	       {
   	        e.printStackTrace();
   	        delay[k] = "1000";
   	       }
		 }
		 JSONObject json = new JSONObject();
			try {
				// Hosts are the JSON keys, so if two host strings are equal the later put
				// overwrites the earlier one and the object has fewer than three entries.
				json.put(ip1, Integer.valueOf(delay[0]));
				json.put(ip2, Integer.valueOf(delay[1]));
				json.put(ip3, Integer.valueOf(delay[2]));
			}catch (JSONException e) {
				e.printStackTrace();
			}
          // The callback runs on the GL thread and is released after one use.
          final String result = json.toString();
          AppActivity.appActivity.runOnGLThread(new Runnable() {
            public void run() {
              Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,result);
              Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
          });
	   }
	  }.start();
  }
}
