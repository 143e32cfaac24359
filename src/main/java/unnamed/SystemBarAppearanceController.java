/*
 * Reports and changes two system UI visibility bits on the decor view reached through field a. e
 * and f test bits 0x10 and 0x2000. h and i pass those same bits to l when asked for a light bar
 * and to m otherwise.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class SystemBarAppearanceController extends androidx.core.view.q {
   public SystemBarAppearanceController(Window window, SoftwareKeyboardControllerCompat keyboardController) {
      super(window, keyboardController);
   }

   // Light navigation bar flag
   @Override
   public final boolean e() {
      return (this.a.getDecorView().getSystemUiVisibility() & 0x10) != 0;
   }

   // Light status bar flag
   @Override
   public final boolean f() {
      return (this.a.getDecorView().getSystemUiVisibility() & 0x2000) != 0;
   }

   @Override
   public final void h(boolean light) {
      int windowFlag = 134217728;
      int uiFlag = 16;
      // Before the bit goes to l, one window flag is cleared and Integer.MIN_VALUE is added as a
      // flag. Turning light off only passes the bit to m and leaves both window flags alone.
      if (light) {
         this.a.clearFlags(windowFlag);
         this.a.addFlags(Integer.MIN_VALUE);
         this.l(uiFlag);
      } else {
         this.m(uiFlag);
      }
   }

   @Override
   public final void i(boolean light) {
      int windowFlag = 67108864;
      int uiFlag = 8192;
      if (light) {
         this.a.clearFlags(windowFlag);
         this.a.addFlags(Integer.MIN_VALUE);
         this.l(uiFlag);
      } else {
         this.m(uiFlag);
      }
   }
}
