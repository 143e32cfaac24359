/*
 * Holds device settings as received: on/off switches, temperature units, cycle rates as raw
 * strings, and integer deadband and offsets. The Boolean getters turn each switch into true only
 * when it is On.
 */
package com.velnoren.sensinetwork.signalr.parser;

public class SettingsResponse extends DiffResponse {
	/**
	 * Only On reads as true in the getters; Off and an unset null field both read as false.
	 */
	public enum Switch {
		Off, On
	}
	
	public enum Units {
		F, C
	}
	
	public Switch ComfortRecovery;
	public Switch CompressorLockout;
	public Switch ContinuousBacklight;
	public Switch FastSecondStageAux;
	public Switch FastSecondStageCool; 
	public Switch FastSecondStageHeat;
	public Switch KeypadLockout;
	public Switch LocalHumidityDisplay;
	public Switch LocalTimeDisplay;
	public Units Degrees;
	/**
	 * Cycle rates are kept as the received text and are never parsed here.
	 */
	public String AuxCycleRate; 
	public String CoolCycleRate; 
	public String HeatCycleRate;
	public Integer AutoModeDeadband;
	public Integer TemperatureOffset;
	public Integer HumidityOffset;
	
	/**
	 * The deadband is exposed under a shorter getter name; like the offsets, it stays null if
	 * never set.
	 */
	public Integer getDeadband() {
		return AutoModeDeadband;
	}

	public String getAuxCycleRate() {
		return AuxCycleRate;
	}

	public String getCoolCycleRate() {
		return CoolCycleRate;
	}

	public String getHeatCycleRate() {
		return HeatCycleRate;
	}

	/**
	 * Because a null switch yields false, none of these Boolean getters ever returns null.
	 */
	public Boolean getComfortRecovery() {
		return ComfortRecovery == Switch.On ? true : false;
	}

	public Boolean getCompressorLockout() {
		return CompressorLockout == Switch.On ? true : false;
	}

	public Boolean getContinuousBacklight() {
		return ContinuousBacklight == Switch.On ? true : false;
	}

	public Boolean getFastSecondStageAux() {
		return FastSecondStageAux == Switch.On ? true : false;
	}

	public Boolean getFastSecondStageCool() {
		return FastSecondStageCool == Switch.On ? true : false;
	}

	public Boolean getFastSecondStageHeat() {
		return FastSecondStageHeat == Switch.On ? true : false;
	}

	public Boolean getKeypadLockout() {
		return KeypadLockout == Switch.On ? true : false;
	}

	public Boolean getLocalHumidityDisplay() {
		return LocalHumidityDisplay == Switch.On ? true : false;
	}

	public Boolean getLocalTimeDisplay() {
		return LocalTimeDisplay == Switch.On ? true : false;
	}

	/**
	 * Returns Degrees, which Temperature.getTemperature uses to choose a scale; a null value there
	 * falls through to Celsius.
	 */
	public Units getUnits() {
		return Degrees;
	}

	public Integer getHumidityOffset() {
		return HumidityOffset;
	}

	public Integer getTemperatureOffset() {
		return TemperatureOffset;
	}	  
}
