package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.BasePagingDto;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

/**
 * 基础的配额分页查询请求参数
 */
@SuperBuilder
@Getter
public abstract class BaseQuotaQueryingDto extends BasePagingDto {
}
