/*
 * Maps the integer result codes of a load update to enum constants and back: positive long codes
 * count as SUCCESS, known codes map to their constant, and any other code falls back to OTHER.
 */
package com.talnemex.hossdk.data.load;

/**
 * This class represents the load update state.
 * Using to easy parse value from int to Enum and back
 *
 **/
@SuppressWarnings("ALL")
public enum LoadUpdateState {
    SUCCESS(1),
    SUCH_LOAD_DOES_NOT_EXIST(-1),
    DATA_IS_NULL(-2),
    INCORRECT_DATA_LOADID_IS_NULL(-3),
    INCORRECT_DATA_FIELD_EXCEEDS_30_CHAR(-4),
    INCORRECT_DATA_START_DATE_GRATER_THAN_END_DATE(-5),
    INCORRECT_DATA_DATE_EXCEEDS_LIMITS(-6),
    INCORRECT_DATA_TOO_MANY_BOLS(-7),
    INCORRECT_DATA_TOO_MANY_TRAILERS(-8),
    LOADS_NOT_READY(-9),
    OTHER(-10);

    private int id;

    LoadUpdateState(int id) {
        this.id = id;
    }

    /**
     * Linear search over the constants. For example, -5 gives
     * INCORRECT_DATA_START_DATE_GRATER_THAN_END_DATE, and 0 or -11 give OTHER.
     */
    public static LoadUpdateState getById(int id) {
        LoadUpdateState[] values = values();
        for (LoadUpdateState state : values) {
            if (id == state.id) {
                return state;
            }
        }
        return OTHER;
    }

    public int getId() {
        return id;
    }

    /**
     * Any positive long, such as 42, is SUCCESS. Zero and negative values are cast to int and
     * looked up in the int overload.
     */
    public static LoadUpdateState getById(long id) {
        if (id > 0) {
            return LoadUpdateState.SUCCESS;
        }
        return getById((int) id);
    }
}
