package com.talnemex.hossdk.data.logs;

import com.google.gson.annotations.SerializedName;
import com.talnemex.hossdk.data.Version;

/**
 * 定义Gson 类
 */
public class HosLogsJson extends Version {
    /**
     * 备注信息
     */
    @SerializedName("comment")
    public String comment;
    /**
     * 持续时长，单位为秒
     */
    @SerializedName("duration_seconds")
    public long durationSeconds;
    /**
     * 事件发生的结束时间（设备本地时间）
     */
    @SerializedName("end_timestamp_terminal")
    public String endTimestampTerminal;
    /**
     * 事件代码
     */
    @SerializedName("event_code")
    public int eventCode;
    /**
     * 事件类型
     */
    @SerializedName("event_type")
    public int eventType;
    /**
     * 全球唯一标识 id
     */
    @SerializedName("guid")
    public String guid;
    /**
     * 同一个序列里面的事件，公用一个序列ID
     */
    @SerializedName("sequence")
    public String sequenceId;
    /**
     * 事件发生的开始时间（设备本地时间）
     */
    @SerializedName("start_timestamp_terminal")
    public String startTimestampTerminal;
    /**
     * 设备本地时区对应的时区Id
     */
    @SerializedName("terminal_timezone")
    public String terminalTimeZone;


}
