/*
 * Immutable record of one quota capacity change, holding the value before and after along with
 * ids, a memo and a creation time. All six fields are required, so Lombok's build() throws
 * NullPointerException if any is unset.
 */
package cn.daldezo.billing.open.sdk.dto.q.vo;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

@Builder
@Getter
public class QuotaCapacityAdjustmentRecordVo
{
    /**
     * 记录ID
     */
    @NonNull
    private final String id;

    /**
     * 业务ID
     */
    @NonNull
    private final String businessId;

    /**
     * 备注
     */
    @NonNull
    private final String memo;

    /**
     * 原始值
     */
    @NonNull
    private final Long originalValue;

    /**
     * 调整后的值
     */
    @NonNull
    private final Long value;

    /**
     * 创建时间
     */
    @NonNull
    private final String createdDate;
}
