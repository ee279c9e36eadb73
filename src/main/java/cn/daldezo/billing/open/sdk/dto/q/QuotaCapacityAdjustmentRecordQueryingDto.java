package cn.daldezo.billing.open.sdk.dto.q;

import cn.daldezo.billing.open.sdk.dto.BasePagingDto;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

/**
 * 配额容量调整记录分页查询请求参数
 */
@SuperBuilder
@Getter
public class QuotaCapacityAdjustmentRecordQueryingDto extends BasePagingDto {
}
