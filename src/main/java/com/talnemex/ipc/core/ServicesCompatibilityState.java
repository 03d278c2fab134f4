package com.talnemex.ipc.core;

public enum ServicesCompatibilityState {
    /**
     * Ids are compile-time int constants, so they can also serve as switch case labels.
     */
    COMPATIBLE(Constants.COMPATIBLE),
    OLDER_REMOTE_SERVICE(Constants.OLDER_REMOTE_SERVICE),
    OLDER_CLIENT(Constants.OLDER_CLIENT),
    DOESNT_EXIST(Constants.DOESNT_EXIST);


    private final int id;

    ServicesCompatibilityState(final int id) {
        this.id = id;
    }

    /**
     * An unknown id falls back to OLDER_REMOTE_SERVICE rather than null; e.g. fromId(7) returns
     * OLDER_REMOTE_SERVICE.
     */
    public static ServicesCompatibilityState fromId(long id) {
        for (ServicesCompatibilityState servicesCompatibilityState : values()) {
            if (servicesCompatibilityState.getId() == id) {
                return servicesCompatibilityState;
            }
        }

        // default behavior
        return OLDER_REMOTE_SERVICE;
    }

    /**
     * @param apiId           id of received api
     * @param availableMinId  minimal supported api version id
     * @param availableMaxId maximum supported api version id
     * @return {@link ServicesCompatibilityState#COMPATIBLE} if apiId lies within the supported range; {@link ServicesCompatibilityState#OLDER_REMOTE_SERVICE} if apiId is above it, {@link ServicesCompatibilityState#OLDER_CLIENT} otherwise
     */
    public static ServicesCompatibilityState isCompatible(int apiId, int availableMinId, int availableMaxId) {
        // Both bounds are inclusive: with min 2 and max 5, apiId 5 is COMPATIBLE, 6 is
        // OLDER_REMOTE_SERVICE and 1 is OLDER_CLIENT. If min exceeds max, nothing is COMPATIBLE.
        if (apiId >= availableMinId && apiId <= availableMaxId) {
            return COMPATIBLE;
        } else if (apiId > availableMaxId) {
            return OLDER_REMOTE_SERVICE;
        } else {
            return OLDER_CLIENT;
        }
    }

    public static boolean isIdValid(long id) {
        try {
            if (fromId(id).getId() == id) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public static class Constants {
        public static final int COMPATIBLE = 1;
        public static final int OLDER_REMOTE_SERVICE = 2;
        public static final int OLDER_CLIENT = 3;
        public static final int DOESNT_EXIST = 4;
    }
}
