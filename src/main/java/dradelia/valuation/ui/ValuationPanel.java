/*
 * Base for panels that e4 builds by injection. The domain is always injected, while an existing
 * valuation is injected only if there is one. Once injection ends, postConstruct makes a child
 * composite under the injected parent and calls createControls, so subclasses build their widgets
 * with both fields already set. Subclasses call selectionChange after an edit.
 */
package dradelia.valuation.ui;

import dradelia.entity.domain.Domain;
import dradelia.entity.valuation.Valuation;

import jakarta.annotation.PostConstruct;
import javax.inject.Inject;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * A panel in which the user enters a valuation over a domain, made by e4 injection.
 */
public abstract class ValuationPanel {

	@Inject
	protected Domain domain;

	/**
	 * The valuation being edited; null for a new one.
	 */
	@Inject
	@Optional
	protected Valuation valuation;

	protected Composite valuationPart;

	// Runs when all fields, the subclass's too, are injected.
	@PostConstruct
	private void postConstruct(Composite parent) {
		valuationPart = new Composite(parent, SWT.NONE);
		createControls();
	}

	protected abstract void createControls();

	public abstract Valuation createNewValuation();

	public abstract Object getSelection();

	/**
	 * Tells the host, listening on the parent Composite, that the selection changed.
	 */
	protected void selectionChange() {
		// The Event is empty, so a listener has to call getSelection to read the new value.
		valuationPart.getParent().notifyListeners(SWT.Selection, new Event());
	}
}
