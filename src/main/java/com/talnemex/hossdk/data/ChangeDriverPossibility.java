/*
 * Maps integer ids 1 to 5 to possibility values; getById scans every constant and falls back to
 * OTHER for any unmatched id, for example 9.
 */
package com.talnemex.hossdk.data;

public enum ChangeDriverPossibility {
    POSSIBLE(1),
    CURRENT_STATUS_DRIVING(2),
    PERSONAL_USE(3),
    YARD_MOVE(4),
    OTHER(5);

    private int id;

    ChangeDriverPossibility(int id) {
        this.id = id;
    }

    public static ChangeDriverPossibility getById(int id) {
        for (ChangeDriverPossibility enumVal : ChangeDriverPossibility.values()) {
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
