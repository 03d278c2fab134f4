package com.talnemex.ipc.core;

import com.talnemex.hossdk.DotTimerStateSubscription;
import com.talnemex.hossdk.HosData;
import com.talnemex.hossdk.HosLoadData;
import com.talnemex.hossdk.UserStateSubscription;

/**
 * <p>
 * 描述：Hos Api集合
 */
public class HosApiSet {

    /**
     * HosData Api
     */
    public static final Api HOS_DATA_API = new Api(HosData.class.getName(),
            12);

    /**
     * HosLoadData Api
     */
    public static final Api HOS_LOAD_API = new Api(HosLoadData.class.getName(),
            2);

    /**
     * 用户状态监听Api
     */
    public static final Api USER_STATE_SUBSCRIPTION_API =
            new Api(UserStateSubscription.class.getName(),
                    1);

    /**
     * DOT 计时器状态监听Api
     */
    public static final Api DOT_TIMER_STATE_SUBSCRIPTION_API =
            new Api(DotTimerStateSubscription.class.getName(),
                    1);

}
