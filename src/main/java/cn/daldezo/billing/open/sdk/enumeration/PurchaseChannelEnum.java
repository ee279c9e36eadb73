/*
 * Enumerates three purchase channels: system adjustment, user purchase and excess settlement.
 */
package cn.daldezo.billing.open.sdk.enumeration;

public enum PurchaseChannelEnum {

    /**
     * 系统调配
     */
    SYSTEM_ADJUSTMENT,

    /**
     * 用户购买
     */
    USER_PURCHASE,

    /**
     * 超额结算
     */
    EXCESS_SETTLEMENT,
}
