/*
 * Existence-check request carrying only the inherited external user id and the optional timestamp.
 */
package cn.daldezo.billing.open.sdk.dto.a;

import cn.daldezo.billing.open.sdk.dto.BaseDto;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public class AccountExistenceCheckingDto extends BaseDto {
}
