/*
 * A Runnable that performs one job on an OfflineSessionManager, chosen by the kind fixed at
 * construction. Kind 0 calls manager.e.g() and kind 3 calls manager.f(). Kind 2 runs both, g
 * first. Kind 1 removes pending upload tasks that belong to another session. Any other kind resets
 * SCHEDULED tasks to READY, both in the registry's map and in its records, and then calls e.g().
 */
package app.session;

import com.uxcam.internals.OfflineSessionManager;
import com.uxcam.internals.PendingTaskUploader;
import com.uxcam.internals.SessionIds;
import com.uxcam.internals.UploadTask;
import com.uxcam.internals.UploadTaskRecord;
import com.uxcam.internals.UploadTaskRecords;
import com.uxcam.internals.UploadTaskRegistry;
import com.uxcam.internals.UploadTaskState;
import com.uxcam.screenaction.log.Verbose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingTaskRunner implements Runnable {
   public final int kind;
   public final OfflineSessionManager manager;

   public PendingTaskRunner(OfflineSessionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.manager.e.g();
         return;
      case 1: {
         PendingTaskUploader store = this.manager.f;
         store.getClass();
         try {
            ArrayList pending = store.b.a();
            String current = SessionIds.a();
            // purge every pending session that does not belong to the current one
            for (UploadTask task : (ArrayList<UploadTask>) pending) {
               if(!SessionIds.b(task.a, current)) {
                  PendingTaskUploader.b(task);
                  store.d.d(task);
                  store.a.f(task.a);
               }
            }
         } catch (Exception e) {
            Verbose.debugE(e + "[OFFLINE-PURGE] Failed to purge pending sessions", Verbose.LogTag.SESSION_UPLOAD);
         }
         return;
      }
      case 2: {
         OfflineSessionManager worker = this.manager;
         worker.e.g();
         worker.f();
         return;
      }
      case 3:
         this.manager.f();
         return;
      default: {
         OfflineSessionManager worker = this.manager;
         UploadTaskRegistry registry = worker.a;
         ConcurrentHashMap tasks = registry.a;
         UploadTaskRecords database = registry.b;
         // Iterating a ConcurrentHashMap view never throws ConcurrentModificationException, even
         // if tasks change during the loop.
         Iterator iterator = tasks.values().iterator();

         // move scheduled tasks back to ready
         while(iterator.hasNext()) {
            UploadTask task = (UploadTask)iterator.next();
            if(task != null && task.q == UploadTaskState.SCHEDULED) {
               UploadTaskState ready = UploadTaskState.READY;
               // The in-memory state changes first, and then the same READY state is written
               // through UploadTaskRecords.
               task.q = ready;
               String taskId = task.a;
               database.getClass();
               UploadTaskRecords.f(taskId, ready);
               UploadTaskRecords.c(task);
            }
         }

         // Records from registry.b() are checked by their own state string, separately from the
         // map pass above.
         List records = registry.b();
         int count = records.size();

         for(int i = 0; i < count; ++i) {
            UploadTaskRecord record = (UploadTaskRecord)records.get(i);
            // Records hold the state as a string, so it is compared by name. Map entries use the
            // UploadTaskState enum.
            if("SCHEDULED".equals(record.p)) {
               String recordId = record.a;
               database.getClass();
               UploadTaskRecords.f(recordId, UploadTaskState.READY);
            }
         }

         // This runs after both passes, so it sees formerly scheduled tasks already set to READY.
         worker.e.g();
         return;
      }
      }
   }
}
