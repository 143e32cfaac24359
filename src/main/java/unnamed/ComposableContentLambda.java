/*
 * Restart lambda that re-invokes one of two composables with exactly the arguments of the original
 * call. Each constructor writes its arguments into the same set of fields, and invoke casts them
 * back by kind: a date input text field for kind 0, or a NavHost for any other kind. The Integer
 * passed to invoke is unboxed and ignored; only the stored change flags are forwarded. A field
 * read under the wrong kind would throw ClassCastException, so each constructor and its invoke
 * branch must agree on what every field holds.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by the date input text field (kind 0) and the nav host (kind 1).
public final class ComposableContentLambda implements Function2 {
    /**
     * Set by the constructors to 1 for the NavHost form and 0 for the date input form; invoke
     * sends every non-zero value to the NavHost branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object controllerOrDate;
    public final Function1 transitionOrDateChange;
    public final Object destinationOrCalendar;
    public final Object alignmentOrLabel;
    public final Object routeOrPlaceholder;
    /**
     * In the NavHost form this is the first changed word; in the date input form it is the input
     * id, passed straight through as an argument.
     */
    public final int changedOrInputId;
    public final Object exitTransitionOrValidator;
    public final Object popEnterOrFormat;
    public final Object popExitOrLocale;
    public final Object sizeTransformOrColors;
    public final Object builderOrFocusRequester;
    /**
     * In the NavHost form this is the second changed word; in the date input form it is the first.
     * The roles shift because the date input form has no defaults mask.
     */
    public final int changedFlags;
    /**
     * In the NavHost form this is the defaults mask, forwarded without updateChangedFlags; in the
     * date input form it is the second changed word.
     */
    public final int extraFlags;

    /**
     * NavHost form: stores the controller, start destination, layout, route, and the transition
     * and builder lambdas, plus two changed words and a defaults mask.
     */
    public ComposableContentLambda(NavHostController navController, String startDestination, Modifier modifier, Alignment contentAlignment, String route, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaults) {
        this.kind = 1;
        this.controllerOrDate = navController;
        this.destinationOrCalendar = startDestination;
        this.modifier = modifier;
        this.alignmentOrLabel = contentAlignment;
        this.routeOrPlaceholder = route;
        this.transitionOrDateChange = enterTransition;
        this.exitTransitionOrValidator = exitTransition;
        this.popEnterOrFormat = popEnterTransition;
        this.popExitOrLocale = popExitTransition;
        this.sizeTransformOrColors = sizeTransform;
        this.builderOrFocusRequester = builder;
        this.changedOrInputId = changed;
        this.changedFlags = changed1;
        this.extraFlags = defaults;
    }

    /**
     * Date input form: stores the field's date, callbacks, calendar, slots, validation, format,
     * locale, colours and focus, plus two changed words.
     */
    public ComposableContentLambda(Modifier modifier, Long selectedDate, Function1 onDateChange, CalendarModel calendarModel, Function2 label, Function2 placeholder, int inputId, DateInputValidator validator, DateInputFormat dateInputFormat, Locale locale, DatePickerColors colors, FocusRequester focusRequester, int changed, int changed1) {
        this.kind = 0;
        this.modifier = modifier;
        this.controllerOrDate = selectedDate;
        this.transitionOrDateChange = onDateChange;
        this.destinationOrCalendar = calendarModel;
        this.alignmentOrLabel = label;
        this.routeOrPlaceholder = placeholder;
        this.changedOrInputId = inputId;
        this.exitTransitionOrValidator = validator;
        this.popEnterOrFormat = dateInputFormat;
        this.popExitOrLocale = locale;
        this.sizeTransformOrColors = colors;
        this.builderOrFocusRequester = focusRequester;
        this.changedFlags = changed;
        this.extraFlags = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Long selectedDate = (Long) this.controllerOrDate;
                CalendarModel calendarModel = (CalendarModel) this.destinationOrCalendar;
                Function2 label = (Function2) this.alignmentOrLabel;
                Function2 placeholder = (Function2) this.routeOrPlaceholder;
                DateInputValidator validator = (DateInputValidator) this.exitTransitionOrValidator;
                DateInputFormat dateInputFormat = (DateInputFormat) this.popEnterOrFormat;
                Locale locale = (Locale) this.popExitOrLocale;
                DatePickerColors colors = (DatePickerColors) this.sizeTransformOrColors;
                FocusRequester focusRequester = (FocusRequester) this.builderOrFocusRequester;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                PaddingValues padding = DateInputKt.a;
                // Bit 0 is set only on the first changed word before updateChangedFlags; the
                // second word goes through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
                DateInputKt.DateInputTextField_xJ3Ic0Y(this.modifier, selectedDate, this.transitionOrDateChange, calendarModel, label, placeholder, this.changedOrInputId, validator, dateInputFormat, locale, colors, focusRequester, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                // These casts mirror the NavHost constructor's assignments; the enter transition
                // is read directly from transitionOrDateChange at the call.
                NavHostController navController = (NavHostController) this.controllerOrDate;
                String startDestination = (String) this.destinationOrCalendar;
                Alignment contentAlignment = (Alignment) this.alignmentOrLabel;
                String route = (String) this.routeOrPlaceholder;
                Function1 exitTransition = (Function1) this.exitTransitionOrValidator;
                Function1 popEnterTransition = (Function1) this.popEnterOrFormat;
                Function1 popExitTransition = (Function1) this.popExitOrLocale;
                Function1 sizeTransform = (Function1) this.sizeTransformOrColors;
                Function1 builder = (Function1) this.builderOrFocusRequester;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Same flag handling as the date input branch, but taken from changedOrInputId and
                // changedFlags, with extraFlags passed raw as the NavHost defaults.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedOrInputId | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                NavHostKt.NavHost(navController, startDestination, this.modifier, contentAlignment, route, this.transitionOrDateChange, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder, composer, updateChangedFlags, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
