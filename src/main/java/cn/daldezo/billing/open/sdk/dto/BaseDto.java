/*
 * Root request DTO: the builder requires a non-null external user id, while the timestamp may stay
 * null.
 */
package cn.daldezo.billing.open.sdk.dto;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public abstract class BaseDto {

    /**
     * 外部用户id
     */
    @NonNull
    private final String extUserId;

    /**
     * 时间戳
     */
    private final Long timestamp;

}
