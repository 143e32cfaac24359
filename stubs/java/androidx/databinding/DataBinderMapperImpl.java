// Stand-in for the root mapper that the data-binding compiler generates per app (no registry serves it): DataBindingUtil loads it and it hands on the app's own mapper, com.velnoren.sensi.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velnoren.sensi.DataBinderMapperImpl());
  }
}
