/*
 * Packs thirty unrelated two-argument lambda bodies into one Function2, and the kind value picks
 * which body invoke runs. Many bodies are Compose save functions: each takes a SaverScope and a
 * state or text-style object and returns a saveable value or a list of them. Others are composable
 * lambdas that return default window insets, Kodein binding factories that build app objects from
 * a BindingDI and an argument, pair builders, and kotlinx serialization lookups. Each case casts
 * first and second to the types it expects, so passing the wrong types for the chosen kind throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;

import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$39$$inlined$instance$default$1;
import com.velnoren.sensi.api.events.ControlMode;
import com.velnoren.sensi.dashboard.CardViewAdapter;
import com.velnoren.sensi.install.models.CurrentLocationProvider;
import com.velnoren.sensi.install.models.LocationProvider;
import com.velnoren.sensi.scheduling_v2.viewmodels.SchedulingModeViewModel$ThermostatControlEvent$ModeChanged;
import com.velnoren.sensi.scheduling_v2.viewmodels.SelectableSchedule;
import com.velnoren.sensi.thermostat.Thermostat;
import com.velnoren.sensi.usagereports.UsageReportMonthlySingleObservable;
import com.velnoren.sensi.usagereports.UsageReportsDailyViewModel;
import com.velnoren.sensi.usagereports.UsageReportsFragmentArgs;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;
import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import org.kodein.di.DirectDIAware;
import org.kodein.di.DirectDIBase;
import org.kodein.di.bindings.BindingDI;
import org.kodein.type.GenericJVMTypeTokenDelegate;
import org.kodein.type.TypeTokensJVMKt;

public final class SaverDispatch implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;

    /**
     * kind is not range-checked. Any value outside 0 to 28, including negatives, runs the default
     * slider-state body.
     */
    public SaverDispatch(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Only the nullable-serializer case assigns this. It stays null when no parametrized
        // serializer is found.
        KSerializer serializer = null;
        switch (this.kind) {
            // Saves a ParagraphStyle as nine entries: alignment, direction, line height, indent,
            // platform style, line-height style, line break, hyphens and text motion. Value-class
            // fields are boxed first so a Saver can handle them.
            case 0:
                SaverScope listSaver2 = (SaverScope) first;
                ParagraphStyle it = (ParagraphStyle) second;
                Saver saver = SaversKt.a;
                // Entries are identified only by their position in the list. Reordering or
                // inserting an entry changes the saved layout that any restoring code must read.
                return CollectionsKt__CollectionsKt.arrayListOf(SaversKt.save(TextAlign.box_impl(it.getTextAlign_e0LSkKk()), SaversKt.getSaver(TextAlign.Companion), listSaver2), SaversKt.save(TextDirection.box_impl(it.getTextDirection_s_7X_co()), SaversKt.getSaver(TextDirection.Companion), listSaver2), SaversKt.save(TextUnit.box_impl(it.getLineHeight_XSAIIZE()), SaversKt.getSaver(TextUnit.Companion), listSaver2), SaversKt.save(it.getTextIndent(), SaversKt.getSaver(TextIndent.Companion), listSaver2), SaversKt.save(it.getPlatformStyle(), Savers_androidKt.getSaver(PlatformParagraphStyle.Companion), listSaver2), SaversKt.save(it.getLineHeightStyle(), SaversKt.getSaver(LineHeightStyle.Companion), listSaver2), SaversKt.save(LineBreak.box_impl(it.getLineBreak_rAG3T2k()), Savers_androidKt.getSaver(LineBreak.Companion), listSaver2), SaversKt.save(Hyphens.box_impl(it.getHyphens_vmbZdU8()), SaversKt.getSaver(Hyphens.Companion), listSaver2), SaversKt.save(it.getTextMotion(), Savers_androidKt.getSaver(TextMotion.Companion), listSaver2));
            // Only the URL string of a UrlAnnotation is saved.
            case 1:
                SaverScope save = (SaverScope) first;
                UrlAnnotation annotation = (UrlAnnotation) second;
                Saver saver2 = SaversKt.a;
                return SaversKt.save(annotation.getUrl());
            // Saves a SpanStyle as fourteen positional entries. The sixth entry is always the
            // constant -1 and is not read from the style.
            case 2:
                SaverScope listSaver3 = (SaverScope) first;
                SpanStyle it2 = (SpanStyle) second;
                Saver saver3 = SaversKt.a;
                return CollectionsKt__CollectionsKt.arrayListOf(SaversKt.save(Color.box_impl(it2.getColor_0d7_KjU()), SaversKt.getSaver(Color.Companion), listSaver3), SaversKt.save(TextUnit.box_impl(it2.getFontSize_XSAIIZE()), SaversKt.getSaver(TextUnit.Companion), listSaver3), SaversKt.save(it2.getFontWeight(), SaversKt.getSaver(FontWeight.Companion), listSaver3), SaversKt.save(it2.getFontStyle_4Lr2A7w(), SaversKt.getSaver(FontStyle.Companion), listSaver3), SaversKt.save(it2.getFontSynthesis_ZQGJjVo(), SaversKt.getSaver(FontSynthesis.Companion), listSaver3), SaversKt.save(Integer.valueOf(-1)), SaversKt.save(it2.getFontFeatureSettings()), SaversKt.save(TextUnit.box_impl(it2.getLetterSpacing_XSAIIZE()), SaversKt.getSaver(TextUnit.Companion), listSaver3), SaversKt.save(it2.getBaselineShift_5SSeXJ0(), SaversKt.getSaver(BaselineShift.Companion), listSaver3), SaversKt.save(it2.getTextGeometricTransform(), SaversKt.getSaver(TextGeometricTransform.Companion), listSaver3), SaversKt.save(it2.getLocaleList(), SaversKt.getSaver(LocaleList.Companion), listSaver3), SaversKt.save(Color.box_impl(it2.getBackground_0d7_KjU()), SaversKt.getSaver(Color.Companion), listSaver3), SaversKt.save(it2.getTextDecoration(), SaversKt.getSaver(TextDecoration.Companion), listSaver3), SaversKt.save(it2.getShadow(), SaversKt.getSaver(Shadow.Companion), listSaver3));
            // Saves the four link styles in the fixed order default, focused, hovered, pressed,
            // and all four go through the same SpanStyle saver.
            case 3:
                SaverScope listSaver4 = (SaverScope) first;
                TextLinkStyles it3 = (TextLinkStyles) second;
                Saver saver4 = SaversKt.a;
                return CollectionsKt__CollectionsKt.arrayListOf(SaversKt.save(it3.getStyle(), SaversKt.i, listSaver4), SaversKt.save(it3.getFocusedStyle(), SaversKt.i, listSaver4), SaversKt.save(it3.getHoveredStyle(), SaversKt.i, listSaver4), SaversKt.save(it3.getPressedStyle(), SaversKt.i, listSaver4));
            // Saves a PlatformParagraphStyle as two entries: the include-font-padding flag, then
            // the boxed emoji support match.
            case 4:
                SaverScope listSaver5 = (SaverScope) first;
                PlatformParagraphStyle it4 = (PlatformParagraphStyle) second;
                Saver saver5 = Savers_androidKt.a;
                return CollectionsKt__CollectionsKt.arrayListOf(SaversKt.save(Boolean.valueOf(it4.getIncludeFontPadding())), SaversKt.save(EmojiSupportMatch.box_impl(it4.getEmojiSupportMatch__3YsG6Y()), Savers_androidKt.getSaver(EmojiSupportMatch.Companion), listSaver5));
            // This case and the LineBreak and TextMotion.Linearity cases save a value class as its
            // raw unboxed value.
            case 5:
                SaverScope save2 = (SaverScope) first;
                EmojiSupportMatch it5 = (EmojiSupportMatch) second;
                Saver saver6 = Savers_androidKt.a;
                return it5.unbox_impl();
            case 6:
                SaverScope save3 = (SaverScope) first;
                LineBreak it6 = (LineBreak) second;
                Saver saver7 = Savers_androidKt.a;
                return it6.unbox_impl();
            // Saves TextMotion as its boxed linearity, via its own saver, followed by the subpixel
            // positioning flag.
            case 7:
                SaverScope listSaver6 = (SaverScope) first;
                TextMotion it7 = (TextMotion) second;
                Saver saver8 = Savers_androidKt.a;
                return CollectionsKt__CollectionsKt.arrayListOf(SaversKt.save(TextMotion.Linearity.box_impl(it7.getLinearity_4e0Vf04$ui_text()), Savers_androidKt.e, listSaver6), SaversKt.save(Boolean.valueOf(it7.getSubpixelTextPositioning$ui_text())));
            case 8:
                SaverScope save4 = (SaverScope) first;
                TextMotion.Linearity it8 = (TextMotion.Linearity) second;
                Saver saver9 = Savers_androidKt.a;
                return it8.unbox_impl();
            // first is cast to Integer, so it must be an Integer. The result depends only on the
            // schedule, which yields its id.
            case 9:
                ((Integer) first).intValue();
                SelectableSchedule schedule = (SelectableSchedule) second;
                return schedule.getId();
            // Combines a thermostat and the chosen control mode into a mode-changed event object.
            case 10:
                Thermostat icd = (Thermostat) first;
                ControlMode controlMode = (ControlMode) second;
                return new SchedulingModeViewModel$ThermostatControlEvent$ModeChanged(icd, controlMode);
            case 11:
                // Only the scroll position is saved. Other ScrollState fields are not kept.
                SaverScope save5 = (SaverScope) first;
                ScrollState scrollState = (ScrollState) second;
                ScrollState.Companion scrollCompanion = ScrollState.Companion;
                return scrollState.getValue();
            // Composable body that returns the full-screen search bar's default window insets. The
            // trace events and the group key come from the string and number passed here.
            case 12:
                Composer composer = (Composer) first;
                int intValue3 = (Integer) second;
                TextFieldColors colors = SearchBarKt.a;
                composer.startReplaceGroup(-685482430);
                // Trace calls run only while a trace is in progress. Start and end are guarded by
                // the same check, so they stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-685482430, intValue3, -1, "androidx.compose.material3.ExpandedFullScreenContainedSearchBar.<anonymous> (SearchBar.kt:550)");
                }
                WindowInsets fullScreenWindowInsets = SearchBarDefaults.INSTANCE.getFullScreenWindowInsets(composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The replace group must be closed before returning, matching the
                // startReplaceGroup above. Otherwise the composer's group structure is left
                // unbalanced.
                composer.endReplaceGroup();
                return fullScreenWindowInsets;
            // Same pattern as the previous case, but with its own group key and trace label, for
            // the non-contained full-screen search bar.
            case 13:
                Composer composer2 = (Composer) first;
                int intValue4 = (Integer) second;
                TextFieldColors colors2 = SearchBarKt.a;
                composer2.startReplaceGroup(-2028768625);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2028768625, intValue4, -1, "androidx.compose.material3.ExpandedFullScreenSearchBar.<anonymous> (SearchBar.kt:619)");
                }
                WindowInsets fullScreenWindowInsets2 = SearchBarDefaults.INSTANCE.getFullScreenWindowInsets(composer2, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return fullScreenWindowInsets2;
            // This case and the next are identical: each saves a SearchBarState as a two-element
            // list of progress and content progress floats.
            case 14:
                SaverScope listSaver7 = (SaverScope) first;
                SearchBarState search = (SearchBarState) second;
                return CollectionsKt__CollectionsKt.listOf(Float.valueOf(search.getProgress()), Float.valueOf(search.getContentProgress$material3()));
            case 15:
                SaverScope save6 = (SaverScope) first;
                SearchBarState it9 = (SearchBarState) second;
                return CollectionsKt__CollectionsKt.listOf(Float.valueOf(it9.getProgress()), Float.valueOf(it9.getContentProgress$material3()));
            // Saves the value obtained by calling get() on the registrar's d field.
            case 16:
                SaverScope save8 = (SaverScope) first;
                SelectionRegistrarImpl it10 = (SelectionRegistrarImpl) second;
                return it10.d.get();
            // Binding factory that resolves a LocationManager from the direct DI container, then
            // wraps the given LocationProvider in a CurrentLocationProvider.
            case 17:
                DirectDIAware bind = (BindingDI) first;
                LocationProvider it11 = (LocationProvider) second;
                // The type token comes from the supertype of an inline instance helper, tagged
                // with LocationManager.class. requireNonNull throws NullPointerException if
                // typeToken returns null.
                Object locationManager = bind.getDirectDI().Instance(new GenericJVMTypeTokenDelegate(Objects.requireNonNull(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$39$$inlined$instance$default$1().getSuperType())), LocationManager.class), null);
                return new CurrentLocationProvider((LocationManager) locationManager, null, it11, 2, null);
            // The BindingDI argument is unused; only the Context is needed to build the dialog
            // builder.
            case 18:
                BindingDI bindingDi = (BindingDI) first;
                Context context = (Context) second;
                return new MaterialAlertDialogBuilder(context);
            // Builds a CardViewAdapter from the container's DI and the given dashboard listener.
            // The null arguments leave the remaining constructor parameters to their defaults.
            case 19:
                DirectDIBase diBase = (BindingDI) first;
                CardViewAdapter.DashBoardListener dashBoardListener = (CardViewAdapter.DashBoardListener) second;
                return new CardViewAdapter(diBase.getDi(), dashBoardListener, null, null, 12, null);
            // Builds the daily usage view model from DI plus the icd id and timezone carried in
            // the fragment arguments. Every other parameter is passed as null and left to its
            // default.
            case 20:
                DirectDIBase diBase2 = (BindingDI) first;
                UsageReportsFragmentArgs args = (UsageReportsFragmentArgs) second;
                return new UsageReportsDailyViewModel(diBase2.getDi(), args.getIcdId(), args.getTimezone(), null, null, null, null, null, null, null, 1016, null);
            // Builds the monthly usage observable from the same three inputs as the daily view
            // model.
            case 21:
                DirectDIBase diBase3 = (BindingDI) first;
                UsageReportsFragmentArgs args2 = (UsageReportsFragmentArgs) second;
                return new UsageReportMonthlySingleObservable(diBase3.getDi(), args2.getIcdId(), args2.getTimezone());
            // This case and the next are identical: both return first and second as a Pair, in
            // that order, with no casts.
            case 22:
                return TuplesKt.to(first, second);
            case 23:
                return TuplesKt.to(first, second);
            // Resolves serializers for the type arguments against an empty module, then asks for a
            // serializer of the class parametrized with them. The result is null when none can be
            // built.
            case 24:
                KClass kClass = (KClass) first;
                List typeArguments = (List) second;
                SerializerCache serializerCache = SerializersCacheKt.a;
                List<KSerializer<Object>> serializersForParameters = SerializersKt.serializersForParameters(SerializersModuleBuildersKt.EmptySerializersModule(), typeArguments, true);
                return SerializersKt.parametrizedSerializerOrNull(kClass, serializersForParameters, new ListElementGetter(typeArguments, 3));
            // Same lookup as the previous case, but a found serializer is wrapped to accept null.
            // A failed lookup still returns null rather than a wrapper.
            case 25:
                KClass kClass2 = (KClass) first;
                List typeArguments2 = (List) second;
                SerializerCache serializerCache2 = SerializersCacheKt.a;
                List<KSerializer<Object>> serializersForParameters2 = SerializersKt.serializersForParameters(SerializersModuleBuildersKt.EmptySerializersModule(), typeArguments2, true);
                KSerializer parametrizedSerializerOrNull = SerializersKt.parametrizedSerializerOrNull(kClass2, serializersForParameters2, new ListElementGetter(typeArguments2, 4));
                if (parametrizedSerializerOrNull != null) {
                    serializer = BuiltinSerializersKt.getNullable(parametrizedSerializerOrNull);
                }
                return serializer;
            // Composable body returning the standard bottom-sheet window insets. It uses the same
            // group and trace pairing as the search bar cases, with its own key and label.
            case 26:
                Composer composer3 = (Composer) first;
                int intValue5 = (Integer) second;
                TweenSpec sheetTween = SheetDefaultsKt.a;
                composer3.startReplaceGroup(725322197);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(725322197, intValue5, -1, "androidx.compose.material3.BottomSheetImpl.<anonymous> (SheetDefaults.kt:217)");
                }
                WindowInsets standardWindowInsets = BottomSheetDefaults.INSTANCE.getStandardWindowInsets(composer3, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return standardWindowInsets;
            // Same as the previous case, with a separate group key and trace label.
            case 27:
                Composer composer4 = (Composer) first;
                int intValue6 = (Integer) second;
                TweenSpec sheetTween2 = SheetDefaultsKt.a;
                composer4.startReplaceGroup(-1280141503);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1280141503, intValue6, -1, "androidx.compose.material3.BottomSheet.<anonymous> (SheetDefaults.kt:150)");
                }
                WindowInsets standardWindowInsets2 = BottomSheetDefaults.INSTANCE.getStandardWindowInsets(composer4, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer4.endReplaceGroup();
                return standardWindowInsets2;
            // Only the sheet's current value is saved.
            case 28:
                SaverScope save7 = (SaverScope) first;
                SheetState it12 = (SheetState) second;
                return it12.getCurrentValue();
            // Reached for kind 29 and every other value outside 0 to 28. It saves a SliderState as
            // its current float value followed by its step count.
            default:
                SaverScope listSaver8 = (SaverScope) first;
                SliderState state2 = (SliderState) second;
                return CollectionsKt__CollectionsKt.listOf(Float.valueOf(state2.getValue()), Integer.valueOf(state2.getSteps()));
        }
    }
}
