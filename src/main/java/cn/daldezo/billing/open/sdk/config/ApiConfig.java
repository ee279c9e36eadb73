/*
 * Immutable client settings; the builder rejects a null base URL, app id or private key with
 * NullPointerException.
 */
package cn.daldezo.billing.open.sdk.config;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

@Builder
@Getter
public class ApiConfig {

    @NonNull
    private final String baseUrl;
    @NonNull
    private final String appId;
    @NonNull
    private final String privateKey;

}
