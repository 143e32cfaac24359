/*
 * Lists the three HVAC states: cooling, heating and off.
 */
package com.velnoren.sensi.environmentalcontrols;

public enum HvacState {
    COOL, HEAT, OFF;
}
