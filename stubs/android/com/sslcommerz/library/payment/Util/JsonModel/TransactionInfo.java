// Stand-in for the SSLCommerz payment SDK (a payment service, not rebuilt): one attempt's outcome.
package com.sslcommerz.library.payment.Util.JsonModel;

public class TransactionInfo {
    private final String bankTranId;
    private final String amount;
    private final String riskLevel;
    private final String riskTitle;

    public TransactionInfo(String bankTranId, String amount, String riskLevel, String riskTitle) {
        this.bankTranId = bankTranId;
        this.amount = amount;
        this.riskLevel = riskLevel;
        this.riskTitle = riskTitle;
    }

    public String getBankTranId() {
        return bankTranId;
    }

    public String getAmount() {
        return amount;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskTitle() {
        return riskTitle;
    }
}
