/*
 * Converts between HosLogsData objects and the JSON array exchanged with the SDK, with
 * HosLogsJsonV2 as the Gson wire shape. Going out, each log's fields are copied and its UTC
 * millisecond timestamps are written as ISO 8601 text in the log's terminal time zone. Coming in,
 * convertJsonObjects parses the array and convertJsonToHosLogs maps it back, parsing the
 * timestamps to epoch millis. Null, empty or unparseable JSON gives an empty list, and an empty or
 * unparseable timestamp gives 0.
 */
package com.talnemex.hossdk.data.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnemex.hossdk.data.logs.HosLogsData;
import com.talnemex.hossdk.data.logs.HosLogsJsonV2;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class provides conversion to json that will be passed to SDK and
 * that came from SDK
 **/
public class HosLogsConverter {

    /**
     * Formatting and parsing share this pattern, so text written by convertHosLogsToJson is read
     * back with the same layout.
     */
    public static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    public static String convertHosLogsToJson(List<HosLogsData> hosLogsDataList) {
        // Null and empty input both give an empty JSON array, never the text null.
        if (hosLogsDataList == null || hosLogsDataList.isEmpty()) {
            return "[]";
        }

        List<HosLogsJsonV2> hosLogsJsonList = new ArrayList<>();
        for (HosLogsData dot : hosLogsDataList) {
            HosLogsJsonV2 hosLogs = new HosLogsJsonV2();
            hosLogs.guid = dot.getGuid();
            hosLogs.eventType = dot.getEventType();
            hosLogs.eventCode = dot.getEventCode();
            hosLogs.recordStatus = dot.getRecordStatus();
            hosLogs.startTimestampTerminal = dateToIso8601(dot.getStartTimestampUtc(), dot.getTerminalTimeZone());
            // An end timestamp of 0 or less is written as null, which default Gson leaves out of
            // the output; dateToMillis then reads the missing value back as 0.
            hosLogs.endTimestampTerminal = (dot.getEndTimestampUtc() > 0) ?
                    dateToIso8601(dot.getEndTimestampUtc(), dot.getTerminalTimeZone()) : null;
            // Only the zone id goes into the JSON. The TimeZone object is used just to render the
            // two timestamps above.
            hosLogs.terminalTimeZone = dot.getTerminalTimeZoneId();
            hosLogs.durationSeconds = dot.getDurationSeconds();
            hosLogs.sequenceId = dot.getSequenceId();
            hosLogs.comment = dot.getComment();
            hosLogsJsonList.add(hosLogs);
        }

        Gson gson = new Gson();

        return gson.toJson(hosLogsJsonList);
    }

    /**
     * Parses only, with no timestamp conversion. Malformed JSON is caught and logged, and the
     * result is an empty list.
     */
    public static List<HosLogsJsonV2> convertJsonObjects(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }

        Type type = new TypeToken<ArrayList<HosLogsJsonV2>>() {
        }.getType();

        Gson gson = new Gson();
        List<HosLogsJsonV2> hosLogsJsonV2List;
        try {
            hosLogsJsonV2List = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        if (hosLogsJsonV2List == null) {
            hosLogsJsonV2List = new ArrayList<>();
        }
        return hosLogsJsonV2List;
    }

    /**
     * convertJsonObjects never returns null, so the list overload below always gets a list it can
     * iterate.
     */
    public static List<HosLogsData> convertJsonToHosLogs(String hosLogsJson) {
        List<HosLogsJsonV2> hosLogsJsonV2List = convertJsonObjects(hosLogsJson);
        return convertJsonToHosLogs(hosLogsJsonV2List);
    }

    /**
     * A new SimpleDateFormat is made on each call because instances are not thread-safe. For
     * example, dateUtc 0 in the UTC zone gives text starting 1970-01-01T00:00:00.
     */
    private static String dateToIso8601(long dateUtc, TimeZone timeZone) {
        DateFormat dateFormat = new SimpleDateFormat(ISO_8601_FORMAT, Locale.US);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date(dateUtc));
    }

    /**
     * The pattern requires an offset, so the offset in the text fixes the instant; UTC is only the
     * formatter's default zone. Empty or unparseable text gives 0, which cannot be told apart from
     * the epoch.
     */
    private static long dateToMillis(String iso8601Date) {
        if (TextUtils.isEmpty(iso8601Date)) {
            return 0;
        }
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        DateFormat dateFormat = new SimpleDateFormat(ISO_8601_FORMAT, Locale.getDefault());
        dateFormat.setTimeZone(utcTimeZone);
        long millis = 0;
        try {
            millis = dateFormat.parse(iso8601Date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * The list must not be null. Only the zone id is restored here; the start and end times become
     * UTC millis from dateToMillis.
     */
    public static List<HosLogsData> convertJsonToHosLogs(List<HosLogsJsonV2> hosLogsJsonV2List) {
        List<HosLogsData> hosLogsList = new ArrayList<>();

        for (HosLogsJsonV2 hosLogsJsonV2 : hosLogsJsonV2List) {

            HosLogsData hosLogsData = new HosLogsData();

            hosLogsData.setGuid(hosLogsJsonV2.guid);
            hosLogsData.setEventType(hosLogsJsonV2.eventType);
            hosLogsData.setEventCode(hosLogsJsonV2.eventCode);
            hosLogsData.setRecordStatus(hosLogsJsonV2.recordStatus);
            hosLogsData.setStartTimestampUtc(dateToMillis(hosLogsJsonV2.startTimestampTerminal));
            hosLogsData.setEndTimestampUtc(dateToMillis(hosLogsJsonV2.endTimestampTerminal));
            hosLogsData.setTerminalTimeZoneId(hosLogsJsonV2.terminalTimeZone);
            hosLogsData.setDurationSeconds(hosLogsJsonV2.durationSeconds);
            hosLogsData.setSequenceId(hosLogsJsonV2.sequenceId);
            hosLogsData.setComment(hosLogsJsonV2.comment);

            hosLogsList.add(hosLogsData);
        }

        return hosLogsList;
    }

}
