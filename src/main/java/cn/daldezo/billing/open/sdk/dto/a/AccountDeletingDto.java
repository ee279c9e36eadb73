/*
 * Account deletion request; the builder rejects a null forcibly flag, so callers must choose true
 * or false.
 */
package cn.daldezo.billing.open.sdk.dto.a;

import cn.daldezo.billing.open.sdk.dto.BaseDto;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public class AccountDeletingDto extends BaseDto {

    /**
     * 强制删除
     */
    @NonNull
    private final Boolean forcibly;

}
