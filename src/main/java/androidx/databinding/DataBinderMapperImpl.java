package androidx.databinding;

/** DataBindingUtil instantiates this class by name; normally generated into every app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bradelio.distance.DataBinderMapperImpl());
    }
}
