package cn.daldezo.billing.open.sdk.dto.q;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

/**
 * 限制配额消耗请求参数
 */
@SuperBuilder
@Getter
public class LimitQuotaConsumingDto extends BaseQuotaConsumingDto {
}
