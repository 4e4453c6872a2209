/*
 * Valuation of a real interval. The setters store values as given, so keeping min no greater than
 * max is left to the callers.
 */
package dradelia.valuation.numeric.real.interval;

import dradelia.entity.valuation.Valuation;

/**
 * A real interval, a lower and an upper limit.
 */
public class RealIntervalValuation extends Valuation {

	private double min;
	private double max;

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}
}
