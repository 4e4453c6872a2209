package dradelia.entity.domain;

/**
 * The set of values that a valuation is given over.
 */
public abstract class Domain {
}
