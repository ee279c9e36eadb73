package cn.daldezo.billing.open.sdk.dto.ur;

import cn.daldezo.billing.open.sdk.dto.BasePagingDto;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

/**
 * 配额使用记录分页查询请求参数
 */
@SuperBuilder
@Getter
public class UsageRecordQueryingDto extends BasePagingDto {
}
