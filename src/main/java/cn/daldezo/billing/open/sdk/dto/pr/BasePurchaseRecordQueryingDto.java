/*
 * Shared base for paged purchase-record queries. It adds optional charge-date bounds held as plain
 * strings, so no date format is checked before sending.
 */
package cn.daldezo.billing.open.sdk.dto.pr;

import cn.daldezo.billing.open.sdk.dto.BasePagingDto;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public abstract class BasePurchaseRecordQueryingDto extends BasePagingDto {

    /**
     * 充值时间下限
     * <p>
     * 2019-06-01
     */
    private final String createdDateFrom;

    /**
     * 充值时间上限
     * <p>
     * 2019-06-01
     */
    private final String createdDateTo;
}
