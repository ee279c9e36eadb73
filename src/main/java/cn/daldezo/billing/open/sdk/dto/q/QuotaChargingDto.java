package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.q.vo.PeriodVo;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

/**
 * 配额充值请求参数
 */
@SuperBuilder
@Getter
public class QuotaChargingDto extends BaseQuotaChargingDto {

    /**
     * 配额上限值
     */
    @NonNull
    private final Long limit;

    /**
     * 期限
     */
    @NonNull
    private final PeriodVo period;

}
