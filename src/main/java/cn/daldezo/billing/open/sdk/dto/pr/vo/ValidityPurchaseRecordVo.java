/*
 * Purchase record that changes an expiry date by a period and carries no limits.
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
public class ValidityPurchaseRecordVo extends BasePurchaseRecordVo {

    String originalExpiryDate;

    @NonNull
    String expiryDate;

    @NonNull
    PeriodVo period;

}
