/*
 * Lists the modes Heat, Cool and Auto that schedules and setpoints carry.
 */
package com.velnoren.sensinetwork.signalr.parser;

import java.io.Serializable;

public enum ScheduleType implements Serializable{
	Heat, Cool, Auto;
}
