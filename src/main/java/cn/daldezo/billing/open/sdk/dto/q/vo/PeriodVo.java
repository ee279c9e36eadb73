/*
 * Immutable length of time, an amount paired with a unit. The constructor Lombok generates for the
 * builder rejects a null amount or unit when build() runs.
 */
package cn.daldezo.billing.open.sdk.dto.q.vo;

import cn.daldezo.billing.open.sdk.enumeration.PeriodUnitEnum;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@Builder
@Getter
@ToString
public class PeriodVo
{
    /**
     * 时长
     */
    @NonNull
    private final Integer amount;

    /**
     * 时长单位
     *
     * @see PeriodUnitEnum
     */
    @NonNull
    private final PeriodUnitEnum unit;
}
