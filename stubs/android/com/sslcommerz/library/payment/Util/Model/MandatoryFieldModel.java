// Stand-in for the SSLCommerz payment SDK (a payment service, not rebuilt): store credentials,
// amount, transaction id, currency, mode and gateway of one payment.
package com.sslcommerz.library.payment.Util.Model;

public class MandatoryFieldModel {
    private final String amount;

    public MandatoryFieldModel(String storeId, String storePassword, String amount, String transactionId,
                               String currency, String mode, String gateway) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
