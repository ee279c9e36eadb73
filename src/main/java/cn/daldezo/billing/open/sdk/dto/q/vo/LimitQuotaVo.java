/*
 * Models a quota response that tracks consumption against a cap, adding required usage and limit
 * counts to the base quota fields. build() calls the constructor, which runs the base checks first
 * and then rejects a null usage or limit. No relation between the two values is enforced, so a
 * usage above the limit is accepted.
 */
package cn.daldezo.billing.open.sdk.dto.q.vo;

import lombok.Getter;
import lombok.NonNull;

public class LimitQuotaVo extends BaseQuotaVo
{
    /**
     * 已使用配额
     */
    @NonNull
    @Getter
    private final Long usage;

    /**
     * 配额限制
     */
    @NonNull
    @Getter
    private final Long limit;

    protected LimitQuotaVo(LimitQuotaVoBuilder<?, ?> builder)
    {
        // Base checks run first. If both lastModifiedDate and usage are missing, the
        // NullPointerException names lastModifiedDate.
        super(builder);

        this.usage = builder.usage;
        if (this.usage == null)
        {
            throw new NullPointerException("usage is marked non-null but is null");
        }
        this.limit = builder.limit;
        if (this.limit == null)
        {
            throw new NullPointerException("limit is marked non-null but is null");
        }
    }

    /**
     * Entry point for callers outside the package and its subclasses, since the constructor is
     * protected.
     */
    public static LimitQuotaVoBuilder<?, ?> builder()
    {
        return new LimitQuotaVoBuilderImpl();
    }


    //<editor-fold desc="Builder">
    public static abstract class LimitQuotaVoBuilder<C extends LimitQuotaVo, B extends LimitQuotaVoBuilder<C, B>> extends BaseQuotaVoBuilder<C, B>
    {
        /**
         * 已使用配额
         */
        private Long usage;

        /**
         * 配额限制
         */
        private Long limit;

        /**
         * 已使用配额
         */
        public B usage(@NonNull Long usage)
        {
            // Lombok's parameter check makes usage(null) throw immediately; the constructor check
            // covers a setter that was never called.
            this.usage = usage;
            return self();
        }

        /**
         * 配额限制
         */
        public B limit(@NonNull Long limit)
        {
            this.limit = limit;
            return self();
        }

        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        public String toString()
        {
            return "LimitQuotaVo.LimitQuotaVoBuilder(super=" + super.toString() + ", usage=" + this.usage + ", limit=" + this.limit + ")";
        }
    }

    private static final class LimitQuotaVoBuilderImpl extends LimitQuotaVoBuilder<LimitQuotaVo, LimitQuotaVoBuilderImpl>
    {
        @Override
        protected LimitQuotaVoBuilderImpl self()
        {
            return this;
        }

        @Override
        public LimitQuotaVo build()
        {
            return new LimitQuotaVo(this);
        }
    }
    //</editor-fold>
}
