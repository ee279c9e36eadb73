/*
 * Adds page number and page size to requests; building with either left null throws
 * NullPointerException.
 */
package cn.daldezo.billing.open.sdk.dto;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
public abstract class BasePagingDto extends BaseDto {

    /**
     * 页码
     */
    @NonNull
    private final Integer pageNum;

    /**
     * 每页包含的条数
     */
    @NonNull
    private final Integer pageSize;

}
