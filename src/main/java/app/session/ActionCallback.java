/*
 * Adapts a Kotlin one-argument function to a ScreenActionHandler, so code that expects a Function1
 * can deliver screen actions to the handler.
 */
package app.session;

import com.uxcam.internals.z0_2;
import com.uxcam.screenaction.models.ScreenAction;

import kotlin.jvm.functions.Function1;

/**
 * Every kind behaves the same way: it passes the argument as a ScreenAction to handler.onScreenAction and
 * returns null.
 */
public final class ActionCallback implements Function1 {
   /**
    * Any value is accepted. Values other than 0 and 1 fall to the default branch.
    */
   public final int kind;
   public final androidx.compose.foundation.text.ScreenActionHandler handler;

   public ActionCallback(androidx.compose.foundation.text.ScreenActionHandler handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast runs before any branch. A non-ScreenAction argument throws ClassCastException,
      // while null passes the cast and reaches the handler as null.
      ScreenAction action = (ScreenAction)value;
      switch(this.kind) {
      case 0: {
         int flag = z0_2.f;
         this.handler.onScreenAction(action);
         return null;
      }
      case 1: {
         int flag = z0_2.f;
         this.handler.onScreenAction(action);
         return null;
      }
      default: {
         int flag = z0_2.f;
         this.handler.onScreenAction(action);
         return null;
      }
      }
   }
}
