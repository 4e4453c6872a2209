/*
 * Static helpers that put SWT grid layouts on composites and grid layout data on controls.
 */
package dradelia.model.ui.service;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class UiService {

	public static GridData setGridData(Control control, int horizontalAlignment, int verticalAlignment,
			boolean grabExcessHorizontalSpace, boolean grabExcessVerticalSpace) {
		// The GridData is both installed on the control and returned, so a caller can still set
		// hints or spans; those changes take effect on the parent's next layout.
		GridData gd = new GridData(horizontalAlignment, verticalAlignment, grabExcessHorizontalSpace,
				grabExcessVerticalSpace);
		control.setLayoutData(gd);
		return gd;
	}

	public static void setGridLayout(Composite composite, int numColumns) {
		// The false argument lets the columns take different widths.
		composite.setLayout(new GridLayout(numColumns, false));
	}
}
