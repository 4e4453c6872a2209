/*
 * Tests for ValuationPanelRealInterval, each built through the example's make on a fresh shell.
 * show builds a panel for a domain and optional limits, and find walks the widget tree to collect
 * the spinners and the label texts. Each test then checks the spinner states, the selection, the
 * reports of edits and the valuations created. The spinners hold each value times 100 with two
 * digits, so 1.15 shows as 115.
 */
package dradelia.valuation.numeric.real.interval.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import dradelia.domain.numeric.real.NumericRealDomain;
import dradelia.valuation.numeric.real.interval.RealIntervalValuation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.After;
import org.junit.Test;

public class ValuationPanelRealIntervalTest {

	/**
	 * JUnit creates a new instance for every test, so each test gets its own shell, and
	 * disposeShell frees it afterwards.
	 */
	private final Shell shell = new Shell(Display.getDefault());
	private final NumericRealDomain domain = new NumericRealDomain(1.15, 9);
	/**
	 * The service lambda returns this object, so a test can check that a new valuation is this
	 * very instance.
	 */
	private final RealIntervalValuation made = new RealIntervalValuation();
	private final List<Spinner> spinners = new ArrayList<>();
	private String texts;
	private ValuationPanelRealInterval panel;
	private RealIntervalValuation valuation;
	private Spinner lower;
	private Spinner upper;

	@After
	public void disposeShell() {
		shell.dispose();
	}

	/**
	 * With no limits the valuation is null, which means a new one; otherwise limits[0] becomes min
	 * and limits[1] becomes max. Old children are disposed first so that find sees only the new
	 * panel, in which the first spinner found is the lower limit.
	 */
	private void show(NumericRealDomain domain, double... limits) {
		valuation = null;
		if (limits.length > 0) {
			valuation = new RealIntervalValuation();
			valuation.setMin(limits[0]);
			valuation.setMax(limits[1]);
		}
		for (Control child : shell.getChildren()) {
			child.dispose();
		}
		panel = ValuationPanelRealIntervalExample.make(shell, domain, valuation, d -> made);
		spinners.clear();
		texts = "";
		find(shell);
		lower = spinners.get(0);
		upper = spinners.get(1);
	}

	private void find(Composite composite) {
		for (Control child : composite.getChildren()) {
			if (child instanceof Spinner) {
				spinners.add((Spinner) child);
			} else if (child instanceof Label) {
				texts += ((Label) child).getText() + ";";
			} else {
				// Any other control is taken to be a Composite, so a widget of some other type
				// would throw ClassCastException.
				find((Composite) child);
			}
		}
	}

	private static List<Object> limits(RealIntervalValuation valuation) {
		return asList(valuation.getMin(), valuation.getMax(), valuation.getEvaluated());
	}

	/** Minimum, maximum, selection, digits. */
	private static List<Integer> state(Spinner spinner) {
		return asList(spinner.getMinimum(), spinner.getMaximum(), spinner.getSelection(), spinner.getDigits());
	}

	@Test
	public void showsTheDomainsRangeOrTheValuationsLimits() {
		show(domain);
		assertEquals("Interval evaluation;Lower limit;Upper limit;", texts);
		assertEquals(asList(115, 900, 115, 2), state(lower));
		assertEquals(asList(115, 900, 900, 2), state(upper));
		assertEquals(asList(1.15, 9.0), panel.getSelection());

		show(new NumericRealDomain());
		// Without a range, both spinners span the whole int range and start at 0.
		assertEquals(asList(Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 2), state(lower));
		assertEquals(state(lower), state(upper));
		assertEquals(asList(0.0, 0.0), panel.getSelection());

		show(domain, 2.5, 4.35);
		// Each spinner is bounded by the other's value: lower has maximum 435 and upper has
		// minimum 250.
		assertEquals(asList(115, 435, 250, 2), state(lower));
		assertEquals(asList(250, 900, 435, 2), state(upper));
		assertEquals(asList(2.5, 4.35), panel.getSelection());
	}

	@Test
	public void editsMoveTheOtherBoundAndAreReported() {
		show(domain);
		int[] reports = { 0 };
		shell.addListener(SWT.Selection, e -> reports[0]++);
		// Moving lower to 2.50 raises upper's minimum to 250 and fires Selection on the shell.
		lower.setSelection(250);
		assertEquals(asList(250, 900, 900, 2), state(upper));
		assertTrue(reports[0] > 0);
		assertEquals(asList(2.5, 9.0), panel.getSelection());

		upper.setSelection(500);
		// Lower's maximum follows upper at 500, so 700 is clamped to 500, which gives 5.0 for both
		// limits.
		lower.setSelection(700);
		assertEquals(asList(5.0, 5.0), panel.getSelection());
	}

	@Test
	public void createsANewValuationOrAClone() {
		show(domain);
		lower.setSelection(250);
		RealIntervalValuation result = (RealIntervalValuation) panel.createNewValuation();
		// A new input goes through the service, gets the domain and is marked evaluated.
		assertSame(made, result);
		assertSame(domain, result.getDomain());
		assertEquals(asList(2.5, 9.0, true), limits(result));

		show(domain, 2.5, 4);
		upper.setSelection(375);
		result = (RealIntervalValuation) panel.createNewValuation();
		// Editing an existing valuation returns a clone with the edit and leaves the original
		// unchanged and unevaluated.
		assertNotSame(valuation, result);
		assertEquals(asList(2.5, 3.75, true), limits(result));
		assertEquals(asList(2.5, 4.0, false), limits(valuation));
	}
}
