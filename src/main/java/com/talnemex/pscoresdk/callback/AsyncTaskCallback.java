/*
 * Reports whether an asynchronous task succeeded, or failed with a message.
 */
package com.talnemex.pscoresdk.callback;

public interface AsyncTaskCallback {
    void onSuccess();
    void onFailure(String errorMessage);
}
