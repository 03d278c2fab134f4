/*
 * Callback contract with one method taking a string and a boolean finished flag.
 */
package com.talnemex.hossdk.callback;

public interface HosLogsCallback {
    void onPageLoaded(String pagesCount, boolean finished);
}
