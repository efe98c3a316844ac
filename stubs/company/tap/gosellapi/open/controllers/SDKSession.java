/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

/**
 * One card payment: its data source (currency, customer, amount, reference ...) and start().
 * Under the stand-in no card form is shown: the charge is declined, unless a test called
 * setPaid(true) before the session started, which captures it.
 */
public class SDKSession {

    private static boolean paid;
    private static int charges;

    public final List<SessionDelegate> delegates = new ArrayList<>();
    public TapCurrency currency;
    public Customer customer;
    public BigDecimal amount;
    public Reference reference;
    public boolean saveCardAllowed;
    public boolean requires3DSecure;
    public TransactionMode transactionMode;
    public String postUrl;

    /**
     * Test hook: the next started session's charge is captured.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void addSessionDelegate(SessionDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    /**
     * Clears the payment data of an earlier start.
     */
    public void instantiatePaymentDataSource() {
        currency = null;
        customer = null;
        amount = null;
        reference = null;
        transactionMode = null;
        postUrl = null;
    }

    public void setTransactionCurrency(TapCurrency currency) {
        this.currency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaymentReference(Reference reference) {
        this.reference = reference;
    }

    public void isUserAllowedToSaveCard(boolean allowed) {
        saveCardAllowed = allowed;
    }

    public void isRequires3DSecure(boolean required) {
        requires3DSecure = required;
    }

    public void setTransactionMode(TransactionMode mode) {
        transactionMode = mode;
    }

    public void setPostURL(String url) {
        postUrl = url;
    }

    /**
     * Starts the payment; the delegates hear the outcome on the main thread.
     */
    public void start(Activity activity) {
        for (SessionDelegate delegate : delegates) {
            delegate.sessionIsStarting();
        }
        if (amount == null || currency == null || transactionMode == null) {
            for (SessionDelegate delegate : delegates) {
                delegate.sessionFailedToStart();
            }
            return;
        }
        boolean captured = paid;
        paid = false;
        Charge charge = new Charge("chg_" + (++charges), amount, captured ? "CAPTURED" : "DECLINED");
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SessionDelegate delegate : delegates) {
                delegate.sessionHasStarted();
                if (captured) {
                    delegate.paymentSucceed(charge);
                } else {
                    delegate.paymentFailed(charge);
                }
            }
        });
    }
}
