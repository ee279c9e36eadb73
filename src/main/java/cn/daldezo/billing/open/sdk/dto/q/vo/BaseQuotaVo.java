/*
 * Holds the fields shared by quota responses: an id, an optional capacity, and creation and
 * last-modification timestamps as strings. It is abstract and has no builder() of its own, so
 * instances come only from subclasses whose concrete builders call this constructor. The
 * constructor copies each builder field into a final field. It rejects a null id, createdDate or
 * lastModifiedDate, while capacity may be null.
 */
package cn.daldezo.billing.open.sdk.dto.q.vo;

import lombok.Getter;
import lombok.NonNull;

/**
 * 基础的配额请求返回对象
 */
public abstract class BaseQuotaVo
{
    /**
     * 配额ID
     */
    @NonNull
    @Getter
    private final String id;

    /**
     * 配额容量
     */
    @Getter
    private final Long capacity;

    /**
     * 创建时间
     */
    @NonNull
    @Getter
    private final String createdDate;

    /**
     * 最后修改时间
     */
    @NonNull
    @Getter
    private final String lastModifiedDate;

    /**
     * Checks run in field order and stop at the first failure. For a builder with only id set,
     * capacity is copied and then createdDate throws, so a missing lastModifiedDate is never
     * reported.
     */
    protected BaseQuotaVo(BaseQuotaVoBuilder<?, ?> builder)
    {
        this.id = builder.id;
        if (this.id == null)
        {
            throw new NullPointerException("id is marked non-null but is null");
        }
        this.capacity = builder.capacity;
        this.createdDate = builder.createdDate;
        if (this.createdDate == null)
        {
            throw new NullPointerException("createdDate is marked non-null but is null");
        }
        this.lastModifiedDate = builder.lastModifiedDate;
        if (this.lastModifiedDate == null)
        {
            throw new NullPointerException("lastModifiedDate is marked non-null but is null");
        }
    }


    //<editor-fold desc="Builder">
    public static abstract class BaseQuotaVoBuilder<C extends BaseQuotaVo, B extends BaseQuotaVoBuilder<C, B>>
    {
        /**
         * 配额ID
         */
        private String id;

        /**
         * 配额容量
         */
        private Long capacity;

        /**
         * 创建时间
         */
        private String createdDate;

        /**
         * 最后修改时间
         */
        private String lastModifiedDate;

        /**
         * 配额ID
         */
        public B id(@NonNull String id)
        {
            // Lombok adds a null check for the @NonNull parameter, so id(null) throws here. A
            // builder on which id() was never called is caught by the constructor instead.
            this.id = id;
            return self();
        }

        /**
         * 配额容量
         */
        public B capacity(Long capacity)
        {
            this.capacity = capacity;
            return self();
        }

        /**
         * 创建时间
         */
        public B createdDate(@NonNull String createdDate)
        {
            this.createdDate = createdDate;
            return self();
        }

        /**
         * 最后修改时间
         */
        public B lastModifiedDate(@NonNull String lastModifiedDate)
        {
            this.lastModifiedDate = lastModifiedDate;
            return self();
        }

        protected abstract B self();

        public abstract C build();

        public String toString()
        {
            return "BaseQuotaVo.BaseQuotaVoBuilder(id=" + this.id + ", capacity=" + this.capacity + ", createdDate=" + this.createdDate + ", lastModifiedDate=" + this.lastModifiedDate + ")";
        }
    }
    //</editor-fold>
}
