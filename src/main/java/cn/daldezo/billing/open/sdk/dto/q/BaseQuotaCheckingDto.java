package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.BaseDto;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

/**
 * 基础的配额检查请求参数
 */
@SuperBuilder
@Getter
public abstract class BaseQuotaCheckingDto extends BaseDto {
}
