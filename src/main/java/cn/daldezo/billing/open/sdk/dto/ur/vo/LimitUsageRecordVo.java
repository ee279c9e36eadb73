/*
 * Usage record of the limit-quota kind, with every field inherited unchanged from UsageRecordVo.
 */
package cn.daldezo.billing.open.sdk.dto.ur.vo;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

@Getter
@SuperBuilder
public class LimitUsageRecordVo extends UsageRecordVo {
}
