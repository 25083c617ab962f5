package androidx.databinding;

// What AGP generates for the app: DataBindingUtil's mapper, merging the app's mapper (and through it its dependencies)
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solsanor.iptv.DataBinderMapperImpl());
  }
}
