/*
 * Reacts to a package-install intent given at construction. The listener takes the package name
 * from the intent's data, loads a setting, and goes on only when that setting's a() is 1. It then
 * looks up a stored record for the package, creating one if none exists, and works out a 0/1 flag
 * from the record. The name and flag are posted to a main-looper handler. The handler builds a
 * com.obsadex.a.b.c with "2", the flag and a one-element package list, and a separate message kind
 * triggers a refresh call.
 */
package com.obsadex.receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.b.c;
import com.mobvista.msdk.base.c.h;
import com.mobvista.msdk.base.c.o;
import com.mobvista.msdk.base.entity.k;

import java.util.ArrayList;
import java.util.List;

public final class PackageAddedReceiver
{
  /**
   * The two message kinds that the listener below sends and handleMessage takes.
   */
  private final int msgRefresh = 1;
  private final int msgCheckPackage = 2;
  /**
   * Set once by the constructor and read only by the listener.
   */
  private Intent intent;
  /**
   * Bound to the main looper, so both message kinds run on the main thread whatever thread the
   * listener runs on; any Throwable is swallowed and printed only in DEBUG.
   */
  private Handler handler = new Handler(Looper.getMainLooper())
  {
    public final void handleMessage(Message msg)
    {
      try
      {
        switch (msg.what)
        {
        case msgRefresh:
          new c().a(com.mobvista.msdk.base.b.a.d().i(), com.mobvista.msdk.base.b.a.d().k(), com.mobvista.msdk.base.b.a.d().l());
          break;
        case msgCheckPackage:
          // A null, non-String or empty obj is ignored, so a message posted without a package name
          // does nothing.
          if ((msg.obj != null) && ((msg.obj instanceof String)))
          {
            String pName = msg.obj.toString();
            if (!TextUtils.isEmpty(pName))
            {
              com.obsadex.a.b.c af = new com.obsadex.a.b.c(com.mobvista.msdk.base.b.a.d().i());

              // Configured with "2", then the flag from arg1, then the single package name with an
              // empty string.
              af.a("2");
              af.a(msg.arg1);

              List<String> pkg = new ArrayList<String>();
              pkg.add(pName);
              af.a(pkg, "");
            }
          }
          break;
        }
      }
      catch (Throwable e)
      {
        if (MobVistaConstans.DEBUG)
          e.printStackTrace();
      }
    }
  };
  /**
   * Field initializers run before the constructor body, so the observer already exists when the
   * constructor hands it the listener.
   */
  private com.mobvista.msdk.base.common.e.b observer = new com.mobvista.msdk.base.common.e.b(com.mobvista.msdk.base.b.a.d().i());
  private com.mobvista.msdk.base.common.e.a listener = new com.mobvista.msdk.base.common.e.a()
  {
    public final void a()
    {
      String pName = null;
      try
      {
        // Only PACKAGE_ADDED intents set a name, from the data URI's scheme-specific part
        // ("package:com.example.app" gives "com.example.app"), and an empty name ends the call.
        // Other intents continue with pName still null.
        if ((intent != null) && ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())))
        {
          Uri uri = intent.getData();
          if (uri != null)
            pName = uri.getSchemeSpecificPart();
          if (TextUtils.isEmpty(pName)) {
            return;
          }
        }

        com.mobvista.msdk.b.b.a();
        // The setting is looked up by the k() value; a null result is handled just below.
        com.mobvista.msdk.b.a_2 setting = com.mobvista.msdk.b.b.b(com.mobvista.msdk.base.b.a.d().k());
        if (setting == null)
        {
          com.mobvista.msdk.b.b.a();
          setting = com.mobvista.msdk.b.b.b();
          // With no stored setting for this key, the default from b() is used for this run, and
          // msgRefresh is queued on the main thread.
          handler.sendEmptyMessage(msgRefresh);
        }
        // Nothing beyond the setting lookup happens unless a() of the setting is 1.
        if (1 == setting.a())
        {
          int i = 0;
          try
          {
            k record = o.a(h.a(com.mobvista.msdk.base.b.a.d().i())).a(pName);

            long curTime = System.currentTimeMillis();
            if (record != null)
            {
              long interval = curTime - record.c();
              // The flag is 1 only when the difference is at most 604800000 and either exceeds
              // 120000 or b() is 2. For example 300000 gives 1, 60000 with b() 2 gives 1, 60000
              // otherwise gives 0, and 700000000 always gives 0.
              if (((interval > 120000L) || (record.b() == 2)) && (interval <= 604800000L))
                i = 1;
            }
            else
            {
              // A package with no record gets a new one with a(3), the current time and its name,
              // and its flag stays 0 on this first pass.
              k newRecord = new k();
              newRecord.a(3);
              newRecord.a(curTime);
              newRecord.a(pName);

              o.a(h.a(com.mobvista.msdk.base.b.a.d().i())).a(newRecord);
            }

            // msgCheckPackage carries the package name in obj and the 0/1 flag in arg1.
            Message message = new Message();
            message.what = msgCheckPackage;
            message.obj = pName;
            message.arg1 = i;
            handler.sendMessage(message);
          }
          catch (Exception e)
          {
            if (MobVistaConstans.DEBUG)
              e.printStackTrace();
          }
        }
      }
      catch (Throwable t)
      {
        if (MobVistaConstans.DEBUG)
          t.printStackTrace();
      }
    }

    // Left empty, so nothing happens when b() is called on the listener.
    public final void b()
    {
    }
  };

  public PackageAddedReceiver(Intent intent)
  {
    this.intent = intent;
    // Passes the listener to observer.b; the work itself is in the listener's a method.
    if (this.observer != null)
      this.observer.b(this.listener);
  }
}
