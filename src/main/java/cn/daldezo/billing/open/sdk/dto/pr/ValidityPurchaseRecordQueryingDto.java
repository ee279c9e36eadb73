/*
 * Query DTO sent by ValidityPurchaseRecordApi.query; it adds no fields to the shared paging and
 * date filters.
 */
package cn.daldezo.billing.open.sdk.dto.pr;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public class ValidityPurchaseRecordQueryingDto extends BasePurchaseRecordQueryingDto {
}
