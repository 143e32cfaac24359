/*
 * Captures the arguments of a WideNavigationRailKt item call so the call can be repeated with a
 * new Composer. The two constructors take the same values with enabled and modifier in swapped
 * order, and each records its order in variant. invoke then calls the overload whose parameter
 * order matches, so constructors and branches must stay paired. The integer passed to invoke is
 * ignored.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailItemWrapper implements Function2 {
   public final Function0 onClick;
   public final MutableInteractionSource interactionSource;
   public final Modifier modifier;
   public final Function2 label;
   public final NavigationItemColors colors;
   public final Function2 icon;
   public final int changedFlags1;
   public final int changedFlags;
   public final int styleFlags;
   public final boolean selected;
   public final boolean enabled;
   public final boolean alwaysShowLabel;
   /**
    * Variant 0 comes from the constructor that takes enabled before modifier and selects
    * WideNavigationRailItem_pli_t6k. Variant 1 comes from the one with modifier before enabled and
    * selects WideNavigationRailItem_pli_t6k_2.
    */
   public final int variant;

   public WideNavigationRailItemWrapper(boolean selected, Function0 onClick, Function2 icon, Function2 label, Modifier modifier, boolean enabled, boolean alwaysShowLabel, int styleFlags, NavigationItemColors colors, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1) {
      this.variant = 1;
      super();
      this.selected = selected;
      this.onClick = onClick;
      this.icon = icon;
      this.label = label;
      this.modifier = modifier;
      this.enabled = enabled;
      this.alwaysShowLabel = alwaysShowLabel;
      this.styleFlags = styleFlags;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   /**
    * Java picks between the two constructors by the positions of the boolean and the Modifier, and
    * that choice decides which rail overload invoke calls.
    */
   public WideNavigationRailItemWrapper(boolean selected, Function0 onClick, Function2 icon, Function2 label, boolean enabled, Modifier modifier, boolean alwaysShowLabel, int styleFlags, NavigationItemColors colors, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1) {
      this.variant = 0;
      super();
      this.selected = selected;
      this.onClick = onClick;
      this.icon = icon;
      this.label = label;
      this.enabled = enabled;
      this.modifier = modifier;
      this.alwaysShowLabel = alwaysShowLabel;
      this.styleFlags = styleFlags;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      int updatedFlags;
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            float railValue = WideNavigationRailKt.a;
            // Only the first flag word is ORed with 1 and run through updateChangedFlags, so a
            // stored 4 enters as 5. changedFlags1 is passed exactly as stored, whereas
            // AsyncImageComposable updates both words.
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            WideNavigationRailKt.WideNavigationRailItem_pli_t6k(this.selected, this.onClick, this.icon, this.label, this.enabled, this.modifier, this.alwaysShowLabel, this.styleFlags, this.colors, this.interactionSource, composer, updatedFlags, this.changedFlags1);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            float railValue = WideNavigationRailKt.a;
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // This branch passes modifier before enabled, matching the argument order of the first
            // constructor.
            WideNavigationRailKt.WideNavigationRailItem_pli_t6k_2(this.selected, this.onClick, this.icon, this.label, this.modifier, this.enabled, this.alwaysShowLabel, this.styleFlags, this.colors, this.interactionSource, composer, updatedFlags, this.changedFlags1);
            return Unit.INSTANCE;
         }
      }
   }
}
