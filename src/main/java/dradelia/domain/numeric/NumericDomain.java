/*
 * Abstract domain whose subclasses supply a lower and an upper limit as doubles.
 */
package dradelia.domain.numeric;

import dradelia.entity.domain.Domain;

/**
 * A domain of numbers between two limits.
 */
public abstract class NumericDomain extends Domain {

	public abstract double getMin();

	public abstract double getMax();
}
