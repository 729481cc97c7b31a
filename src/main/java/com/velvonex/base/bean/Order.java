/*
 * Carries one purchase from the game to the channel's pay method; ChannelApi.pay adds the Velvonex
 * order id before handing it on. Only money and the Velvonex order id have getters here, so the
 * other fields are written by the game and not read back in this class.
 */
package com.velvonex.base.bean;

/**
 * 订单信息，金额单位为分
 */
public class Order {
    /**
     * Amount in fen, so 6 yuan is 600.
     */
    private int money;
    private String cpOrderId;
    private String productId;
    private String productName;
    private int productCount;
    private String productDescription;
    private String notifyUrl;
    private String payExtraData;
    /**
     * Overwritten by ChannelApi.pay on every call with 32 hex digits, so any value the game sets
     * is replaced.
     */
    private String velvonexOrderId;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayExtraData(String payExtraData) {
        this.payExtraData = payExtraData;
    }

    public String getVelvonexOrderId() {
        return velvonexOrderId;
    }

    public void setVelvonexOrderId(String velvonexOrderId) {
        this.velvonexOrderId = velvonexOrderId;
    }
}
