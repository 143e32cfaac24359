/*
 * Implements a five-argument function whose work depends on a kind chosen at construction. Kinds 0
 * and 1 pass three arguments into a stored movable content block through the composer given as the
 * fourth argument. Kind 2 maps a thermostat's cool and heat setpoints, operating mode, setpoint
 * limits and last running mode to a pair. Its first half is TemperatureControl.ViewData, built
 * from a SetPoints holding label text and up/down selector icons. Its second half is
 * ECSpecificViewData, built from connection, demand, wiring, temperature, humidity, lockout, wifi
 * and battery readings on the same thermostat.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;

import com.common.KotlinExtensionsKt;
import com.velnoren.sensi.R;
import com.velnoren.sensi.api.models.OperatingMode;
import com.velnoren.sensi.api.models.OutdoorEquipmentTypes;
import com.velnoren.sensi.environmentalcontrols.CWireWarning;
import com.velnoren.sensi.environmentalcontrols.ECSpecificViewData;
import com.velnoren.sensi.environmentalcontrols.SetPoints;
import com.velnoren.sensi.environmentalcontrols.TemperatureControl;
import com.velnoren.sensi.thermostat.CapabilitiesInfo;
import com.velnoren.sensi.thermostat.ConnectionStatus;
import com.velnoren.sensi.thermostat.DemandStatus;
import com.velnoren.sensi.thermostat.LastRunningMode;
import com.velnoren.sensi.thermostat.SetpointLimits;
import com.velnoren.sensi.thermostat.Thermostat;
import com.velnoren.sensi.util.observables.RxNullableWrapper;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/**
 * The kind field decides both how invoke reads its five arguments and what target must be: a
 * MovableContent for kinds 0 and 1, a Thermostat for kind 2.
 */
public final class ThermostatViewMapper implements Function5 {
    // 0 and 1: movable content lambdas, 2: thermostat view data mapping
    public final int kind;
    /**
     * Held as Object and cast inside invoke, so a mismatch between kind and target shows up only
     * there, as a ClassCastException.
     */
    public final Object target;

    /**
     * Takes the kind as given with no check; any value other than 0 or 1 routes to the mapping
     * branch, where casting a MovableContent to Thermostat throws.
     */
    public ThermostatViewMapper(MovableContent movableContent, int i) {
        this.kind = i;
        this.target = movableContent;
    }

    /**
     * Always selects the mapping branch, with the thermostat as the target read by every mapping
     * step.
     */
    public ThermostatViewMapper(TemperatureControl.ThermostatMapper thermostatMapper, Thermostat thermostat) {
        this.kind = 2;
        this.target = thermostat;
    }

