/*
 * Real-number domain that either has no range or keeps the two limits given to its second
 * constructor, which stores them as given.
 */
package dradelia.domain.numeric.real;

import dradelia.domain.numeric.NumericDomain;

/**
 * A domain of real numbers, with or without a range (min-max).
 */
public class NumericRealDomain extends NumericDomain {

	/**
	 * False after the no-argument constructor, and then getMin and getMax both return 0.0.
	 */
	private boolean inRange;
	private double min;
	private double max;

	/**
	 * A domain without range.
	 */
	public NumericRealDomain() {
	}

	public NumericRealDomain(double min, double max) {
		this.inRange = true;
		this.min = min;
		this.max = max;
	}

	public boolean getInRange() {
		return inRange;
	}

	@Override
	public double getMin() {
		return min;
	}

	@Override
	public double getMax() {
		return max;
	}
}
