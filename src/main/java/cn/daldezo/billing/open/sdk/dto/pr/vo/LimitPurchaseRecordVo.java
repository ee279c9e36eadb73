/*
 * Purchase record holding a limit before and after the purchase, with no expiry or period; build()
 * rejects either limit left null.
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
public class LimitPurchaseRecordVo extends BasePurchaseRecordVo {

    @NonNull
    Long originalLimit;

    @NonNull
    Long limit;

}
