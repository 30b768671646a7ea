/*
 * Stand-in for the UC standalone SDK's result listener.
 */
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
    void callback(int statuscode, T data);
}
