/*
 * Extends the Gson log shape from HosLogsJson with a record_status integer field.
 */
package com.talnemex.hossdk.data.logs;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 新添加record_status 字段，表示当前记录的状态。
 *
 *
 */
public class HosLogsJsonV2 extends HosLogsJson {
    @SerializedName("record_status")
    public int recordStatus;
}