    /**
     * For kinds 0 and 1 the arguments are three content parameters, a Composer and an Int of
     * change flags, and the result is Unit; for kind 2 they are cool setpoint, heat setpoint,
     * operating mode, limits and last running mode, and the result is a Pair.
     */
    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) fourth;
                int intValue = ((Number) fifth).intValue();
                // Each parameter has a group of flag bits: for the first, bits 6 hold the change
                // state and bit 8 selects instance comparison. If the caller left the state empty,
                // the composer is asked and 4 (changed) or 2 (unchanged) is set. With fifth = 0
                // and only the first changed, the flags end as 4 | 16 | 128 = 148.
                if ((intValue & 6) == 0) {
                    intValue = (((intValue & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2) | intValue;
                }
                if ((intValue & 48) == 0) {
                    intValue |= ((intValue & 64) == 0 ? composer.changed(second) : composer.changedInstance(second)) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    intValue |= ((intValue & 512) == 0 ? composer.changed(third) : composer.changedInstance(third)) ? 256 : 128;
                }
                // Masking with 1171 keeps bit 0 and one state bit of each group; only the value
                // 1170, all unchanged plus bit 1024 from the caller, reports no change. From 148
                // the masked value is 144, so the content runs unless the composer decides
                // otherwise from bit 0.
                if (composer.shouldExecute((intValue & 1171) != 1170, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1477386365, intValue, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:115)");
                    }
                    // The three arguments travel as one Triple because the stored content takes a
                    // single parameter.
                    composer.insertMovableContent((MovableContent) this.target, new Triple(first, second, third));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the group's earlier output instead of inserting the content
                    // again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same flag handling and insertion as kind 0; only the trace key and label differ.
            case 1:
                Composer composer2 = (Composer) fourth;
                int intValue2 = ((Number) fifth).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.changed(first) : composer2.changedInstance(first)) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((intValue2 & 64) == 0 ? composer2.changed(second) : composer2.changedInstance(second)) ? 32 : 16;
                }
                if ((intValue2 & 384) == 0) {
                    intValue2 |= ((intValue2 & 512) == 0 ? composer2.changed(third) : composer2.changedInstance(third)) ? 256 : 128;
                }
                if (composer2.shouldExecute((intValue2 & 1171) != 1170, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2121535275, intValue2, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:222)");
                    }
                    composer2.insertMovableContent((MovableContent) this.target, new Triple(first, second, third));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default: {
                SetPoints setPoints;
                // Every mapping argument is cast to its expected type, so a caller passing another
                // type fails here with ClassCastException.
                Thermostat thermostat = (Thermostat) this.target;
                RxNullableWrapper coolSetpoint = (RxNullableWrapper) first;
                RxNullableWrapper heatSetpoint = (RxNullableWrapper) second;
                OperatingMode rawOperatingMode = (OperatingMode) third;
                SetpointLimits updatedLimits = (SetpointLimits) fourth;
                LastRunningMode lastRunningMode = (LastRunningMode) fifth;
                // The extreme defaults act as no limit: when a limit is absent, a setpoint can
                // only match it at the int extremes, so it falls through to plain text.
                int lowerLimit = Integer.MIN_VALUE;
                int upperLimit = Integer.MAX_VALUE;
                // Switching on a null operating mode throws NullPointerException, so callers must
                // always supply a mode.
                switch (rawOperatingMode) {
                    case HEAT:
                    case AUX: {
                        Integer heatValue = (Integer) heatSetpoint.getItem();
                        Integer coolValue = (Integer) coolSetpoint.getItem();
                        // In heat modes the upper bound comes from the updated limits and the
                        // lower bound from the device's minimum heat setpoint.
                        Integer heat = updatedLimits.getHeat();
                        if (heat != null) {
                            upperLimit = heat;
                        }
                        Integer minHeatSetpoint = thermostat.getCapabilitiesModel().getCapabilitiesInfo().getMinHeatSetpoint();
                        if (minHeatSetpoint != null) {
                            lowerLimit = minHeatSetpoint;
                        }
                        setPoints = null;
                        // A missing heat setpoint skips every limit check and goes straight to the
                        // plain text fallback.
                        if (heatValue != null) {
                            int value = heatValue.intValue();
                            String coolText = coolValue != null ? String.valueOf(coolValue.intValue()) : null;
                            // Example: upper 80, lower 50, heat setpoint 80 gives heat text "Limit
                            // 80", up icon at limit and down icon selectable. A setpoint of 50
                            // gives "Limit 50" with the down icon at limit. If both bounds equal
                            // the value, both icons show the limit.
                            if (value == upperLimit && value == lowerLimit) {
                                setPoints = new SetPoints("Limit " + upperLimit, coolText, R.drawable.ic_up_limit, R.drawable.ic_down_limit);
                            } else if (value >= upperLimit) {
                                setPoints = new SetPoints("Limit " + upperLimit, coolText, R.drawable.ic_up_limit, R.drawable.ic_down_select);
                            } else if (value <= lowerLimit) {
                                setPoints = new SetPoints("Limit " + lowerLimit, coolText, R.drawable.ic_up_select, R.drawable.ic_down_limit);
                            }
                        }
                        // Reached when the setpoint lies strictly between the bounds or is
                        // missing; both texts show the raw numbers, or null when absent, and both
                        // icons stay selectable.
                        if (setPoints == null) {
                            String heatText = heatValue != null ? String.valueOf(heatValue.intValue()) : null;
                            String coolText = coolValue != null ? String.valueOf(coolValue.intValue()) : null;
                            setPoints = new SetPoints(heatText, coolText, R.drawable.ic_up_select, R.drawable.ic_down_select);
                        }
                        break;
                    }
                    case COOL: {
                        Integer heatValue = (Integer) heatSetpoint.getItem();
                        Integer coolValue = (Integer) coolSetpoint.getItem();
                        // In cool mode the bounds come the other way round: the upper bound from
                        // the device's maximum cool setpoint, the lower from the updated cool
                        // limit.
                        Integer maxCoolSetpoint = thermostat.getCapabilitiesModel().getCapabilitiesInfo().getMaxCoolSetpoint();
                        if (maxCoolSetpoint != null) {
                            upperLimit = maxCoolSetpoint;
                        }
                        Integer cool = updatedLimits.getCool();
                        if (cool != null) {
                            lowerLimit = cool;
                        }
                        setPoints = null;
                        // Only the cool text can become a limit label here; the heat text is
                        // always the raw value or null.
                        if (coolValue != null) {
                            int value = coolValue.intValue();
                            String heatText = heatValue != null ? String.valueOf(heatValue.intValue()) : null;
                            if (value == upperLimit && value == lowerLimit) {
                                setPoints = new SetPoints(heatText, "Limit " + upperLimit, R.drawable.ic_up_limit, R.drawable.ic_down_limit);
                            } else if (value >= upperLimit) {
                                setPoints = new SetPoints(heatText, "Limit " + upperLimit, R.drawable.ic_up_limit, R.drawable.ic_down_select);
                            } else if (value <= lowerLimit) {
                                setPoints = new SetPoints(heatText, "Limit " + lowerLimit, R.drawable.ic_up_select, R.drawable.ic_down_limit);
                            }
                        }
                        if (setPoints == null) {
                            String heatText = heatValue != null ? String.valueOf(heatValue.intValue()) : null;
                            String coolText = coolValue != null ? String.valueOf(coolValue.intValue()) : null;
                            setPoints = new SetPoints(heatText, coolText, R.drawable.ic_up_select, R.drawable.ic_down_select);
                        }
                        break;
                    }
                    case AUTO:
                        // In auto mode, the mode the system last ran in decides which setpoint is
                        // checked first; its limit flags then feed into the other setpoint's
                        // result.
                        switch (lastRunningMode) {
                            case HEAT: {
                                Integer heatValue = (Integer) heatSetpoint.getItem();
                                Integer coolValue = (Integer) coolSetpoint.getItem();
                                Integer heat = updatedLimits.getHeat();
                                // Heat bounds live in their own locals, so upperLimit and
                                // lowerLimit below keep holding the cool bounds.
                                int heatUpperLimit = heat != null ? heat : Integer.MAX_VALUE;
                                Integer minHeatSetpoint = thermostat.getCapabilitiesModel().getCapabilitiesInfo().getMinHeatSetpoint();
                                int heatLowerLimit = minHeatSetpoint != null ? minHeatSetpoint : Integer.MIN_VALUE;
                                Integer maxCoolSetpoint = thermostat.getCapabilitiesModel().getCapabilitiesInfo().getMaxCoolSetpoint();
                                if (maxCoolSetpoint != null) {
                                    upperLimit = maxCoolSetpoint;
                                }
                                Integer cool = updatedLimits.getCool();
                                if (cool != null) {
                                    lowerLimit = cool;
                                }
                                // The deadband is the gap used below to tell whether a cool
                                // setpoint at its ceiling has pushed the heat setpoint to its own
                                // edge; a null deadband counts as 0.
                                Integer deadband = thermostat.getTemperatureModel().getDeadband();
                                // text, up limit reached, down limit reached
                                Triple<String, Boolean, Boolean> heatTriple = null;
                                // Each triple carries the label, whether the up icon should show a
                                // limit, and whether the down icon should.
                                if (heatValue != null) {
                                    int value = heatValue.intValue();
                                    if (value == heatUpperLimit && value == heatLowerLimit) {
                                        heatTriple = new Triple<>("Limit " + heatUpperLimit, Boolean.TRUE, Boolean.TRUE);
                                    } else if (value >= heatUpperLimit) {
                                        heatTriple = new Triple<>("Limit " + heatUpperLimit, Boolean.TRUE, Boolean.FALSE);
                                    } else if (value <= heatLowerLimit) {
                                        heatTriple = new Triple<>("Limit " + heatLowerLimit, Boolean.FALSE, Boolean.TRUE);
                                    }
                                }
                                if (heatTriple == null) {
                                    String heatText = heatValue != null ? String.valueOf(heatValue.intValue()) : null;
                                    heatTriple = new Triple<>(heatText, Boolean.FALSE, Boolean.FALSE);
                                }
                                Triple<String, Boolean, Boolean> coolTriple = null;
                                if (coolValue != null) {
                                    int value = coolValue.intValue();
                                    // Example: max cool 90, deadband 3, cool 90, heat 87 gives
                                    // deadbandLimit 87, which matches the heat setpoint, so the up
                                    // flag is true and the cool text reads "Limit 90". With heat
                                    // 85 the up flag is false.
                                    if (value >= upperLimit) {
                                        int deadbandLimit = upperLimit - (deadband != null ? deadband.intValue() : 0);
                                        Boolean heatAtLimit = heatValue != null && deadbandLimit == heatValue.intValue();
                                        coolTriple = new Triple<>("Limit " + upperLimit, heatAtLimit, heatTriple.getThird());
                                    } else if (value <= lowerLimit) {
                                        // At the lower cool bound only the label changes; both
                                        // icon flags are carried over from the heat result.
                                        coolTriple = new Triple<>("Limit " + lowerLimit, heatTriple.getSecond(), heatTriple.getThird());
                                    }
                                }
                                if (coolTriple == null) {
                                    String coolText = coolValue != null ? String.valueOf(coolValue.intValue()) : null;
                                    coolTriple = new Triple<>(coolText, heatTriple.getSecond(), heatTriple.getThird());
                                }
                                // The up icon shows a limit if either setpoint reached its
                                // ceiling; the down icon follows the heat result alone. Where then
                                // returns null, the selectable icon is used.
                                Integer upIcon = KotlinExtensionsKt.then(heatTriple.getSecond() || coolTriple.getSecond(), R.drawable.ic_up_limit);
                                int upIconResource = upIcon != null ? upIcon.intValue() : R.drawable.ic_up_select;
                                Integer downIcon = KotlinExtensionsKt.then(heatTriple.getThird(), R.drawable.ic_down_limit);
                                int downIconResource = downIcon != null ? downIcon.intValue() : R.drawable.ic_down_select;
                                setPoints = new SetPoints(heatTriple.getFirst(), coolTriple.getFirst(), upIconResource, downIconResource);
                                break;
                            }
                            // Mirror of the heat case: cool is checked first and the heat result
                            // inherits its flags.
                            case COOL: {
                                Integer heatValue = (Integer) heatSetpoint.getItem();
                                Integer coolValue = (Integer) coolSetpoint.getItem();
                                Integer minHeatSetpoint = thermostat.getCapabilitiesModel().getCapabilitiesInfo().getMinHeatSetpoint();
                                int heatLowerLimit = minHeatSetpoint != null ? minHeatSetpoint : Integer.MIN_VALUE;
                                Integer heat = updatedLimits.getHeat();
                                int heatUpperLimit = heat != null ? heat : Integer.MAX_VALUE;
                                Integer maxCoolSetpoint = thermostat.getCapabilitiesModel().getCapabilitiesInfo().getMaxCoolSetpoint();
                                if (maxCoolSetpoint != null) {
                                    upperLimit = maxCoolSetpoint;
                                }
                                Integer cool = updatedLimits.getCool();
                                if (cool != null) {
                                    lowerLimit = cool;
                                }
                                Integer deadband = thermostat.getTemperatureModel().getDeadband();
                                // text, up limit reached, down limit reached
                                Triple<String, Boolean, Boolean> coolTriple = null;
                                // Uses the same equal, upper and lower order as the cool-only
                                // mode, so hitting both bounds at once sets both flags.
                                if (coolValue != null) {
                                    int value = coolValue.intValue();
                                    if (value == upperLimit && value == lowerLimit) {
                                        coolTriple = new Triple<>("Limit " + upperLimit, Boolean.TRUE, Boolean.TRUE);
                                    } else if (value >= upperLimit) {
                                        coolTriple = new Triple<>("Limit " + upperLimit, Boolean.TRUE, Boolean.FALSE);
                                    } else if (value <= lowerLimit) {
                                        coolTriple = new Triple<>("Limit " + lowerLimit, Boolean.FALSE, Boolean.TRUE);
                                    }
                                }
                                if (coolTriple == null) {
                                    String coolText = coolValue != null ? String.valueOf(coolValue.intValue()) : null;
                                    coolTriple = new Triple<>(coolText, Boolean.FALSE, Boolean.FALSE);
                                }
                                Triple<String, Boolean, Boolean> heatTriple = null;
                                if (heatValue != null) {
                                    int value = heatValue.intValue();
                                    // Example: min heat 50, deadband 3, heat 50, cool 53 gives
                                    // deadbandLimit 53, which matches the cool setpoint, so the
                                    // down flag is true and the heat text reads "Limit 50".
                                    if (value <= heatLowerLimit) {
                                        int deadbandLimit = heatLowerLimit + (deadband != null ? deadband.intValue() : 0);
                                        Boolean coolAtLimit = coolValue != null && deadbandLimit == coolValue.intValue();
                                        heatTriple = new Triple<>("Limit " + heatLowerLimit, coolTriple.getSecond(), coolAtLimit);
                                    } else if (value >= heatUpperLimit) {
                                        heatTriple = new Triple<>("Limit " + heatUpperLimit, coolTriple.getSecond(), coolTriple.getThird());
                                    }
                                }
                                if (heatTriple == null) {
                                    String heatText = heatValue != null ? String.valueOf(heatValue.intValue()) : null;
                                    heatTriple = new Triple<>(heatText, coolTriple.getSecond(), coolTriple.getThird());
                                }
                                // The up icon follows the cool result alone; the down icon shows a
                                // limit if either result reached its floor.
                                Integer upIcon = KotlinExtensionsKt.then(coolTriple.getSecond(), R.drawable.ic_up_limit);
                                int upIconResource = upIcon != null ? upIcon.intValue() : R.drawable.ic_up_select;
                                Integer downIcon = KotlinExtensionsKt.then(heatTriple.getThird() || coolTriple.getThird(), R.drawable.ic_down_limit);
                                int downIconResource = downIcon != null ? downIcon.intValue() : R.drawable.ic_down_select;
                                setPoints = new SetPoints(heatTriple.getFirst(), coolTriple.getFirst(), upIconResource, downIconResource);
                                break;
                            }
                            default: {
                                // Any other last running mode in auto shows both raw values with
                                // selectable icons and no limit checks.
                                Integer heatValue = (Integer) heatSetpoint.getItem();
                                String heatText = heatValue != null ? String.valueOf(heatValue.intValue()) : null;
                                Integer coolValue = (Integer) coolSetpoint.getItem();
                                String coolText = coolValue != null ? String.valueOf(coolValue.intValue()) : null;
                                setPoints = new SetPoints(heatText, coolText, R.drawable.ic_up_select, R.drawable.ic_down_select);
                                break;
                            }
                        }
                        break;
                    default: {
                        // Modes outside heat, aux, cool and auto also skip limit checks, so any
                        // mode that needs limit labels must get its own case above.
                        Integer heatValue = (Integer) heatSetpoint.getItem();
                        String heatText = heatValue != null ? String.valueOf(heatValue.intValue()) : null;
                        Integer coolValue = (Integer) coolSetpoint.getItem();
                        String coolText = coolValue != null ? String.valueOf(coolValue.intValue()) : null;
                        setPoints = new SetPoints(heatText, coolText, R.drawable.ic_up_select, R.drawable.ic_down_select);
                        break;
                    }
                }
                // Every branch above leaves setPoints set, so this line cannot see null.
                TemperatureControl.ViewData viewData = new TemperatureControl.ViewData(rawOperatingMode, lastRunningMode, setPoints.getUpSelector(), setPoints.getDownSelector(), setPoints.getCoolSetpoint(), setPoints.getHeatSetpoint());

                // Online status is computed once and reused for the demand color; the warning and
                // battery checks read connection and wiring again.
                boolean online = thermostat.getConnectionStatus() == ConnectionStatus.ONLINE;
                int demandColor;
                if (online) {
                    DemandStatus demandStatus = thermostat.getDemandModel().getDemandStatus();
                    // Heat and aux demand share the heating color, cool demand uses the cooling
                    // color, and any other demand shows gray.
                    switch (demandStatus) {
                        case HEAT:
                        case AUX:
                            demandColor = R.color.heating_orange;
                            break;
                        case COOL:
                            demandColor = R.color.cooling_blue;
                            break;
                        default:
                            demandColor = R.color.gray_five;
                            break;
                    }
                } else {
                    // Offline devices always show gray, whatever demand status they report.
                    demandColor = R.color.gray_five;
                }

                // Warning is only built without a C wire while the thermostat is not online
                CapabilitiesInfo capabilitiesInfo = thermostat.getCapabilitiesModel().getCapabilitiesInfo();
                CWireWarning warning = null;
                if (capabilitiesInfo != null && !thermostat.getHasCWire() && thermostat.getConnectionStatus() != ConnectionStatus.ONLINE) {
                    Integer outdoorStages = capabilitiesInfo.getOutdoorStages();
                    // The checks run in a fixed order, so a device with zero outdoor stages gets
                    // the heat-only message even if its indoor stages are also zero; the heat pump
                    // message needs both stage counts absent or non-zero.
                    if (outdoorStages != null && outdoorStages.intValue() == 0) {
                        warning = new CWireWarning(R.string.constant_power_needed_heat_only_message);
                    } else {
                        Integer indoorStages = capabilitiesInfo.getIndoorStages();
                        if (indoorStages != null && indoorStages.intValue() == 0) {
                            warning = new CWireWarning(R.string.constant_power_needed_cool_only_message);
                        } else if (capabilitiesInfo.getOutdoorEquipment() == OutdoorEquipmentTypes.HEATPUMP) {
                            warning = new CWireWarning(R.string.constant_power_needed_heat_pump_only_message);
                        }
                    }
                }

                String displayTemp = thermostat.getDisplayTemp();
                Number displayNumber;
                String temperatureText;
                // Display temperature is parsed as a double and floored: "72.6" gives "72" and
                // "-0.5" gives "-1". A null or non-numeric string leaves the text null.
                if (displayTemp != null && (displayNumber = kotlin.text.StringsKt.toDoubleOrNull(displayTemp)) != null) {
                    temperatureText = String.valueOf((int) Math.floor(displayNumber.doubleValue()));
                } else {
                    temperatureText = null;
                }
                Integer humidity = thermostat.getHumidity();
                Boolean keypadLockout = thermostat.getSettingsModel().getKeypadLockout();
                // A missing lockout setting counts as unlocked.
                boolean keypadLocked = keypadLockout != null ? keypadLockout.booleanValue() : false;
                Number wifiConnectionQuality = thermostat.getWifiConnectionQuality();
                // Wifi is flagged weak at a quality of 20 or less; a missing reading never flags.
                boolean weakWifi = wifiConnectionQuality != null ? wifiConnectionQuality.intValue() <= 20 : false;
                Number batteryVoltage;
                // Low battery is reported only for devices without a C wire and with a known
                // voltage of 2.7 or less: 2.7 flags and 2.8 does not.
                boolean lowBattery = !thermostat.getHasCWire() && (batteryVoltage = thermostat.getBatteryVoltage()) != null
                        && batteryVoltage.doubleValue() <= 2.7;
                // Only the presence of an outdoor sensor matters, not its reading.
                boolean hasOutdoorSensor = thermostat.getOutdoorSensor() != null;
                ECSpecificViewData specificViewData = new ECSpecificViewData(online, temperatureText, humidity, keypadLocked, demandColor, lowBattery, weakWifi, warning, hasOutdoorSensor);
                // The pair keeps the setpoint view data first and the device-state view data
                // second, so callers destructure it in that order.
                return new Pair<>(viewData, specificViewData);
            }
        }
    }
}
