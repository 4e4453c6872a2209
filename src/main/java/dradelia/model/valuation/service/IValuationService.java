/*
 * Factory that gives an empty valuation of the kind that suits a domain.
 */
package dradelia.model.valuation.service;

import dradelia.entity.domain.Domain;
import dradelia.entity.valuation.Valuation;

/**
 * Handed to the panels by the application through injection.
 */
public interface IValuationService {

	Valuation create(Domain domain);
}
