/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.delegate;

import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.models.CardsList;

/**
 * What a payment session tells the app.
 */
public interface SessionDelegate {

    void paymentSucceed(Charge charge);

    void paymentFailed(Charge charge);

    void authorizationSucceed(Authorize authorize);

    void authorizationFailed(Authorize authorize);

    void cardSaved(Charge charge);

    void cardSavingFailed(Charge charge);

    void cardTokenizedSuccessfully(Token token);

    void cardTokenizedSuccessfully(Token token, boolean saveCardEnabled);

    void savedCardsList(CardsList cardsList);

    void sdkError(GoSellError error);

    void sessionIsStarting();

    void sessionHasStarted();

    void sessionCancelled();

    void sessionFailedToStart();

    void invalidCardDetails();

    void invalidCustomerID();

    void invalidTransactionMode();

    void backendUnknownError(String message);

    void userEnabledSaveCardOption(boolean enabled);
}
