package com.talnemex.pscoreromsdk.rom.data;

/**
 * A user's state as PS Core reports it: the user id and the state code.
 */
public class UserState {
    private final long userId;
    private final long stateCode;

    private UserState(long userId, long stateCode) {
        this.userId = userId;
        this.stateCode = stateCode;
    }

    public static UserState fromStateCode(long userId, long stateCode) {
        return new UserState(userId, stateCode);
    }

    public long getUserId() {
        return userId;
    }

    public long toStateCode() {
        return stateCode;
    }
}
