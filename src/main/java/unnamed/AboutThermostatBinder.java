/*
 * Updates the about-thermostat screen from one callback whose behaviour is fixed by kind at
 * construction. For kind 0, an InfoViewData fills each detail view with its own value, formats the
 * Wi-Fi and battery lines with status colours, and toggles the content group, action button and
 * help text. An ErrorViewData writes one resolved error string into every detail text view
 * instead. A view field that is null is skipped, and nothing at all is updated while the fragment
 * has no activity.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.velnoren.sensi.R;
import com.velnoren.sensi.settings.aboutthermostat.AboutThermostatFragment;
import com.velnoren.sensi.settings.aboutthermostat.AboutViewData;
import com.velnoren.sensi.settings.aboutthermostat.BatteryStatus;
import com.velnoren.sensi.settings.aboutthermostat.ErrorViewData;
import com.velnoren.sensi.settings.aboutthermostat.InfoViewData;
import com.velnoren.sensi.util.extensions.ViewUtilKxKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 binds an AboutViewData state to the fragment's views. Any other kind writes a String into
 * currentRuntimeText.
 */
public final class AboutThermostatBinder implements Function1 {
    /**
     * Selects the branch in invoke, which casts its argument to match it, so an argument of the
     * wrong type throws ClassCastException.
     */
    public final int kind;
    /**
     * Holds the view fields that invoke writes; no field is assumed non-null, and each is checked
     * before use.
     */
    public final AboutThermostatFragment fragment;

