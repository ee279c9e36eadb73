/*
 * Immutable, getter-only base for purchase record views; Lombok's SuperBuilder lets each subclass
 * builder set these five inherited fields, and build() throws NullPointerException if any is null.
 */
package cn.daldezo.billing.open.sdk.dto.pr.vo;

import cn.daldezo.billing.open.sdk.enumeration.PurchaseChannelEnum;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

@Getter
@SuperBuilder
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public abstract class BasePurchaseRecordVo {

    @NonNull
    String id;

    @NonNull
    PurchaseChannelEnum channel;

    @NonNull
    String channelBusinessId;

    @NonNull
    String memo;

    @NonNull
    String createdDate;
}
