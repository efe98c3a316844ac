/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.internal.api.models;

import java.math.BigDecimal;

/**
 * A card charge: its id, amount and status (CAPTURED or DECLINED).
 */
public class Charge {

    private final String id;
    private final BigDecimal amount;
    private final String status;

    public Charge(String id, BigDecimal amount, String status) {
        this.id = id;
        this.amount = amount;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