    public AboutThermostatBinder(AboutThermostatFragment aboutThermostatFragment, int i) {
        this.kind = i;
        this.fragment = aboutThermostatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AboutViewData aboutViewData = (AboutViewData) obj;
                if (aboutViewData instanceof InfoViewData) {
                    // Stays null when the battery status is null, so batteryLevelText is cleared
                    // rather than left showing an earlier value.
                    String string2 = null;
                    // getActivity returns null while the fragment is detached; the context is
                    // needed to resolve strings and colours, so nothing is updated then.
                    Context context = this.fragment.getActivity();
                    if (context != null) {
                        AboutThermostatFragment fragment = this.fragment;
                        TextView textView = fragment.wifiStrengthText;
                        if (textView != null) {
                            // wifiStrengthText shows the Wi-Fi quality value with its status text
                            // and takes the status color.
                            textView.setText(context.getString(R.string.wifi_strength_format, ((InfoViewData) aboutViewData).getWifiConnectionQuality().getWifiConnectionQuality(), context.getString(((InfoViewData) aboutViewData).getWifiConnectionQuality().getStatusRes())));
                            textView.setTextColor(context.getColor(((InfoViewData) aboutViewData).getWifiConnectionQuality().getColorRes()));
                        }
                        MaterialTextView materialTextView = fragment.batteryLevelText;
                        if (materialTextView != null) {
                            // batteryLevelText shows the battery voltage and status in the status
                            // color.
                            BatteryStatus batteryStatus = ((InfoViewData) aboutViewData).getBatteryStatus();
                            // With a null status the text colour is not touched and the text is
                            // set to null.
                            if (batteryStatus != null) {
                                materialTextView.setTextColor(context.getColor(batteryStatus.getColorRes()));
                                string2 = context.getString(R.string.battery_voltage_format, batteryStatus.getBatteryVoltageFormatted(), context.getString(batteryStatus.getStatusRes()));
                            }
                            // A TextView shows a null string as empty text, and that empty text
                            // drives the group visibility below.
                            materialTextView.setText(string2);
                            Group group = fragment.contentGroup;
                            if (group != null) {
                                // contentGroup is only updated inside the batteryLevelText check
                                // and is passed true only when the battery line has text; for
                                // example, a null battery status gives empty text and hides the
                                // group.
                                CharSequence text = materialTextView.getText();
                                ViewUtilKxKt.visible(group, text.length() > 0);
                            }
                        }
                        MaterialButton materialButton = fragment.actionButton;
                        if (materialButton != null) {
                            BatteryStatus batteryStatus2 = ((InfoViewData) aboutViewData).getBatteryStatus();
                            // The button is passed true only when the battery colour is exactly
                            // R.color.warning_red; a null status or any other colour hides it.
                            ViewUtilKxKt.visible(materialButton, batteryStatus2 != null && batteryStatus2.getColorRes() == R.color.warning_red);
                        }
                        MaterialTextView materialTextView2 = fragment.batteryLevelMessageText;
                        if (materialTextView2 != null) {
                            BatteryStatus batteryStatus3 = ((InfoViewData) aboutViewData).getBatteryStatus();
                            // batteryLevelMessageText shows only when the battery status asks for help.
                            ViewUtilKxKt.visible(materialTextView2, batteryStatus3 != null ? batteryStatus3.getShowBatteryHelp() : false);
                        }
                        TextView textView2 = fragment.modelText;
                        if (textView2 != null) {
                            textView2.setText(((InfoViewData) aboutViewData).getModel());
                        }
                        TextView textView3 = fragment.firmwareVersionText;
                        if (textView3 != null) {
                            textView3.setText(((InfoViewData) aboutViewData).getFirmwareVersion());
                        }
                        TextView textView4 = fragment.macAddressText;
                        if (textView4 != null) {
                            textView4.setText(((InfoViewData) aboutViewData).getMacAddress());
                        }
                        TextView textView5 = fragment.indoorConfigText;
                        if (textView5 != null) {
                            // The indoor and outdoor configurations are string resource ids
                            // resolved here, while the stage values are set as given.
                            textView5.setText(context.getString(((InfoViewData) aboutViewData).getIndoorConfiguration()));
                        }
                        TextView textView6 = fragment.indoorStagesText;
                        if (textView6 != null) {
                            textView6.setText(((InfoViewData) aboutViewData).getIndoorStages());
                        }
                        TextView textView7 = fragment.outdoorConfigText;
                        if (textView7 != null) {
                            textView7.setText(context.getString(((InfoViewData) aboutViewData).getOutdoorConfiguration()));
                        }
                        TextView textView8 = fragment.outdoorStagesText;
                        if (textView8 != null) {
                            textView8.setText(((InfoViewData) aboutViewData).getOutdoorStages());
                        }
                    }
                } else if (aboutViewData instanceof ErrorViewData) {
                    Context context2 = this.fragment.getActivity();
                    if (context2 != null) {
                        AboutThermostatFragment fragment2 = this.fragment;
                        // The error is a string resource id whose text replaces every detail
                        // value. The battery colour, action button, help text and content group
                        // keep whatever an earlier InfoViewData set.
                        String string3 = context2.getString(((ErrorViewData) aboutViewData).getErrorMessage());
                        if (string3 != null) {
                            TextView textView9 = fragment2.wifiStrengthText;
                            if (textView9 != null) {
                                textView9.setText(string3);
                            }
                            TextView textView10 = fragment2.batteryLevelText;
                            if (textView10 != null) {
                                textView10.setText(string3);
                            }
                            TextView textView11 = fragment2.modelText;
                            if (textView11 != null) {
                                textView11.setText(string3);
                            }
                            TextView textView12 = fragment2.firmwareVersionText;
                            if (textView12 != null) {
                                textView12.setText(string3);
                            }
                            TextView textView13 = fragment2.macAddressText;
                            if (textView13 != null) {
                                textView13.setText(string3);
                            }
                            TextView textView14 = fragment2.indoorConfigText;
                            if (textView14 != null) {
                                textView14.setText(string3);
                            }
                            TextView textView15 = fragment2.indoorStagesText;
                            if (textView15 != null) {
                                textView15.setText(string3);
                            }
                            TextView textView16 = fragment2.outdoorConfigText;
                            if (textView16 != null) {
                                textView16.setText(string3);
                            }
                            TextView textView17 = fragment2.outdoorStagesText;
                            if (textView17 != null) {
                                textView17.setText(string3);
                            }
                        }
                    }
                } else {
                    // Any other AboutViewData subtype has no branch, as in an exhaustive Kotlin when.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // Both data branches return Unit; only an unlisted subtype throws.
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 expects a String here; a null string shows as empty text.
                String str = (String) obj;
                TextView textView18 = this.fragment.currentRuntimeText;
                if (textView18 != null) {
                    textView18.setText(str);
                }
                return Unit.INSTANCE;
        }
    }
}
