/*
 * Computes the X translation at which a view is fully off-screen for a slide. It shifts the view's
 * current translationX by the scene root's width in the direction chosen at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTranslator extends HorizontalSlideCalculator {
   public final int direction;

   public SlideTranslator(int direction) {
      super();
      this.direction = direction;
   }

   // 0: left, 1: start, 2: right, other: end
   @Override
   public final float getGoneX(ViewGroup sceneRoot, View view) {
      float position;
      switch (this.direction) {
         case 0:
            return view.getTranslationX() - sceneRoot.getWidth();
         case 1:
            // With layout direction 1, start slides right and end slides left; other layout
            // directions reverse this. For example, translationX 0 and width 1080 give 1080 or
            // -1080.
            if (sceneRoot.getLayoutDirection() == 1) {
               position = view.getTranslationX() + sceneRoot.getWidth();
            } else {
               position = view.getTranslationX() - sceneRoot.getWidth();
            }

            return position;
         case 2:
            return view.getTranslationX() + sceneRoot.getWidth();
         default:
            if (sceneRoot.getLayoutDirection() == 1) {
               position = view.getTranslationX() - sceneRoot.getWidth();
            } else {
               position = view.getTranslationX() + sceneRoot.getWidth();
            }

            return position;
      }
   }
}
