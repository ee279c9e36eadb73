/*
 * Describes a quota query request that adds an optional expiry-date window, given as two strings,
 * to the inherited query fields. Callers get a builder from builder(), chain setters and call
 * build(). The constructor runs the superclass copy first, then reads both window bounds straight
 * from the builder. Neither bound is checked, so either stays null when its setter is never
 * called.
 */
package cn.daldezo.billing.open.sdk.dto.q;

public class QuotaQueryingDto extends BaseQuotaQueryingDto
{
    private final String expiryDateFrom;
    private final String expiryDateTo;

    protected QuotaQueryingDto(QuotaQueryingDtoBuilder<?, ?> builder)
    {
        super(builder);

        // Strings are immutable and copied by reference at build time, so setting a new bound on
        // the builder afterwards leaves this object unchanged.
        this.expiryDateFrom = builder.expiryDateFrom;
        this.expiryDateTo = builder.expiryDateTo;
    }

    public static QuotaQueryingDtoBuilder<?, ?> builder()
    {
        return new QuotaQueryingDtoBuilderImpl();
    }

    public String getExpiryDateFrom()
    {
        return this.expiryDateFrom;
    }

    public String getExpiryDateTo()
    {
        return this.expiryDateTo;
    }


    //<editor-fold desc="Builder">
    public static abstract class QuotaQueryingDtoBuilder<C extends QuotaQueryingDto, B extends QuotaQueryingDtoBuilder<C, B>> extends BaseQuotaQueryingDtoBuilder<C, B>
    {
        private String expiryDateFrom;
        private String expiryDateTo;

        public B expiryDateFrom(String expiryDateFrom)
        {
            this.expiryDateFrom = expiryDateFrom;
            return self();
        }

        public B expiryDateTo(String expiryDateTo)
        {
            this.expiryDateTo = expiryDateTo;
            return self();
        }

        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        public String toString()
        {
            return "QuotaQueryingDto.QuotaQueryingDtoBuilder(super=" + super.toString() + ", expiryDateFrom=" + this.expiryDateFrom + ", expiryDateTo=" + this.expiryDateTo + ")";
        }
    }

    private static final class QuotaQueryingDtoBuilderImpl extends QuotaQueryingDtoBuilder<QuotaQueryingDto, QuotaQueryingDtoBuilderImpl>
    {
        @Override
        protected QuotaQueryingDtoBuilderImpl self()
        {
            return this;
        }

        @Override
        public QuotaQueryingDto build()
        {
            return new QuotaQueryingDto(this);
        }
    }
    //</editor-fold>
}
