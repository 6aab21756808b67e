/*
 * Hands DataBindingUtil its merged mapper, with the app's own layout mapper registered.
 */
package androidx.databinding;

/** The merged mapper DataBindingUtil loads by name; it registers the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jaltetra.DataBinderMapperImpl());
  }
}
