/*
 * Shared constants: the package and class name of the service component to bind to, and a
 * settings-package pattern.
 */
package com.talnemex.pscore.knoxsvc.application;

public class Constants {

    public static final String PSCORE_PACKAGE_NAME = "com.talnemex.pscore";

    public static final String KNOX_SVC_CLASS_NAME = PSCORE_PACKAGE_NAME + ".knoxsvc.service.KnoxUtilsService";

    public static final String EMPTY = "";

    // Patterns
    public static final String SYS_APP_PACK_REG_EXP = "^com\\.android\\.settings$";
}
