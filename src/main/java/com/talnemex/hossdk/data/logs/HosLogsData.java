/*
 * Holds one log event as a mutable bean with a guid, event code and type, record status, sequence
 * id, comment, UTC start and end timestamps, a duration in seconds and a device time-zone id.
 * Callers fill it through setters and read it back through getters. Nothing is validated, so null
 * strings and negative numbers are stored as given. Equality and hashing are built over the same
 * set of fields, so instances behave consistently in sets and as map keys. getTerminalTimeZone
 * turns the stored zone id into a TimeZone, with UTC as the fallback.
 */
package com.talnemex.hossdk.data.logs;

import android.text.TextUtils;

import java.util.Objects;
import java.util.TimeZone;

/**
 * 描述：日志对象
 */
public class HosLogsData {
    /**
     * 全球唯一标识 id
     */
    private String guid;
    /**
     * 文本备注信息
     */
    private String comment;
    /**
     * 持续时长，单位为秒
     */
    private long durationSeconds;
    /**
     * 事件发生的结束时间戳（UTC）
     */
    private long endTimestampUtc;
    /**
     * 事件代码
     */
    private int eventCode;
    /**
     * 事件类型
     */
    private int eventType;
    /**
     * 记录状态
     */
    private int recordStatus;
    /**
     * 同一个序列里面的事件，公用一个序列ID
     */
    private String sequenceId;
    /**
     * 事件发生的开始时间戳（UTC）
     */
    private long startTimestampUtc;
    /**
     * 设备本地时区对应的时区Id
     */
    private String terminalTimeZoneId;

    /**
     * Two records are equal when these match: event type, event code, both timestamps, duration,
     * guid, time-zone id, sequence id and comment. recordStatus is not compared, so two records
     * that differ only in status count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HosLogsData)) return false;
        HosLogsData data = (HosLogsData) o;
        // Primitive fields are compared with == and string fields with Objects.equals, which
        // treats two nulls as equal and a null against a non-null as different.
        return eventType == data.eventType &&
                eventCode == data.eventCode &&
                startTimestampUtc == data.startTimestampUtc &&
                endTimestampUtc == data.endTimestampUtc &&
                durationSeconds == data.durationSeconds &&
                Objects.equals(guid, data.guid) &&
                Objects.equals(terminalTimeZoneId, data.terminalTimeZoneId) &&
                Objects.equals(sequenceId, data.sequenceId) &&
                Objects.equals(comment, data.comment);
    }

    public String getComment() {
        return comment;
    }

    /**
     * 获取持续时间
     *
     * @return
     */
    public long getDurationSeconds() {
        return durationSeconds;
    }

    /**
     * 事件发生的结束时间戳（UTC）
     *
     * @return
     */
    public long getEndTimestampUtc() {
        return endTimestampUtc;
    }

    /**
     * 获取事件代码
     *
     * @return
     */
    public int getEventCode() {
        return eventCode;
    }

    /**
     * 获取事件类型
     *
     * @return
     */
    public int getEventType() {
        return eventType;
    }

    /**
     * 获取全球唯一标识 id
     *
     * @return
     */
    public String getGuid() {
        return guid;
    }

    /**
     * 获取记录状态
     *
     * @return
     */
    public int getRecordStatus() {
        return recordStatus;
    }

    /**
     * 同一个序列里面的事件，公用一个序列ID
     *
     * @return
     */
    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * 事件发生的开始时间戳（UTC）
     *
     * @return
     */
    public long getStartTimestampUtc() {
        return startTimestampUtc;
    }

    /**
     * Never returns null. A null or empty id skips the lookup, leaves timeZone null and falls
     * through to UTC. For a non-empty id, TimeZone.getTimeZone answers an unknown id with GMT
     * rather than null, so in that case the result is GMT and not the UTC branch.
     */
    public TimeZone getTerminalTimeZone() {
        TimeZone timeZone = null;
        if (!TextUtils.isEmpty(terminalTimeZoneId)) {
            timeZone = TimeZone.getTimeZone(terminalTimeZoneId);
        }
        if (timeZone == null) {
            timeZone = TimeZone.getTimeZone("UTC");
        }
        return timeZone;
    }

    /**
     * 获取设备本地时区对应的时区Id
     *
     * @return
     */
    public String getTerminalTimeZoneId() {
        return terminalTimeZoneId;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal records always get equal hashes;
     * recordStatus is left out here as well.
     */
    @Override
    public int hashCode() {
        return Objects.hash(guid, eventType, eventCode, startTimestampUtc, endTimestampUtc,
                terminalTimeZoneId, durationSeconds, sequenceId, comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 设置持续时间，单位秒
     *
     * @param durationSeconds
     */
    public void setDurationSeconds(long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    /**
     * 事件发生的结束时间戳（UTC）
     *
     * @param endTimestampUtc
     */
    public void setEndTimestampUtc(long endTimestampUtc) {
        this.endTimestampUtc = endTimestampUtc;
    }

    /**
     * 设置事件代码
     *
     * @param eventCode
     */
    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * 设置事件类型
     *
     * @param eventType
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * 设置全球唯一标识 id
     *
     * @param guid
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * 设置记录状态
     *
     * @param recordStatus
     */
    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * 设置序列ID
     *
     * @param sequenceId
     */
    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * 设置事件发生的开始时间戳（UTC）
     *
     * @param startTimestampUtc
     */
    public void setStartTimestampUtc(long startTimestampUtc) {
        this.startTimestampUtc = startTimestampUtc;
    }

    /**
     * 设置设备本地时区对应的时区Id
     *
     * @param terminalTimeZoneId
     */
    public void setTerminalTimeZoneId(String terminalTimeZoneId) {
        this.terminalTimeZoneId = terminalTimeZoneId;
    }
}
