/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept hands each value to function after
 * casting it to the lambda class that variant names. Every branch ends in the same invoke call, so
 * the cast only checks that the function paired with a variant is of the expected class, throwing
 * ClassCastException otherwise. Several variants share a class, such as 21 through 26 for
 * ConfigHandler.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DispatchingConsumer implements Consumer {
	/** Selects which function type {@link #function} is invoked as. */
	public final int variant;
	/**
	 * Must be an instance of the class that variant selects in accept.
	 */
	public final Function1 function;

	public DispatchingConsumer(final Function1 function, final int variant) {
		this.variant = variant;
		this.function = function;
	}

	/**
	 * Keeps no state between calls; each value goes straight to function and nothing is returned.
	 */
	@Override
	public final void accept(final Object value) {
		switch (this.variant) {
			case 28: {
				((SensiLambdaSwitch) this.function).invoke(value);
				break;
			}
			case 27: {
				((ReceiverDispatchLambda) this.function).invoke(value);
				break;
			}
			case 26: {
				((ConfigHandler) this.function).invoke(value);
				break;
			}
			case 25: {
				((ConfigHandler) this.function).invoke(value);
				break;
			}
			case 24: {
				((ConfigHandler) this.function).invoke(value);
				break;
			}
			case 23: {
				((ConfigHandler) this.function).invoke(value);
				break;
			}
			case 22: {
				((ConfigHandler) this.function).invoke(value);
				break;
			}
			case 21: {
				((ConfigHandler) this.function).invoke(value);
				break;
			}
			case 20: {
				((SelectWifiNetworkObserver) this.function).invoke(value);
				break;
			}
			case 19: {
				((SelectWifiNetworkObserver) this.function).invoke(value);
				break;
			}
			case 18: {
				((SensiLambdaSwitch) this.function).invoke(value);
				break;
			}
			case 17: {
				((SelectWifiNetworkObserver) this.function).invoke(value);
				break;
			}
			case 16: {
				((SelectWifiNetworkObserver) this.function).invoke(value);
				break;
			}
			case 15: {
				((SensiLambdaSwitch) this.function).invoke(value);
				break;
			}
			case 14: {
				((ReceiverDispatchLambda) this.function).invoke(value);
				break;
			}
			case 13: {
				((DispatchingLambda) this.function).invoke(value);
				break;
			}
			case 12: {
				((MultiCaseFunction) this.function).invoke(value);
				break;
			}
			case 11: {
				((DeviceHandler) this.function).invoke(value);
				break;
			}
			case 10: {
				((SchedulingModeHandler) this.function).invoke(value);
				break;
			}
			case 9: {
				((DeviceHandler) this.function).invoke(value);
				break;
			}
			case 8: {
				((SchedulingModeHandler) this.function).invoke(value);
				break;
			}
			case 7: {
				((SchedulingModeHandler) this.function).invoke(value);
				break;
			}
			case 6: {
				((ConnectionHandler) this.function).invoke(value);
				break;
			}
			case 5: {
				((DispatchFunction1) this.function).invoke(value);
				break;
			}
			case 4: {
				((ProgressHandler) this.function).invoke(value);
				break;
			}
			case 3: {
				((StateHandler) this.function).invoke(value);
				break;
			}
			case 2: {
				((StateHandler) this.function).invoke(value);
				break;
			}
			case 1: {
				((ResultHandler) this.function).invoke(value);
				break;
			}
			case 0: {
				((ResultHandler) this.function).invoke(value);
				break;
			}
			// Variants below 0 or above 28 land here and expect a ReceiverDispatchLambda, the same
			// class as variants 14 and 27.
			default: {
				((ReceiverDispatchLambda) this.function).invoke(value);
				break;
			}
		}
	}
}
