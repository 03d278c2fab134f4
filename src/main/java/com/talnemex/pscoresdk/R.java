package com.talnemex.pscoresdk;

public final class R
{
    private R(){}
    public static final class string
    {
        private string(){}
        public static final int unable_connect_to_server;
        public static final int undefined_exception;
        public static final int config_load_failed;
        public static final int config_load_failed_exception;
        public static final int system_config_failed;
        public static final int system_config_failed_with_server_change;
        public static final int profile_config_failed;

        static
        {
            unable_connect_to_server = 2131821565;
            undefined_exception = 2131821567;
            config_load_failed = 2131820654;
            config_load_failed_exception = 2131820655;
            system_config_failed = 2131821503;
            system_config_failed_with_server_change = 2131821504;
            profile_config_failed = 2131821396;
        }
    }
}
