package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.BaseDto;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

/**
 * 配额容量调整请求参数
 */
@SuperBuilder
@Getter
public class QuotaCapacityAdjustingDto extends BaseDto {

    /**
     * 调整后的值
     */
    @NonNull
    private final Long value;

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
