/*
 * Builds an SWT editor for a valuation given as a real interval: a title and two spinners for the
 * lower and upper limit. createControls lays out the panel, then setSpinnersValue seeds both
 * spinners from an existing valuation or from the domain, before the modify listeners are
 * attached. The spinners work on integers scaled by 100, while valueMin and valueMax keep the real
 * values that createNewValuation and getSelection read. Each edit narrows the other spinner's
 * bound so the lower limit cannot pass the upper one.
 */
package dradelia.valuation.numeric.real.interval.ui;

import dradelia.domain.numeric.NumericDomain;
import dradelia.domain.numeric.real.NumericRealDomain;
import dradelia.entity.valuation.Valuation;
import dradelia.model.ui.service.UiService;
import dradelia.model.valuation.service.IValuationService;
import dradelia.valuation.numeric.real.interval.RealIntervalValuation;
import dradelia.valuation.numeric.real.interval.ui.messages.Messages;
import dradelia.valuation.ui.ValuationPanel;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.wb.swt.SWTResourceManager;

public class ValuationPanelRealInterval extends ValuationPanel {

	@Inject
	IValuationService valuationService;

	@Inject
	@Translation
	private Messages messages;

	/**
	 * Both spinners hold hundredths as ints and exist only after drawBlock2Spinners has run.
	 */
	private Spinner valueSpinnerMin;
	private Spinner valueSpinnerMax;
	private Label intervalLowerLabel;
	private Label intervalUpperLabel;
	/**
	 * Current limits in real units, written by setSpinnersValue and the modify listeners and read
	 * by createNewValuation and getSelection; both are 0 until assigned.
	 */
	private double valueMax;
	private double valueMin;

	@Override
	protected void createControls() {

		// A single-column grid stacks the title above the spinner block, with 15 pixels between
		// them.
		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 15;

		super.valuationPart.setLayout(layout);

		drawBlock1Title();
		drawBlock2Spinners();

	};

	private void drawBlock1Title() {
		Label titleLabel = new Label(valuationPart, SWT.NONE);
		titleLabel.setFont(SWTResourceManager.getFont("Cantarell", 11, SWT.BOLD));
		GridData gd = UiService.setGridData(titleLabel, SWT.NONE, SWT.NONE, false, false);
		gd.verticalIndent = 15;
		titleLabel.setText(messages.Interval_evaluation);
		titleLabel.setBackground(new Color(Display.getCurrent(), 255, 255, 255));
	}

	private void drawBlock2Spinners() {

		// An outer column holds an inner two-column grid, so each label sits to the left of its
		// spinner.
		Composite spinnerComposite = new Composite(valuationPart, SWT.NONE);
		UiService.setGridLayout(spinnerComposite, 1);
		UiService.setGridData(spinnerComposite, 9, 9, true, false);
		spinnerComposite.setBackground(new Color(Display.getCurrent(), 255, 255, 255));

		Composite intervalSpinnerComposite = new Composite(spinnerComposite, SWT.NONE);
		UiService.setGridLayout(intervalSpinnerComposite, 2);
		UiService.setGridData(intervalSpinnerComposite, SWT.NONE, 9, true, false);
		intervalSpinnerComposite.setBackground(new Color(Display.getCurrent(), 255, 255, 255));

		intervalLowerLabel = new Label(intervalSpinnerComposite, SWT.NONE);
		UiService.setGridData(intervalLowerLabel, SWT.NONE, SWT.NONE, false, false);
		intervalLowerLabel.setText(messages.Lower_limit);
		intervalLowerLabel.setBackground(new Color(Display.getCurrent(), 255, 255, 255));
		double myMinWidth = 80;
		valueSpinnerMin = new Spinner(intervalSpinnerComposite, SWT.BORDER);
		GridData gd = UiService.setGridData(valueSpinnerMin, SWT.NONE, SWT.NONE, false, true);
		gd.widthHint = (int) myMinWidth;
		valueSpinnerMin.setBackground(new Color(Display.getCurrent(), 255, 255, 255));

		intervalUpperLabel = new Label(intervalSpinnerComposite, SWT.NONE);
		UiService.setGridData(intervalUpperLabel, SWT.NONE, SWT.NONE, true, true);
		intervalUpperLabel.setText(messages.Upper_limit);
		intervalUpperLabel.setBackground(new Color(Display.getCurrent(), 255, 255, 255));
		valueSpinnerMax = new Spinner(intervalSpinnerComposite, SWT.BORDER);
		gd = UiService.setGridData(valueSpinnerMax, SWT.NONE, SWT.NONE, false, true);
		gd.widthHint = (int) myMinWidth;
		gd.verticalIndent = 10;
		valueSpinnerMax.setBackground(new Color(Display.getCurrent(), 255, 255, 255));

		// Seeding happens before the listeners are attached, so its setSelection calls neither run
		// selectionChange nor overwrite valueMin and valueMax.
		setSpinnersValue();

		// Rescales the selection to real units, for example 375 becomes 3.75, then sets the upper
		// spinner's minimum to 375 so the upper limit cannot drop below the lower one;
		// selectionChange runs after every edit.
		valueSpinnerMin.addModifyListener(e->{
			valueMin = (double)valueSpinnerMin.getSelection() / 100.0 ;
			valueSpinnerMin.setMaximum((int) Math.round(valueMax * 100.0));
			valueSpinnerMax.setMinimum((int) Math.round(valueMin * 100.0));
			selectionChange();
		});

		// Mirrors the lower listener: the new upper value becomes the lower spinner's maximum,
		// capping the lower limit.
		valueSpinnerMax.addModifyListener(e->{
			valueMax = (double)valueSpinnerMax.getSelection() / 100.0 ;
			valueSpinnerMax.setMinimum((int) Math.round(valueMin * 100.0));
			valueSpinnerMin.setMaximum((int) Math.round(valueMax * 100.0));
			selectionChange();
		});

	};

