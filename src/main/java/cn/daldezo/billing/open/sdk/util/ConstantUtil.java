/*
 * Holds the relative URI prefixes of the open billing API, each versioned path built from one
 * shared base.
 */
package cn.daldezo.billing.open.sdk.util;

/**
 * 常量工具类
 *
 */
public abstract class ConstantUtil {

    /**
     * Base path without leading or trailing slash; each other prefix appends a /v1/... segment to
     * it.
     */
    public static final String URI_PREFIX = "billing/open";

    /**
     * 1, 账号
     */
    public static final String V1_ACCOUNT_URI_PREFIX = ConstantUtil.URI_PREFIX + "/v1/accounts";

    /**
     * 2.1, 有效期配额: 有效量 -> 次
     */
    public static final String V1_QUOTA_URI_PREFIX = ConstantUtil.URI_PREFIX + "/v1/quotas";

    /**
     * 2.2, 有效期配额: 时效性 -> 购买时间、起效时间、失效时间 -> 次/天/月/年
     */
    public static final String V1_VALIDITY_QUOTA_URI_PREFIX = ConstantUtil.URI_PREFIX + "/v1/validity/quotas";

    /**
     * 3.1, 限制配额: 日、月、年 -> 有效量、无效量 -> 次
     */
    public static final String V1_LIMIT_QUOTA_URI_PREFIX = ConstantUtil.URI_PREFIX + "/v1/limit/quotas";
}
