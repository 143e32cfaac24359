/*
 * Routes one Function1 call to an InstallTag static method chosen by the variant fixed at
 * construction. Variants that target a fragmentForCase method expect an
 * InstallTagFragmentConstructorCallbackData argument, and those that target a conditionForCase
 * method expect an InstallPathNavigationModel. If a caller passes the other type, the cast throws
 * ClassCastException. Whatever the target returns is handed back unchanged as an Object.
 */
package unnamed;

import com.velnoren.emersonthermostat.steps.InstallationType;
import com.velnoren.sensi.install.InstallTag;
import com.velnoren.sensi.install.InstallTagFragmentConstructorCallbackData;
import com.velnoren.sensi.install.models.InstallPathNavigationModel;

import kotlin.jvm.functions.Function1;

public final class InstallTagCallbackDispatcher implements Function1 {
   /**
    * Values 0 through 28 each map to one InstallTag method; any other value, negative ones
    * included, falls through to the default installation-type test.
    */
   public final int variant;

   public InstallTagCallbackDispatcher(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object argument) {
      // The expected argument type does not follow parity, so only the case label decides it: for
      // example, 6, 7 and 8 all take callback data, while 18 and 19 both take a navigation model.
      switch(this.variant) {
         case 0:
            return InstallTag.fragmentForCase0((InstallTagFragmentConstructorCallbackData) argument);
         case 1:
            // Condition cases such as this one receive the navigation model, and their result is
            // passed back as produced, without being checked.
            return InstallTag.conditionForCase1((InstallPathNavigationModel) argument);
         case 2:
            return InstallTag.fragmentForCase2((InstallTagFragmentConstructorCallbackData) argument);
         case 3:
            return InstallTag.conditionForCase3((InstallPathNavigationModel) argument);
         case 4:
            return InstallTag.fragmentForCase4((InstallTagFragmentConstructorCallbackData) argument);
         case 5:
            return InstallTag.conditionForCase5((InstallPathNavigationModel) argument);
         case 6:
            return InstallTag.fragmentForCase6((InstallTagFragmentConstructorCallbackData) argument);
         case 7:
            return InstallTag.fragmentForCase7((InstallTagFragmentConstructorCallbackData) argument);
         case 8:
            return InstallTag.fragmentForCase8((InstallTagFragmentConstructorCallbackData) argument);
         case 9:
            return InstallTag.conditionForCase9((InstallPathNavigationModel) argument);
         case 10:
            return InstallTag.fragmentForCase10((InstallTagFragmentConstructorCallbackData) argument);
         case 11:
            return InstallTag.fragmentForCase11((InstallTagFragmentConstructorCallbackData) argument);
         case 12:
            return InstallTag.fragmentForCase12((InstallTagFragmentConstructorCallbackData) argument);
         case 13:
            return InstallTag.fragmentForCase13((InstallTagFragmentConstructorCallbackData) argument);
         case 14:
            return InstallTag.conditionForCase14((InstallPathNavigationModel) argument);
         case 15:
            return InstallTag.fragmentForCase15((InstallTagFragmentConstructorCallbackData) argument);
         case 16:
            return InstallTag.fragmentForCase16((InstallTagFragmentConstructorCallbackData) argument);
         case 17:
            return InstallTag.fragmentForCase17((InstallTagFragmentConstructorCallbackData) argument);
         case 18:
            return InstallTag.conditionForCase18((InstallPathNavigationModel) argument);
         case 19:
            return InstallTag.conditionForCase19((InstallPathNavigationModel) argument);
         case 20:
            return InstallTag.fragmentForCase20((InstallTagFragmentConstructorCallbackData) argument);
         case 21:
            return InstallTag.conditionForCase21((InstallPathNavigationModel) argument);
         case 22:
            return InstallTag.fragmentForCase22((InstallTagFragmentConstructorCallbackData) argument);
         case 23:
            return InstallTag.conditionForCase23((InstallPathNavigationModel) argument);
         case 24:
            return InstallTag.fragmentForCase24((InstallTagFragmentConstructorCallbackData) argument);
         case 25:
            return InstallTag.conditionForCase25((InstallPathNavigationModel) argument);
         case 26:
            return InstallTag.fragmentForCase26((InstallTagFragmentConstructorCallbackData) argument);
         case 27:
            return InstallTag.conditionForCase27((InstallPathNavigationModel) argument);
         case 28:
            return InstallTag.fragmentForCase28((InstallTagFragmentConstructorCallbackData) argument);
         // Any variant outside 0..28 compares the model's installation type with
         // InstallationType.FULL by reference and returns the boxed Boolean; a model whose type is
         // null yields false, and a null argument throws NullPointerException at the getter call.
         default:
            InstallPathNavigationModel model = (InstallPathNavigationModel) argument;
            return model.getInstallationType() == InstallationType.FULL;
      }
   }
}
