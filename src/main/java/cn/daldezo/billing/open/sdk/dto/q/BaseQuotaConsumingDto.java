package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.BaseDto;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

/**
 * 基础的配额消耗请求参数
 */
@SuperBuilder
@Getter
public abstract class BaseQuotaConsumingDto extends BaseDto {

    /**
     * 消耗量
     */
    @NonNull
    private final Long amount;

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

}
