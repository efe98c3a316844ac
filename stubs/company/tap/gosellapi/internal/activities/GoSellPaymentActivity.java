/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.internal.activities;

import android.app.Activity;

/**
 * Type only: the SDK's card form. The stand-in session answers without showing a form.
 */
public class GoSellPaymentActivity extends Activity {
}
