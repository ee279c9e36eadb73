/*
 * Builds an immutable quota-consumption request that adds no fields of its own: every value comes
 * from the inherited builder. The nested builder pair only narrows the generic types, so chained
 * setters and build() yield this class.
 */
package cn.daldezo.billing.open.sdk.dto.q;

public class QuotaConsumingDto extends BaseQuotaConsumingDto
{
    protected QuotaConsumingDto(QuotaConsumingDtoBuilder<?, ?> builder)
    {
        super(builder);
    }

    public static QuotaConsumingDtoBuilder<?, ?> builder()
    {
        // Each call returns a fresh builder, so separate requests never share builder state.
        return new QuotaConsumingDtoBuilderImpl();
    }


    //<editor-fold desc="Builder">
    public static abstract class QuotaConsumingDtoBuilder<C extends QuotaConsumingDto, B extends QuotaConsumingDtoBuilder<C, B>> extends BaseQuotaConsumingDtoBuilder<C, B>
    {
        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        public String toString()
        {
            return "QuotaConsumingDto.QuotaConsumingDtoBuilder(super=" + super.toString() + ")";
        }
    }

    private static final class QuotaConsumingDtoBuilderImpl extends QuotaConsumingDtoBuilder<QuotaConsumingDto, QuotaConsumingDtoBuilderImpl>
    {
        protected QuotaConsumingDtoBuilderImpl self()
        {
            return this;
        }

        public QuotaConsumingDto build()
        {
            return new QuotaConsumingDto(this);
        }
    }
    //</editor-fold>
}
