/*
 * Base for all valuations, holding the domain a value belongs to and whether it has been
 * evaluated. clone makes a shallow copy, so the copy shares the same domain object.
 */
package dradelia.entity.valuation;

import dradelia.entity.domain.Domain;

/**
 * A value given over a domain.
 */
public abstract class Valuation implements Cloneable {

	private Domain domain;
	private boolean evaluated;

	public Domain getDomain() {
		return domain;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public boolean getEvaluated() {
		return evaluated;
	}

	public void setEvaluated(boolean evaluated) {
		this.evaluated = evaluated;
	}

	@Override
	public Valuation clone() {
		try {
			return (Valuation) super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot be reached because the class implements Cloneable, so Object.clone does
			// not throw here.
			throw new AssertionError(e);
		}
	}
}
