package androidx.databinding;

/** The root mapper DataBindingUtil instantiates: one mapper per app package with layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.common.cd.DataBinderMapperImpl());
        addMapper(new com.common.withdraw.DataBinderMapperImpl());
        addMapper(new com.garrilix.answer.DataBinderMapperImpl());
        addMapper(new com.garrilix.walk.DataBinderMapperImpl());
        addMapper(new com.ralrolio.common_business.DataBinderMapperImpl());
    }
}
