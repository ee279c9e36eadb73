/*
 * Purchase-record query type that adds no fields to the shared paging and charge-date bounds.
 */
package cn.daldezo.billing.open.sdk.dto.pr;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public class LimitPurchaseRecordQueryingDto extends BasePurchaseRecordQueryingDto {
}
