/*
 * Keeps one FYADContainerCallback in a lazily created, process-wide holder, so other code can
 * fetch it through getInstence().getListener() after setListener.
 */
package com.obdavex.youli.sdk.admanager;

/**
 * 用于ADList 静态容器
 */
public class FYADListenerHolder {

	private static FYADListenerHolder instence;
	private FYADContainerCallback listener;

	private FYADListenerHolder() {

	}

	public static FYADListenerHolder getInstence() {
		if (instence == null) {
			instence = new FYADListenerHolder();
		}
		return instence;
	}

	public FYADContainerCallback getListener() {
		return listener;
	}

	public void setListener(FYADContainerCallback listener) {
		this.listener = listener;
	}
}
