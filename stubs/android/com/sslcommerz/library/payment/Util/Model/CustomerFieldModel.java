// Stand-in for the SSLCommerz payment SDK (a payment service, not rebuilt): the customer's details.
package com.sslcommerz.library.payment.Util.Model;

public class CustomerFieldModel {
    public CustomerFieldModel(String name, String email, String address1, String address2, String city,
                              String state, String postCode, String country, String phone, String fax) {
    }
}
