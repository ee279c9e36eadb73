package cn.daldezo.billing.open.sdk.enumeration;

/**
 * Constants are declared from the largest unit to the smallest, so ordinal() follows that order.
 */
public enum PeriodUnitEnum {

    /**
     * 年
     */
    YEAR,

    /**
     * 月
     */
    MONTH,

    /**
     * 日
     */
    DAY,

    /**
     * 小时
     */
    HOUR,

    /**
     * 分钟
     */
    MINUTE,

    /**
     * 秒
     */
    SECOND;
}
