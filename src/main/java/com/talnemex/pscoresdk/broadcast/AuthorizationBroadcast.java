package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;
import com.talnemex.pscoresdk.storage.data.FailedAuthType;

/**
 * Notifies that user is logged in/out.
 */
public class AuthorizationBroadcast {
    /**
     * User's authorization state intent.
     */
    public static final String ACTION = "com.talnemex.pscoresdk.broadcast"
        + ".authorization";
    private static final String USER_ID = "userId";
    private static final String TYPE = "type";
    private static final String FAILED_AUTHORIZATION_REASON =
        "failed.authorization.reason";
    private static final String FAILED_AUTHORIZATION_TYPE =
        "failed.authorization.type";
    private static final String UNAUTHORIZED_REASON = "unauthorized" + ".reason";
    private static final String FORCE_LOGOUT_DATE = "force.logout.date";
    private static final String MISSED_FORCE_LOGOUT_DATE = "";
    private static final String EMPTY = "";
    private static final String USER_DEVICE_SERIAL_MISMATCH =
        "user.device.serial.mismatch";
    private static final String PREVIOUS_USER_DEVICE_SERIAL =
        "previous.user.device.serial";
    public static final long NO_AUTHORIZED_USER_ID = -1;
    private ICallback callback;
    private Receiver receiver = new Receiver();

    /**
     * Callback interface for broadcast receiver {@link
     * AuthorizationBroadcast}.
     */
    public interface ICallback {
        /**
         * Invoked when an user is authorized.
         *
         * @param userId new user's id
         */
        void onAuthorized(long userId);

        /**
         * Invoked when authentication is failed.
         *
         * @param failedAuthType   authentication failure type
         * @param failedAuthReason reason for authentication failure (not
         *                         localized)
         */
        void onAuthFailed(FailedAuthType failedAuthType,
                          String failedAuthReason);

        /**
         * Invoked when an user is unauthorized.
         *
         * @param userId            current user's id
         * @param unauthorizedReason reason why user was logged out (should
         *                          not be localized)
         * @param forceLogoutDate   date of the forced logout; empty when
         *                          missing.
         */
        void onUnauthorized(long userId,
                            UnauthorizedReason unauthorizedReason,
                            String forceLogoutDate);

        /**
         * Invoked when user has requested logout.
         *
         * @param userId logged out user's id
         */
        void onLogoutRequested(long userId);

        /**
         * Invoked when a previously scheduled logout is canceled.
         *
         * @param userId logged out user's id
         */
        void onLogoutRequestCanceled(long userId);
    }

    /**
     * Type of user authorization state event.
     */
    public enum Type {
        /**
         * User is successfully authorized.
         */
        AUTHORIZED,
        /**
         * User's authorization is failed.
         */
        FAILED_AUTHORIZATION,
        /**
         * User is unauthorized.
         */
        UNAUTHORIZED,
        /**
         * Current's user logout was requested.
         */
        LOGOUT_REQUESTED,
        /**
         * Current's user logout was canceled.
         */
        LOGOUT_REQUEST_CANCELED,
        /**
         * Unknown event. Use for unhandled reasons.
         */
        UNKNOWN
    }

    /**
     * Reason why user was logged out.
     */
    public enum UnauthorizedReason {
        /**
         * User is unauthorize by logging out from the account
         * himself/herself.
         */
        MANUAL,
        /**
         * User has been automatically logged out due to account expiration
         * date.
         */
        EXPIRED,
        /**
         * User has been automatically logged out by Admin. This action is
         * forced.
         */
        FORCE_LOGOUT,
        /**
         * User has been automatically logged out when his device is
         * terminated.
         */
        TERMINATED,
        /**
         * Unknown event. Use for unhandled reasons.
         */
        UNKNOWN
    }

    /**
     * Light version of callback that implemented  {@link ICallback}.
     */
    public static class Callback implements ICallback {

        @Override
        public void onAuthorized(long userId) {

        }

        @Override
        public void onAuthFailed(FailedAuthType failedAuthType,
                                 String failedAuthReason) {

        }

        @Override
        public void onUnauthorized(long userId,
                                   UnauthorizedReason unauthorizedReason,
                                   String forceLogoutDate) {

        }

        @Override
        public void onLogoutRequested(long userId) {

        }

        @Override
        public void onLogoutRequestCanceled(long userId) {

        }
    }

    public static class Broadcast {

        public final Type type;
        public final FailedAuthType failedAuthType;
        public final String failedAuthReason;
        public final UnauthorizedReason unauthorizedReason;
        public final String forceLogoutDate;
        public final boolean userDeviceSerialMismatch;
        public final long userId;
        @Nullable
        public final String previousUserDeviceSerial;

