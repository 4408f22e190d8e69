// Stand-in for the SSLCommerz payment SDK (a payment service, not rebuilt): its result listener.
package com.sslcommerz.library.payment.Listener;

import com.sslcommerz.library.payment.Util.JsonModel.TransactionInfo;

public interface OnPaymentResultListener {
    void transactionSuccess(TransactionInfo transactionInfo);

    void transactionFail(TransactionInfo transactionInfo);

    void error(int errorCode);
}