	private void setSpinnersValue() {

		// An existing valuation keeps its stored limits; the domain limits only bound the outer
		// edges, below for the lower spinner and above for the upper one.
		if (super.valuation != null) {
			// Already edited
			valueMin = ((RealIntervalValuation) super.valuation).getMin();
			valueMax = ((RealIntervalValuation) super.valuation).getMax();
			// Two digits plus the times-100 scaling make the spinner show 3.75 for an int of 375;
			// the product is rounded: 0.29 gives 29.
			valueSpinnerMin.setDigits(2);
			valueSpinnerMin.setMaximum((int) Math.round(valueMax * 100.0));
			valueSpinnerMin.setMinimum((int) Math.round(((NumericDomain) super.domain).getMin()  * 100.0));
			valueSpinnerMax.setDigits(2);
			valueSpinnerMax.setMaximum((int) Math.round(((NumericDomain) super.domain).getMax()  * 100.0));
			valueSpinnerMax.setMinimum((int) Math.round(valueMin * 100.0));
			// Bounds are set before the selections because SWT moves an out-of-range selection
			// into the spinner's current range.
			valueSpinnerMax.setSelection((int) Math.round(valueMax * 100.0));
			valueSpinnerMin.setSelection((int) Math.round(valueMin * 100.0));
		} else {
			// With a range, both spinners cover the whole domain and start at its limits.
			if (((NumericRealDomain) super.domain).getInRange()) {
				// Has range (min-max)
				valueMin = ((NumericRealDomain) super.domain).getMin();
				valueMax = ((NumericRealDomain) super.domain).getMax();
				valueSpinnerMin.setDigits(2);
				valueSpinnerMin.setMaximum((int) Math.round(valueMax * 100.0));
				valueSpinnerMin.setMinimum((int) Math.round(valueMin * 100.0));
				valueSpinnerMax.setDigits(2);
				valueSpinnerMax.setMaximum((int) Math.round(valueMax * 100.0));
				valueSpinnerMax.setMinimum((int) Math.round(valueMin * 100.0));
				valueSpinnerMax.setSelection((int) Math.round(valueMax * 100.0));
				valueSpinnerMin.setSelection((int) Math.round(valueMin * 100.0));
			} else {
				// Doesn't have range
				valueMin = 0;
				valueMax = 0;
				valueSpinnerMin.setDigits(2);
				valueSpinnerMin.setMaximum((int) (Integer.MAX_VALUE));
				valueSpinnerMin.setMinimum((int) (Integer.MIN_VALUE));
				valueSpinnerMax.setDigits(2);
				valueSpinnerMax.setMaximum((int) (Integer.MAX_VALUE));
				valueSpinnerMax.setMinimum((int) (Integer.MIN_VALUE));
			}
		}
	}

	@Override
	public Valuation createNewValuation() {
		RealIntervalValuation result = null;
		// With no prior valuation the service creates one for the domain; otherwise the current
		// valuation is cloned.
		if (valuation == null) {
			result = (RealIntervalValuation) valuationService.create(domain);
			result.setDomain(domain);
		} else {
			result = (RealIntervalValuation) valuation.clone();
		}
		// The limits come from the fields rather than the spinners, and the result is marked
		// evaluated even if the user changed nothing.
		result.setMin(valueMin);
		result.setMax(valueMax);
		result.setEvaluated(true);
		return result;
	}

	@Override
	public Object getSelection() {
		// Returns the limits as a two-element list with the lower one first, for example [0.29,
		// 3.75].
		List<Double> minMax = new LinkedList<Double>();
		minMax.add(valueMin);
		minMax.add(valueMax);
		return minMax;
	}


}
