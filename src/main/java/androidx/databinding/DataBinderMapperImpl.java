package androidx.databinding;

/** Normally generated: DataBindingUtil instantiates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.weldevik.harvestmarket.DataBinderMapperImpl());
    }
}
