package com.talnemex.ipc;

/**
 * Wrapper class for the resources of module library ipcLib.
 * 系统库资源资源对应Id类
 */
public final class R {
    /**
     * Should not be instantiated.
     */
    private R() {
    }

    public static final class string {
        /**
         * 库名称字符串资源
         */
        public static final int ipclib_name = 2131821140;

        /**
         * Should not be instantiated.
         */
        private string() {
        }
    }
}
