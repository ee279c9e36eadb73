/*
 * Purchase-record query that adds an optional quota item id to the shared paging and charge-date
 * filters.
 */
package cn.daldezo.billing.open.sdk.dto.pr;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public class PurchaseRecordQueryingDto extends BasePurchaseRecordQueryingDto {

    /**
     * 额度项Id
     */
    private final String quotaItemId;

}