        public Broadcast(long userId, Type type, FailedAuthType failedAuthType,
                  String failedAuthReason, UnauthorizedReason unauthorizedReason,
                  String forceLogoutDate, boolean userDeviceSerialMismatch,
                  @Nullable String previousUserDeviceSerial) {

            this.userId = userId;
            this.type = type;
            this.failedAuthType = failedAuthType;
            this.failedAuthReason = failedAuthReason == null ? EMPTY
                : failedAuthReason;
            this.unauthorizedReason = unauthorizedReason;
            this.forceLogoutDate = forceLogoutDate == null
                ? MISSED_FORCE_LOGOUT_DATE
                : forceLogoutDate;
            this.userDeviceSerialMismatch = userDeviceSerialMismatch;
            this.previousUserDeviceSerial = previousUserDeviceSerial;
        }
    }

    /**
     * Subscribe to a broadcast with user state change.
     *
     * @param context  context
     * @param callback callback object will be invoked only if related
     *                 broadcast intent is
     *                 received.
     */
    public synchronized void register(Context context, ICallback callback) {
        this.callback = callback;
        ContextCompat.registerReceiver(
                context,
                receiver,
                new IntentFilter(ACTION),
                ContextCompat.RECEIVER_EXPORTED
        );
    }

    /**
     * Unsubscribe from broadcast with user state changing.
     *
     * @param context context
     */
    public synchronized void unregister(Context context) {
        callback = null;
        context.unregisterReceiver(receiver);
    }

    /**
     * Send user authorized event.
     *
     * @param userId                      authorized user id
     * @param userDeviceSerialMismatch    user's device has changed
     * @param previousUserDeviceSerialMac serial mac of old device if
     *                                    userDeviceSerialMismatch is true
     */
    public static void sendAuthorizedIntent(Context context, long userId,
                                            boolean userDeviceSerialMismatch,
                                            @Nullable String previousUserDeviceSerialMac) {
        BroadcastHelper.broadcastIntent(
            context,
            makeIntent(
                userId,
                Type.AUTHORIZED,
                userDeviceSerialMismatch,
                previousUserDeviceSerialMac
            )
        );
    }

    /**
     * Send user authorized event without a previous device serial.
     *
     * @param context                  context
     * @param userId                   authorized user id
     * @param userDeviceSerialMismatch user's device has changed
     */
    public static void sendAuthorizedIntent(Context context, long userId,
                                            boolean userDeviceSerialMismatch) {
        sendAuthorizedIntent(context, userId, userDeviceSerialMismatch, null);
    }

    /**
     * Send user failed authorization event.
     *
     * @param failedAuthType   authorization failed type
     * @param failedAuthReason authorization failed reason
     */
    public static void sendFailedAuthIntent(Context context,
                                            FailedAuthType failedAuthType,
                                            String failedAuthReason) {
        BroadcastHelper.broadcastIntent(
            context,
            makeIntent(
                NO_AUTHORIZED_USER_ID,
                Type.FAILED_AUTHORIZATION,
                failedAuthType,
                failedAuthReason
            )
        );
    }

    /**
     * Send user unauthorized event.
     *
     * @param context   context
     * @param userId    unauthorized user id
     * @param reason    reason why user was logged out
     * @param forceDate date of the forced logout
     */
    public static void sendUnauthorizedIntent(Context context, long userId,
                                              UnauthorizedReason reason,
                                              String forceDate) {
        BroadcastHelper.broadcastIntent(
            context,
            makeIntent(userId, Type.UNAUTHORIZED, reason, forceDate)
        );
    }

    /**
     * Send user unauthorized event.
     * Method invocation is similar to
     * <code>sendUnauthorizedIntent(context, userId, reason, "")</code>
     *
     * @param context context
     * @param userId  unauthorized user id
     * @param reason  reason why user was logged out
     */
    public static void sendUnauthorizedIntent(Context context, long userId,
                                              UnauthorizedReason reason) {
        BroadcastHelper.broadcastIntent(
            context,
            makeIntent(userId, Type.UNAUTHORIZED, reason, MISSED_FORCE_LOGOUT_DATE)
        );
    }

    /**
     * Send event of request user logout.
     *
     * @param context context
     * @param userId  ID of the user whose logout was requested
     */
    public static void sendLogoutRequestedIntent(Context context, long userId) {
        BroadcastHelper.broadcastIntent(
            context, makeIntent(userId, Type.LOGOUT_REQUESTED)
        );
    }

