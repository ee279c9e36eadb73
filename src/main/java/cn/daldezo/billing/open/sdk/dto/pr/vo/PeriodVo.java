/*
 * Immutable length of time made from a count and a unit; Lombok's @NonNull makes build() throw
 * NullPointerException if either is left unset.
 */
package cn.daldezo.billing.open.sdk.dto.pr.vo;

import cn.daldezo.billing.open.sdk.enumeration.PeriodUnitEnum;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;

@Getter
@Builder
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class PeriodVo {

    @NonNull
    Integer amount;

    @NonNull
    PeriodUnitEnum unit;

}
