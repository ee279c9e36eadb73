/*
 * Immutable summary of one quota, with its usage, limit and expiry plus timestamps. Every field is
 * required, so Lombok's build() throws NullPointerException for any field left unset or null.
 */
package cn.daldezo.billing.open.sdk.dto.q.vo;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

@Builder
@Getter
public class QuotaItemVo
{
    /**
     * 配额ID
     */
    @NonNull
    private final String id;

    /**
     * 配额使用量
     */
    @NonNull
    private final Long usage;

    /**
     * 配额上限值
     */
    @NonNull
    private final Long limit;

    /**
     * 到期时间
     */
    @NonNull
    private final String expiryDate;

    /**
     * 创建时间
     */
    @NonNull
    private final String createdDate;

    /**
     * 最后修改时间
     */
    @NonNull
    private final String lastModifiedDate;
}
