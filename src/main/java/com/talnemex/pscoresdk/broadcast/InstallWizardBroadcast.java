/*
 * Moves an install report between apps as Gson JSON in a single string extra under a fixed action.
 * The instance's Receiver parses the JSON back into an InstallReport and hands it to the
 * registered callback. A registered flag turns repeated register or unregister calls into no-ops.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talnemex.ipc.core.BroadcastHelper;
import com.talnemex.pscoresdk.data.installer.InstallReport;

public class InstallWizardBroadcast {

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.INSTALL_REPORT";

    private static final String INSTALL_REPORT = "install_report";

    /**
     * A null report returns early and sends nothing; otherwise the report is serialized with a
     * fresh Gson, and the receiver parses it back as the same InstallReport type.
     */
    public static void sendBroadcastIntent(Context context, InstallReport report) {
        Intent intent = new Intent(ACTION);
        if (report != null) {
            intent.putExtra(INSTALL_REPORT, new Gson().toJson(report));
        } else {
            return;
        }
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static class Callback implements ICallback {

        @Override
        public void onInstallReportUpdated(InstallReport report) {

        }
    }

    public interface ICallback {

        void onInstallReportUpdated(InstallReport report);

    }

    //region RECEIVER

    private Receiver receiver = new Receiver();

    private ICallback callback;

    private boolean registered = false;


    public synchronized void register(Context context, ICallback callback) {
        if (registered)
            return;
        // The receiver is attached before the callback is stored, so a broadcast delivered in that
        // gap sees a null callback and is dropped.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
        this.callback = callback;
        this.registered = true;
    }

    /**
     * Does nothing unless register succeeded earlier, so it is safe to call more than once.
     */
    public synchronized void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(receiver);
            callback = null;
            registered = false;
        }
    }


    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && callback != null) {
                // An intent without this extra is ignored.
                String reportRaw = intent.getStringExtra(INSTALL_REPORT);
                if (reportRaw != null) {
                    InstallReport installReport;
                    try {
                        // Malformed JSON drops the broadcast without calling the callback, while
                        // the JSON literal null passes a null report on.
                        installReport = new Gson().fromJson(reportRaw, InstallReport.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    callback.onInstallReportUpdated(installReport);
                }
            }
        }

    }

    //endregion

}
