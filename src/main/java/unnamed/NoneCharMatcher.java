/*
 * Provides a single shared matcher instance whose toString returns the fixed description
 * CharMatcher.none().
 */
package unnamed;

public final class NoneCharMatcher extends BaseCharMatcher {
   public static final NoneCharMatcher instance = new NoneCharMatcher();
   public final String description = "CharMatcher.none()";

   @Override
   public final String toString() {
      return this.description;
   }

   @Override
   public final boolean matches(char c) {
      throw null;
   }
}
