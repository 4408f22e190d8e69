// Stand-in for the SSLCommerz payment SDK (a payment service, not rebuilt here). Every attempt
// answers unpaid (transactionFail). Only a test's own call to answerNextPaymentPaid makes the
// next attempt a success, for the amount asked.
package com.sslcommerz.library.payment.Classes;

import android.content.Context;

import com.sslcommerz.library.payment.Listener.OnPaymentResultListener;
import com.sslcommerz.library.payment.Util.JsonModel.TransactionInfo;
import com.sslcommerz.library.payment.Util.Model.CustomerFieldModel;
import com.sslcommerz.library.payment.Util.Model.MandatoryFieldModel;

public class PayUsingSSLCommerz {
    private static final PayUsingSSLCommerz INSTANCE = new PayUsingSSLCommerz();
    private String nextPaidBankTranId;

    public static PayUsingSSLCommerz getInstance() {
        return INSTANCE;
    }

    public void answerNextPaymentPaid(String bankTranId) {
        nextPaidBankTranId = bankTranId;
    }

    public void setData(Context context, MandatoryFieldModel mandatoryFieldModel, CustomerFieldModel customerFieldModel,
                        OnPaymentResultListener listener) {
        String bankTranId = nextPaidBankTranId;
        nextPaidBankTranId = null;
        if (bankTranId == null) {
            listener.transactionFail(new TransactionInfo(null, mandatoryFieldModel.getAmount(), null, null));
        } else {
            listener.transactionSuccess(new TransactionInfo(bankTranId, mandatoryFieldModel.getAmount(), "0", null));
        }
    }
}
