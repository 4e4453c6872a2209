/*
 * Holds the translated texts for the interval panel's title and limit labels.
 */
package dradelia.valuation.numeric.real.interval.ui.messages;

import org.eclipse.e4.core.services.nls.Message;

/** NLS messages.
 *
 */
@Message
public class Messages {
	public String Interval_evaluation;
	public String Lower_limit;
	public String Upper_limit;
}
