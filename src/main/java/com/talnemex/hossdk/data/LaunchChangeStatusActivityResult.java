/*
 * Maps integer ids 1 to 3 to launch results; getById searches every constant and returns OTHER for
 * any id it does not find, for example 0.
 */
package com.talnemex.hossdk.data;

public enum LaunchChangeStatusActivityResult {
    SUCCESS(1),
    USER_IS_NOT_ACTIVE(2),
    OTHER(3);

    private int id;

    LaunchChangeStatusActivityResult(int id) {
        this.id = id;
    }

    public static LaunchChangeStatusActivityResult getById(int id) {
        for (LaunchChangeStatusActivityResult enumVal : LaunchChangeStatusActivityResult.values()) {
            if (id == enumVal.getId()) {
                return enumVal;
            }
        }
        return OTHER;
    }

    public int getId() {
        return id;
    }
}
