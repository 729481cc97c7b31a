/*
 * Reports a payment result, with an order id on success.
 */
package com.velvonex.core.callback;

public interface PayListener {
    void paySuccess(String orderId);

    void payFail();
}
