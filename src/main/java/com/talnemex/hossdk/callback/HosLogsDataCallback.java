/*
 * Callback contract with one method receiving a list of HosLogsData and a finished flag.
 */
package com.talnemex.hossdk.callback;

import com.talnemex.hossdk.data.logs.HosLogsData;

import java.util.List;

public interface HosLogsDataCallback {
    void onPageLoaded(List<HosLogsData> hosEvents, boolean finished);
}