    /**
     * Send event of cancellation the user logout request.
     *
     * @param context context
     * @param userId  ID of the user whose logout was requested
     */
    public static void sendLogoutRequestCanceledIntent(@NonNull Context context, long userId) {
        BroadcastHelper
            .broadcastIntent(context, makeIntent(userId, Type.LOGOUT_REQUEST_CANCELED));
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (callback == null) {
                return;
            }

            Broadcast broadcast = AuthorizationBroadcast.fromIntent(intent);
            switch (broadcast.type) {
                case AUTHORIZED:
                    callback.onAuthorized(broadcast.userId);
                    break;

                case FAILED_AUTHORIZATION:
                    callback.onAuthFailed(broadcast.failedAuthType,
                        broadcast.failedAuthReason
                    );
                    break;

                case UNAUTHORIZED:
                    callback.onUnauthorized(broadcast.userId,
                        broadcast.unauthorizedReason,
                        broadcast.forceLogoutDate
                    );
                    break;

                case LOGOUT_REQUESTED:
                    callback.onLogoutRequested(broadcast.userId);
                    break;

                case LOGOUT_REQUEST_CANCELED:
                    callback.onLogoutRequestCanceled(broadcast.userId);
                    break;
            }
        }
    }

    public static Broadcast fromIntent(Intent intent) {
        final Type type = parseIntent(intent);
        long userId = intent.getLongExtra(USER_ID, NO_AUTHORIZED_USER_ID);
        final FailedAuthType failedAuthType = parseFailedAuthReason(intent);
        final String failedAuthReason =
            intent.getStringExtra(FAILED_AUTHORIZATION_REASON);
        final UnauthorizedReason unauthorizedReason =
            parseUnauthorizedReason(intent);
        final String forceLogoutDate =
            intent.getStringExtra(FORCE_LOGOUT_DATE);
        final boolean userDeviceSerialMismatch =
            intent.getBooleanExtra(USER_DEVICE_SERIAL_MISMATCH, false);
        final String previousUserDeviceSerial =
            intent.getStringExtra(PREVIOUS_USER_DEVICE_SERIAL);
        return new Broadcast(
            userId,
            type,
            failedAuthType,
            failedAuthReason,
            unauthorizedReason,
            forceLogoutDate,
            userDeviceSerialMismatch,
            previousUserDeviceSerial
        );
    }

    private static FailedAuthType parseFailedAuthReason(Intent intent) {
        String failedAuthTypeName =
            intent.getStringExtra(FAILED_AUTHORIZATION_TYPE);
        if (TextUtils.isEmpty(failedAuthTypeName)) {
            failedAuthTypeName = FailedAuthType.UNKNOWN.name();
        }

        try {
            return FailedAuthType.valueOf(failedAuthTypeName);
        } catch (Exception e) {
            return FailedAuthType.UNKNOWN;
        }
    }

    private static UnauthorizedReason parseUnauthorizedReason(Intent intent) {
        String unauthorizedReasonName =
            intent.getStringExtra(UNAUTHORIZED_REASON);
        if (TextUtils.isEmpty(unauthorizedReasonName)) {
            unauthorizedReasonName = UnauthorizedReason.UNKNOWN.name();
        }
        try {
            return UnauthorizedReason.valueOf(unauthorizedReasonName);
        } catch (Exception e) {
            return UnauthorizedReason.UNKNOWN;
        }
    }

    public static Type parseIntent(Intent intent) {
        String typeName = intent.getStringExtra(TYPE);
        if (TextUtils.isEmpty(typeName)) {
            typeName = Type.UNKNOWN.name();
        }

        try {
            return Type.valueOf(typeName);
        } catch (Exception e) {
            return Type.UNKNOWN;
        }
    }

    private static Intent makeIntent(long userId, Type type) {
        return makeIntent(
            userId,
            type,
            FailedAuthType.UNKNOWN,
            EMPTY,
            UnauthorizedReason.UNKNOWN,
            EMPTY,
            false,
            null
        );
    }

    private static Intent makeIntent(long userId, Type type,
                                     boolean userDeviceSerialMismatch,
                                     @Nullable String previousUserDeviceSerial
    ) {
        return makeIntent(userId, type, FailedAuthType.UNKNOWN, EMPTY,
            UnauthorizedReason.UNKNOWN, EMPTY, userDeviceSerialMismatch,
            previousUserDeviceSerial
        );
    }

    private static Intent makeIntent(long userId, Type type,
                                     FailedAuthType failedAuthType,
                                     String failedAuthReason) {
        return makeIntent(userId, type, failedAuthType, failedAuthReason,
            UnauthorizedReason.UNKNOWN, EMPTY, false, null
        );
    }

    private static Intent makeIntent(long userId, Type type,
                                     UnauthorizedReason reason,
                                     String forceDate) {
        return makeIntent(
            userId,
            type,
            FailedAuthType.UNKNOWN,
            EMPTY,
            reason,
            forceDate,
            false,
            null
        );
    }

    private static Intent makeIntent(long userId, Type type,
                                     FailedAuthType failedAuthType,
                                     String failedAuthReason,
                                     UnauthorizedReason unauthorizedReason,
                                     String forceDate,
                                     boolean userDeviceSerialMismatch,
                                     @Nullable String previousUserDeviceSerial
    ) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(TYPE, type.name());
        intent.putExtra(FAILED_AUTHORIZATION_TYPE, failedAuthType.name());
        intent.putExtra(FAILED_AUTHORIZATION_REASON, failedAuthReason);
        intent.putExtra(UNAUTHORIZED_REASON, unauthorizedReason.name());
        intent.putExtra(FORCE_LOGOUT_DATE, forceDate);
        intent.putExtra(USER_DEVICE_SERIAL_MISMATCH, userDeviceSerialMismatch);
        intent.putExtra(PREVIOUS_USER_DEVICE_SERIAL, previousUserDeviceSerial);
        return intent;
    }
}
