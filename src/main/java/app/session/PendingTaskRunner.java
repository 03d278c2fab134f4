package app.session;

import com.uxcam.internals.ae;
import com.uxcam.internals.k0;
import com.uxcam.internals.oa;
import com.uxcam.internals.vb;
import com.uxcam.internals.wj;
import com.uxcam.internals.wn;
import com.uxcam.internals.wo;
import com.uxcam.internals.wp;
import com.uxcam.screenaction.log.Verbose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one task on the manager, chosen by kind. Any kind other than 0 to 3 runs the default
 * branch.
 */
public final class PendingTaskRunner implements Runnable {
   public final int kind;
   public final wn manager;

   public PendingTaskRunner(wn manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.manager.e.g();
         return;
      // Exceptions during the purge are logged and swallowed, so run() always returns normally.
      case 1: {
         oa store = this.manager.f;
         store.getClass();
         try {
            ArrayList pending = store.b.a();
            String current = ae.a();
            // purge every pending session that does not belong to the current one
            for (wp task : (ArrayList<wp>) pending) {
               if(!ae.b(task.a, current)) {
                  oa.b(task);
                  store.d.d(task);
                  store.a.f(task.a);
               }
            }
         } catch (Exception e) {
            Verbose.debugE(e + "[OFFLINE-PURGE] Failed to purge pending sessions", Verbose.LogTag.SESSION_UPLOAD);
         }
         return;
      }
      // Calls e.g() before f().
      case 2: {
         wn worker = this.manager;
         worker.e.g();
         worker.f();
         return;
      }
      case 3:
         this.manager.f();
         return;
      // Moves SCHEDULED tasks back to READY, first in the map, then in the records from
      // registry.b(). It ends with e.g().
      default: {
         wn worker = this.manager;
         vb registry = worker.a;
         ConcurrentHashMap tasks = registry.a;
         k0 database = registry.b;
         Iterator iterator = tasks.values().iterator();

         // move scheduled tasks back to ready
         while(iterator.hasNext()) {
            wp task = (wp)iterator.next();
            if(task != null && task.q == wo.SCHEDULED) {
               wo ready = wo.READY;
               task.q = ready;
               String taskId = task.a;
               database.getClass();
               k0.f(taskId, ready);
               k0.c(task);
            }
         }

         List records = registry.b();
         int count = records.size();

         for(int i = 0; i < count; ++i) {
            wj record = (wj)records.get(i);
            // Records hold the state as a string, so it is compared by name. Map entries use the
            // wo enum.
            if("SCHEDULED".equals(record.p)) {
               String recordId = record.a;
               database.getClass();
               k0.f(recordId, wo.READY);
            }
         }

         worker.e.g();
         return;
      }
      }
   }
}
