/*
 * Launcher on the test side that builds a ValuationPanelRealInterval through an Eclipse context,
 * as the application would, and shows it in a shell. make fills a fresh context with the parent,
 * the domain, the valuation, the service and the messages, then lets ContextInjectionFactory
 * construct the panel; the tests reuse make. main reads optional limits from its arguments, prints
 * the selection after every edit, and prints the created valuation when OK is pressed.
 */
package dradelia.valuation.numeric.real.interval.ui;

import dradelia.domain.numeric.real.NumericRealDomain;
import dradelia.entity.domain.Domain;
import dradelia.entity.valuation.Valuation;
import dradelia.model.valuation.service.IValuationService;
import dradelia.valuation.numeric.real.interval.RealIntervalValuation;
import dradelia.valuation.numeric.real.interval.ui.messages.Messages;

import java.util.Locale;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.internal.services.MessageFactoryServiceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Does the application's part: shows the panel and prints what it gives (see README.md).
 */
public class ValuationPanelRealIntervalExample {

	/**
	 * The valuation may be null, and then the panel's optional field receives null, which marks a
	 * new valuation.
	 */
	public static ValuationPanelRealInterval make(Composite parent, Domain domain, Valuation valuation,
			IValuationService valuationService) {
		IEclipseContext context = EclipseContextFactory.create();
		context.set(Composite.class, parent);
		context.set(Domain.class, domain);
		context.set(Valuation.class, valuation);
		context.set(IValuationService.class, valuationService);
		// Outside OSGi no supplier serves @Translation, so the context hands on the messages.
		context.set(Messages.class,
				new MessageFactoryServiceImpl().getMessageInstance(Locale.getDefault(), Messages.class, null));
		// Injection happens here, so every key has to be set before this call. The panel's
		// postConstruct builds its controls under parent before make returns.
		return ContextInjectionFactory.make(ValuationPanelRealInterval.class, context);
	}

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout(1, false));
		// With fewer than two arguments the domain has no range. For example, "0 10" gives the
		// range 0 to 10, and "0 10 2 5" also preloads the interval 2 to 5. An argument that is not
		// a number throws NumberFormatException.
		NumericRealDomain domain = args.length < 2 ? new NumericRealDomain()
				: new NumericRealDomain(Double.parseDouble(args[0]), Double.parseDouble(args[1]));
		RealIntervalValuation valuation = null;
		if (args.length >= 4) {
			valuation = new RealIntervalValuation();
			valuation.setDomain(domain);
			valuation.setMin(Double.parseDouble(args[2]));
			valuation.setMax(Double.parseDouble(args[3]));
		}
		// The service lambda ignores the domain it is given and always returns a fresh
		// RealIntervalValuation.
		ValuationPanelRealInterval panel = make(shell, domain, valuation, d -> new RealIntervalValuation());
		// The shell is the parent of the panel's composite, so selectionChange reaches this
		// listener after every edit.
		shell.addListener(SWT.Selection, e -> System.out.println(panel.getSelection()));
		Button ok = new Button(shell, SWT.PUSH);
		ok.setText("OK");
		ok.addListener(SWT.Selection, e -> {
			// The result comes either from the service or from a clone of the given
			// RealIntervalValuation, so this cast holds.
			RealIntervalValuation created = (RealIntervalValuation) panel.createNewValuation();
			System.out.println(created.getMin() + " " + created.getMax() + " evaluated " + created.getEvaluated());
			shell.close();
		});
		shell.pack();
		shell.open();
		// The SWT event loop, which ends once OK closes and disposes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
