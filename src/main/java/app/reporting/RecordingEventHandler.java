/*
 * Handles ANR reports and video-controller callbacks for one session recording. The ANR handler
 * turns a stack trace and its top-of-stack text into a timeline event plus a JSON record kept in
 * the screen tracker. Stack traces that mention the SDK's internal package go to the SDK log
 * reporter instead. The controller callback starts screen video with the session's context. A
 * missing controller, or a failed start, is logged through SdkLogReporter.d and handed to the
 * session's c method.
 */
package app.reporting;

import android.util.Pair;

import com.uxcam.ScreenVideoCallback;
import com.uxcam.internals.AnrListener;
import com.uxcam.internals.EventTimeline;
import com.uxcam.internals.ScreenTracker;
import com.uxcam.internals.ScreenVideoController;
import com.uxcam.internals.ScreenVideoControllerListener;
import com.uxcam.internals.SdkLogReporter;
import com.uxcam.screenaction.log.Verbose;
import com.uxcam.screenaction.utils.Util;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordingEventHandler implements ScreenVideoControllerListener, AnrListener {
   /**
    * Both callbacks read their tracker, timeline and context from this session, which is set once
    * at construction.
    */
   public final com.uxcam.SessionRecording session;

   public RecordingEventHandler(com.uxcam.SessionRecording controller) {
      this.session = controller;
   }

   @Override
   public void a(Pair pair, long durationMillis) {
      com.uxcam.SessionRecording controller = this.session;
      ScreenTracker screenTracker = controller.g;
      // A null pair records nothing. pair.first must be a JSONArray whose first object is the
      // stack trace, and pair.second is the top-of-stack string.
      if(pair != null) {
         try {
            // Converts milliseconds to seconds, so 5250 ms becomes 5.25.
            float duration = durationMillis / 1000.0F;
            // Formats with Locale.ENGLISH so the three-decimal text uses a dot, which
            // Float.parseFloat accepts. A comma-decimal default locale would produce text that
            // fails to parse.
            float elapsed = Float.parseFloat(String.format(Locale.ENGLISH, "%.3f",
                  Float.valueOf(Util.getElapsedTime(com.uxcam.SessionRecording.p))));
            // An empty array throws JSONException here, which is caught at the end, so the ANR is
            // dropped without any event.
            JSONObject stackTrace = ((JSONArray)pair.first).getJSONObject(0);
            String topOfStack = (String)pair.second;
            // ANRs raised inside the SDK's own code are reported separately
            if(stackTrace.toString().contains("com.uxcam.internals")) {
               HashMap details = new HashMap<>();
               details.put("duration", String.valueOf(duration));
               details.put("stacktrace", stackTrace.toString());
               SdkLogReporter.a("ANR", details);
               return;
            }

            // This is read before the append below, so it counts the earlier entries: the first
            // ANR gets 0 and the second gets 1.
            int anrNumber = screenTracker.d.length();
            HashMap event = new HashMap<>();
            event.put("duration", duration);
            event.put("screen", screenTracker.a());
            event.put("topOfStack", topOfStack);
            event.put("timeStamp", System.currentTimeMillis());
            event.put("anrNumber", anrNumber);
            ((EventTimeline)controller.j).b("ANR", elapsed, event);

            // The timeline event is already added by now. A JSONException while building this
            // fuller record, which holds the stack trace object, is only printed.
            try {
               JSONObject anr = new JSONObject();
               anr.put("duration", duration);
               anr.put("stacktrace", stackTrace);
               anr.put("screen", screenTracker.a());
               anr.put("topOfStack", topOfStack);
               anr.put("timeStamp", System.currentTimeMillis());
               anr.put("anrNumber", anrNumber);
               screenTracker.d.put(anr);
               return;
            } catch (JSONException e) {
               e.printStackTrace();
               return;
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void b(ScreenVideoController videoController) {
      com.uxcam.SessionRecording controller = this.session;
      // Instead of throwing, a null controller is logged and an IllegalStateException is passed to
      // the session's c method.
      if(videoController == null) {
         HashMap details = new HashMap<>();
         // Produces the event name "[ Exception ]".
         String eventName = "[ #event# ]".replace("#event#", "Exception");
         details.put("site_of_error", "ServiceHandler::doStartUxcamServiceInternal()::controllerInit");
         details.put("reason", "ScreenVideoController unavailable");
         SdkLogReporter.d(eventName, details);
         controller.c(new IllegalStateException("ScreenVideoController unavailable"));
         return;
      }

      try {
         Verbose.debugD("[VIDEO_START_CONTEXT] Starting video with SessionContext: local=" + controller.d.a
               + ", backend=" + controller.d.b, Verbose.LogTag.SCREEN_RECORDING);
         // The callback wraps the session so video results reach it. Any exception from starting
         // is reported like the null case, but with its own site and the exception's message.
         videoController.b(controller.d, new ScreenVideoCallback(controller));
      } catch (Exception e) {
         HashMap details = new HashMap<>();
         String eventName = "[ #event# ]".replace("#event#", "Exception");
         details.put("site_of_error", "ServiceHandler::doStartUxcamServiceInternal()::controllerStart");
         details.put("reason", e.getMessage());
         SdkLogReporter.d(eventName, details);
         controller.c(e);
      }
   }
}
