/*
 * Stand-in for the customer service SDK's listener (the service cannot be had here).
 */
package com.obdavex.youli.service;

public interface FYServiceListener {
    void fysCloseCallBack(FYResponse data);

    void fysInitCallback(FYResponse data);

    void fysConversationCallback(FYResponse data);

    void fysConversationCloseCallback(FYResponse data);

    void fysQuestionnaireCallback(FYResponse data);

    void fysQuestionnaireCloseCallback(FYResponse data);

    void fysServiceInitCallback(FYResponse data);

    void fysServiceCloseCallback(FYResponse data);
}
