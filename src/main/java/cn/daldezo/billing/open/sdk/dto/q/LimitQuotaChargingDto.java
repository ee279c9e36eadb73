package cn.daldezo.billing.open.sdk.dto.q;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

/**
 * 限制配额充值请求参数
 */
@SuperBuilder
@Getter
public class LimitQuotaChargingDto extends BaseQuotaChargingDto {

    /**
     * 配额上限值
     */
    @NonNull
    private final Long limit;

}
