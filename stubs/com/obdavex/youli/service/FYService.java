/*
 * Stand-in for the customer service SDK and its server in one: unread replies are kept per
 * player in memory. doServiceInit answers the unread count as "hint" (FAILURE, hint "0", for an
 * empty username); doService opens the centre, where the player reads them, and on closing
 * answers the listener kept from doServiceInit with the count left.
 */
package com.obdavex.youli.service;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;

public class FYService {

    private static final FYService instance = new FYService();
    private final HashMap<String, Integer> unread = new HashMap<String, Integer>();
    private FYServiceListener listener;

    public static FYService getInstance() {
        return instance;
    }

    /**
     * The server's side: a staff member replies to the player.
     */
    public synchronized void addReply(String playerId) {
        unread.put(playerId, unreadCount(playerId) + 1);
    }

    public synchronized void doServiceInit(Activity activity, FYServiceInfo info, FYServiceListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(info.getUsername())) {
            listener.fysServiceInitCallback(new FYResponse(FYResponse.FAILURE, "0"));
            return;
        }
        String hint = String.valueOf(unreadCount(info.getPlayer_id()));
        listener.fysServiceInitCallback(new FYResponse(FYResponse.SUCCESS, hint));
    }

    public synchronized void doService(Activity activity, FYServiceInfo info) {
        unread.remove(info.getPlayer_id());
        if (listener != null) {
            String hint = String.valueOf(unreadCount(info.getPlayer_id()));
            listener.fysServiceCloseCallback(new FYResponse(FYResponse.SUCCESS, hint));
        }
    }

    private int unreadCount(String playerId) {
        Integer count = unread.get(playerId);
        return count == null ? 0 : count;
    }
}
