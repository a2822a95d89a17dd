/*
 * Builds an alert dialog whose title and message come from string resources and whose single OK
 * button only closes it; the protected constructor lets subclasses pass other strings.
 */
package ui;

import android.app.Activity;
import android.app.AlertDialog;

import valririx.rinnegan.sharingan.R;

/** Says who made the app. */
public class CreditDialog extends AlertDialog {

    public CreditDialog(Activity activity) {
        this(activity, R.string.credit_title, R.string.credit_text);
    }

    protected CreditDialog(Activity activity, int title, int text) {
        super(activity);
        setTitle(title);
        setMessage(activity.getString(text));
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.ok), (dialog, which) -> { });
    }
}
