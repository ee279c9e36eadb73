package cn.daldezo.billing.open.sdk.enumeration;

/**
 * Declared in consumption order: VALID first, then INVALID, then EXCEEDED.
 */
public enum QuotaStatusEnum {

    /**
     * 有效量不为0, 优先消耗
     */
    VALID,

    /**
     * 无效量为0, 其次消耗
     */
    INVALID,

    /**
     * 有效量为0、无效量为0, 超额消耗
     */
    EXCEEDED;
}
