/*
 * Immutable page entry for one recorded consumption: Lombok makes each field private and final
 * with a getter, and its builder throws NullPointerException if any field is null.
 */
package cn.daldezo.billing.open.sdk.dto.ur.vo;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

@Getter
@SuperBuilder
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class UsageRecordVo {

    @NonNull
    String id;

    @NonNull
    String businessId;

    @NonNull
    String memo;

    @NonNull
    Long amount;

    @NonNull
    String createdDate;
}
