/*
 * Stand-in for the UC pay SDK (billing, not rebuilt). It keeps the last pay intent and answers
 * unpaid (onErrorResponse), unless a test's own call set paid, when it answers a pay result
 * (onSuccessful, type 101) with the order's id and amount.
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {

    public static boolean paid = false;
    public static Intent lastPayIntent;

    public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
        lastPayIntent = intent;
        if (!paid) {
            listener.onErrorResponse(new SDKError("unpaid"));
            return;
        }
        JSONObject data = new JSONObject();
        data.put("CP_ORDER_ID", intent.getStringExtra("cp_order_id"));
        data.put("PAY_MONEY", intent.getStringExtra("order_amount"));
        listener.onSuccessful(0, new Response(101, data.toString()));
    }
}
