/*
 * Purchase record tied to one quota item that carries both a limit change and an expiry change,
 * combining the fields of the limit and validity records.
 */
package cn.daldezo.billing.open.sdk.dto.pr.vo;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

@Getter
@SuperBuilder
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class PurchaseRecordVo extends BasePurchaseRecordVo {

    @NonNull
    String quotaItemId;

    @NonNull
    Long originalLimit;

    @NonNull
    Long limit;

    String originalExpiryDate;

    @NonNull
    String expiryDate;

    @NonNull
    PeriodVo period;

}
