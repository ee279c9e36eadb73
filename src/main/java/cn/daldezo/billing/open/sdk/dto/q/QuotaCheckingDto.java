package cn.daldezo.billing.open.sdk.dto.q;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

/**
 * 配额检查请求参数
 */
@SuperBuilder
@Getter
public class QuotaCheckingDto extends BaseQuotaCheckingDto {

    /**
     * 检查量
     */
    @NonNull
    private final Long amount;

}
